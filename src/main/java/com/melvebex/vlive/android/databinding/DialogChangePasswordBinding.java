/*
 * Binds the change-password dialog layout, rooted at a ConstraintLayout, to nine typed view
 * fields. inflate produces the unattached tree and calls bind. bind resolves each id in field
 * order and either builds the binding or throws NullPointerException naming the first id it could
 * not find. Field names keep the layout's ids as written, capitalised ones included.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds dialog_change_password.
 */
public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtHead;

  /**
   * Capitalised to match the id R.id.EditTextCurrentPassword, so in calling code it reads like a
   * type name.
   */
  @NonNull
  public final AppCompatEditText EditTextCurrentPassword;

  @NonNull
  public final AppCompatEditText EditTextNewPassword;

  /**
   * A Material TextInputLayout, the only Material component type in this binding.
   */
  @NonNull
  public final TextInputLayout InputLayoutCurrentPassword;

  @NonNull
  public final TextInputLayout InputLayoutNewPassword;

  @NonNull
  public final AppCompatButton buttonChangePassword;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final AppCompatTextView textMessage;

  /**
   * A platform ProgressBar, bound from R.id.progress_circular.
   */
  @NonNull
  public final ProgressBar progressCircular;

  private DialogChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtHead,
      @NonNull AppCompatEditText EditTextCurrentPassword,
      @NonNull AppCompatEditText EditTextNewPassword,
      @NonNull TextInputLayout InputLayoutCurrentPassword,
      @NonNull TextInputLayout InputLayoutNewPassword,
      @NonNull AppCompatButton buttonChangePassword,
      @NonNull AppCompatImageButton imageButtonClose,
      @NonNull AppCompatTextView textMessage,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.txtHead = txtHead;
    this.EditTextCurrentPassword = EditTextCurrentPassword;
    this.EditTextNewPassword = EditTextNewPassword;
    this.InputLayoutCurrentPassword = InputLayoutCurrentPassword;
    this.InputLayoutNewPassword = InputLayoutNewPassword;
    this.buttonChangePassword = buttonChangePassword;
    this.imageButtonClose = imageButtonClose;
    this.textMessage = textMessage;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the dialog root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the ConstraintLayout and can be passed straight to
    // bind.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtHead;
      AppCompatTextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      // The EditText ids are checked before the TextInputLayout ids, so when both kinds are absent
      // the message names an EditText id.
      id = R.id.EditTextCurrentPassword;
      AppCompatEditText EditTextCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (EditTextCurrentPassword == null) {
        break missingId;
      }

      id = R.id.EditTextNewPassword;
      AppCompatEditText EditTextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (EditTextNewPassword == null) {
        break missingId;
      }

      id = R.id.InputLayoutCurrentPassword;
      TextInputLayout InputLayoutCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (InputLayoutCurrentPassword == null) {
        break missingId;
      }

      id = R.id.InputLayoutNewPassword;
      TextInputLayout InputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (InputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.buttonChangePassword;
      AppCompatButton buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The only snake_case id in this layout; the field name progressCircular is its camel-case
      // form.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another class fails here
      // with ClassCastException even after every lookup succeeds.
      return new DialogChangePasswordBinding((ConstraintLayout) rootView, txtHead, EditTextCurrentPassword, EditTextNewPassword, InputLayoutCurrentPassword, InputLayoutNewPassword, buttonChangePassword, imageButtonClose, textMessage, progressCircular);
    }
    // getResourceName gives the full name, so a missing close button is reported as
    // <package>:id/imageButtonClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
