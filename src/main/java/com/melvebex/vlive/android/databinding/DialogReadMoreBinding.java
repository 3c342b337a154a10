/*
 * Exposes the close button, the description and the title of dialog_read_more, under a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind, which looks up
 * the three children by id under that root. Only when all three exist does bind build the binding;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binding for dialog_read_more: the close button, the title and the full description.
 */
public final class DialogReadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final AppCompatTextView labelDescription;

  @NonNull
  public final AppCompatTextView labelTitle;

  /**
   * The constructor takes the description before the title, the same order bind uses, so a
   * reordering here must also be made in the bind call.
   */
  private DialogReadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imageButtonClose, @NonNull AppCompatTextView labelDescription,
      @NonNull AppCompatTextView labelTitle) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which always inflates detached; addView below
    // attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close button, description, title; with the close button present and both text
    // views missing, the exception names labelDescription.
    missingId: {
      id = R.id.imageButtonClose;
      AppCompatImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      AppCompatTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // after the lookups.
      return new DialogReadMoreBinding((ConstraintLayout) rootView, imageButtonClose,
          labelDescription, labelTitle);
    }
    // Reached only by a break, so id is the resource that was not found, and getResourceName turns
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
