/*
 * Binds the layout R.layout.dialog_warning to five typed view fields and its ConstraintLayout
 * root. The inflate overloads inflate the layout, optionally add it to a parent, and pass the root
 * to bind. bind looks up each child by id and builds the binding only when none is missing,
 * otherwise throwing with the missing view's name.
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

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNo;

  @NonNull
  public final AppCompatButton buttonYes;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final View viewDivider1;

  /**
   * Private, so bind is the only caller, after each view was found. buttonNo and buttonYes share a
   * type, so swapping them in the bind call would compile and bind each field to the other button.
   */
  private DialogWarningBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonNo,
      @NonNull AppCompatButton buttonYes, @NonNull AppCompatImageView imageButtonClose,
      @NonNull AppCompatTextView textTitle, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.imageButtonClose = imageButtonClose;
    this.textTitle = textTitle;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that root is the layout itself. With true, the inflater would return
    // parent, and bind would cast and search that instead.
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run alphabetically by field name, so if both button_no and button_yes are absent the
    // message names button_no.
    missingId: {
      id = R.id.button_no;
      AppCompatButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      AppCompatButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The root cast happens after all five lookups, so a non-ConstraintLayout root raises
      // ClassCastException only once every child is present.
      return new DialogWarningBinding((ConstraintLayout) rootView, buttonNo, buttonYes,
          imageButtonClose, textTitle, viewDivider1);
    }
    // Resolves the failed id to a name ending in, for example, id/view_divider1, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
