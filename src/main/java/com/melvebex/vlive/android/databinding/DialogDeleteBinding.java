/*
 * Binds the views of the dialog_delete layout to typed final fields. The inflate methods build the
 * layout and pass its root to bind. bind looks up six required ids under that root and calls the
 * private constructor only if all six exist, otherwise it throws a NullPointerException naming the
 * first id it could not find. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirmDelete;

  @NonNull
  public final AppCompatButton buttonDeleteCancel;

  /**
   * This field is an AppCompatImageButton, while DialogCreateProfileBinding has an
   * AppCompatImageView with the same name. Each binding is typed against its own layout, so code
   * cannot treat the two fields as the same type.
   */
  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final AppCompatTextView labelDescription;

  @NonNull
  public final AppCompatTextView labelProfileDeleteLabel;

  @NonNull
  public final AppCompatImageView successImage;

  private DialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirmDelete, @NonNull AppCompatButton buttonDeleteCancel,
      @NonNull AppCompatImageButton imageButtonClose, @NonNull AppCompatTextView labelDescription,
      @NonNull AppCompatTextView labelProfileDeleteLabel,
      @NonNull AppCompatImageView successImage) {
    this.rootView = rootView;
    this.buttonConfirmDelete = buttonConfirmDelete;
    this.buttonDeleteCancel = buttonDeleteCancel;
    this.imageButtonClose = imageButtonClose;
    this.labelDescription = labelDescription;
    this.labelProfileDeleteLabel = labelProfileDeleteLabel;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and parent serves only for layout params. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing id is reported below.
    int id;
    // A break leaves the block with id still holding the id that failed, which is then reported
    // after the block.
    missingId: {
      id = R.id.buttonConfirmDelete;
      AppCompatButton buttonConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmDelete == null) {
        break missingId;
      }

      id = R.id.buttonDeleteCancel;
      AppCompatButton buttonDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteCancel == null) {
        break missingId;
      }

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

      id = R.id.labelProfileDeleteLabel;
      AppCompatTextView labelProfileDeleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (labelProfileDeleteLabel == null) {
        break missingId;
      }

      id = R.id.successImage;
      AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. A root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new DialogDeleteBinding((ConstraintLayout) rootView, buttonConfirmDelete,
          buttonDeleteCancel, imageButtonClose, labelDescription, labelProfileDeleteLabel,
          successImage);
    }
    // The message carries the full resource name, for example one ending in id/successImage when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
