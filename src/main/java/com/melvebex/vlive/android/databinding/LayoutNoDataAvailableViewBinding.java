/*
 * Binds the empty-state layout R.layout.layout_no_data_available_view: a ConstraintLayout root
 * with a logo image plus title and description texts. inflate builds the tree and passes it to
 * bind. bind requires all three children and throws, naming the first one absent.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class LayoutNoDataAvailableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageEmptyLogo;

  @NonNull
  public final AppCompatTextView textNoDataDescription;

  @NonNull
  public final AppCompatTextView textNoDataTitle;

  /**
   * Called only by bind, after its three null checks.
   */
  private LayoutNoDataAvailableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageEmptyLogo,
      @NonNull AppCompatTextView textNoDataDescription, @NonNull AppCompatTextView textNoDataTitle) {
    this.rootView = rootView;
    this.imageEmptyLogo = imageEmptyLogo;
    this.textNoDataDescription = textNoDataDescription;
    this.textNoDataTitle = textNoDataTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataAvailableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataAvailableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so this call returns the new root rather than parent. parent
    // still supplies layout params, and the addView below attaches the root only on request.
    View root = inflater.inflate(R.layout.layout_no_data_available_view, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataAvailableViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // The order is imageEmptyLogo, textNoDataDescription, textNoDataTitle, so with both texts
      // missing, the description id is the one reported.
      id = R.id.imageEmptyLogo;
      AppCompatImageView imageEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyLogo == null) {
        break missingId;
      }

      id = R.id.textNoDataDescription;
      AppCompatTextView textNoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataDescription == null) {
        break missingId;
      }

      id = R.id.textNoDataTitle;
      AppCompatTextView textNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataTitle == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutNoDataAvailableViewBinding((ConstraintLayout) rootView, imageEmptyLogo,
          textNoDataDescription, textNoDataTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
