/*
 * Wraps the dialog_error layout so callers get its views as typed fields instead of repeated ID
 * lookups. Either inflate method builds the view tree and passes its root to bind. bind finds each
 * required child by ID and only then builds the object through the private constructor. If any
 * required view is absent, bind throws instead of returning a partial binding.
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

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final AppCompatTextView textDialogMessage;

  @NonNull
  public final View viewDivider1;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of these
   * fields is null.
   */
  private DialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageButtonClose, @NonNull AppCompatTextView labelTitle,
      @NonNull AppCompatTextView textDialogMessage, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.labelTitle = labelTitle;
    this.textDialogMessage = textDialogMessage;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root. Attaching here would return the parent
    // instead and break the ConstraintLayout cast in bind.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and leaves id holding the lookup that failed. For
    // example, a layout lacking labelTitle passes the first check, stops at the second, and the
    // exception names labelTitle.
    missingId: {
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

      id = R.id.textDialogMessage;
      AppCompatTextView textDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMessage == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogErrorBinding((ConstraintLayout) rootView, imageButtonClose, labelTitle,
          textDialogMessage, viewDivider1);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
