/*
 * Binds the search bar layout: a ConstraintLayout root with an AutoCompleteTextView and two image
 * buttons under the ids imageButtonClear and imageButtonVoice. inflate builds
 * R.layout.layout_search_action_bar and hands it to bind. bind resolves the three ids in order and
 * throws on the first missing one, so a returned binding holds all three views.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class LayoutSearchActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteView;

  @NonNull
  public final AppCompatImageButton imageButtonClear;

  @NonNull
  public final AppCompatImageButton imageButtonVoice;

  /**
   * Only bind constructs instances, after confirming all three views exist.
   */
  private LayoutSearchActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteView,
      @NonNull AppCompatImageButton imageButtonClear,
      @NonNull AppCompatImageButton imageButtonVoice) {
    this.rootView = rootView;
    this.autoCompleteView = autoCompleteView;
    this.imageButtonClear = imageButtonClear;
    this.imageButtonVoice = imageButtonVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false keeps the inflated root as the return value; attaching happens by hand below,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchActionBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so a break reports the view that failed; if only
      // imageButtonVoice is absent, the first two checks pass and id equals R.id.imageButtonVoice.
      id = R.id.autoCompleteView;
      AutoCompleteTextView autoCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteView == null) {
        break missingId;
      }

      id = R.id.imageButtonClear;
      AppCompatImageButton imageButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClear == null) {
        break missingId;
      }

      id = R.id.imageButtonVoice;
      AppCompatImageButton imageButtonVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonVoice == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout.
      return new LayoutSearchActionBarBinding((ConstraintLayout) rootView, autoCompleteView,
          imageButtonClear, imageButtonVoice);
    }
    // getResourceName gives the readable id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
