/*
 * Binds the dialog_free_up_space layout to typed fields. The fields are two buttons, a close
 * image, a title, a description and a divider. inflate creates the view tree and passes the root
 * to bind. bind resolves each view by ID and constructs the binding only when all six are present.
 * Otherwise it throws a NullPointerException with the missing view's resource name.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class DialogFreeUpSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnFreeUpSpace;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final AppCompatTextView textDialogDescription;

  @NonNull
  public final View viewDivider1;

  /**
   * Only bind reaches this, after every lookup has been checked for null, so each field is set.
   */
  private DialogFreeUpSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnFreeUpSpace,
      @NonNull AppCompatImageView imageButtonClose, @NonNull AppCompatTextView labelTitle,
      @NonNull AppCompatTextView textDialogDescription, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFreeUpSpace = btnFreeUpSpace;
    this.imageButtonClose = imageButtonClose;
    this.labelTitle = labelTitle;
    this.textDialogDescription = textDialogDescription;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeUpSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeUpSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attach stays false so the returned view is the
    // dialog's own root, as bind requires.
    View root = inflater.inflate(R.layout.dialog_free_up_space, parent, false);
    // Attaching needs a non-null parent; passing null with true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeUpSpaceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed check breaks out with id set to that view. For example, if btnFreeUpSpace is
    // absent, the first check passes, the second breaks, and its name appears in the message.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFreeUpSpace;
      AppCompatButton btnFreeUpSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeUpSpace == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.textDialogDescription;
      AppCompatTextView textDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDialogDescription == null) {
        break missingId;
      }

      // The resource ID view_divider1 is exposed as the field viewDivider1.
      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogFreeUpSpaceBinding((ConstraintLayout) rootView, btnCancel, btnFreeUpSpace,
          imageButtonClose, labelTitle, textDialogDescription, viewDivider1);
    }
    // Converts the leftover numeric id into a name of the form package:id/entry for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
