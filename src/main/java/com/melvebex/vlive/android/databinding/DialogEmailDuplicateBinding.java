/*
 * Binds the views of the dialog_email_duplicate layout to typed final fields. The inflate methods
 * inflate that layout and hand its root to bind. bind resolves seven required ids and builds the
 * binding only when all seven are present, otherwise it throws a NullPointerException naming the
 * first missing id. The root must be a ConstraintLayout, because bind casts it.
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

public final class DialogEmailDuplicateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonLogout;

  /**
   * Declared as plain View, so any widget type carrying this id is accepted, and callers cast if
   * they need more.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatTextView labelTitle;

  /**
   * A nested ConstraintLayout found by id. It is a different object from the private root, even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout logoutLayout;

  @NonNull
  public final AppCompatTextView textInformation;

  private DialogEmailDuplicateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonLogout,
      @NonNull View guideline, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatTextView labelTitle, @NonNull ConstraintLayout logoutLayout,
      @NonNull AppCompatTextView textInformation) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonLogout = buttonLogout;
    this.guideline = guideline;
    this.imageClose = imageClose;
    this.labelTitle = labelTitle;
    this.logoutLayout = logoutLayout;
    this.textInformation = textInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params; attaching waits for the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_email_duplicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailDuplicateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      AppCompatButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The resource id is logout_layout in snake case, so a failure reports logout_layout, not
      // the field name logoutLayout.
      id = R.id.logout_layout;
      ConstraintLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.textInformation;
      AppCompatTextView textInformation = ViewBindings.findChildViewById(rootView, id);
      if (textInformation == null) {
        break missingId;
      }

      // Reached only after all seven views have been found. The ConstraintLayout cast then fails
      // with ClassCastException if the root is some other view type.
      return new DialogEmailDuplicateBinding((ConstraintLayout) rootView, buttonCancel,
          buttonLogout, guideline, imageClose, labelTitle, logoutLayout, textInformation);
    }
    // id still holds the id that was last searched for. getResourceName expands it to
    // package:id/entry form, for example ending in id/imageClose when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
