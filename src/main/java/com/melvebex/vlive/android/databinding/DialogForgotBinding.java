/*
 * Binds the dialog_forgot layout to typed fields. The fields cover a password entry, an OtpView
 * code field, a progress indicator, an update button and several labels. inflate creates the view
 * tree and delegates to bind. bind resolves all nine required views by ID in a fixed order and
 * constructs the binding only when every one is present. A missing view ends bind with a
 * NullPointerException that carries that view's resource name, so layout and binding must stay in
 * step when either changes.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melvebex.vlive.android.R;
import com.mukesh.OtpView;

public final class DialogForgotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonUpdate;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AppCompatTextView textMessage;

  /**
   * Called only from bind after each lookup has returned non-null. No field is reassigned
   * afterwards, since all are final.
   */
  private DialogForgotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonUpdate, @NonNull AppCompatEditText editPassword,
      @NonNull AppCompatImageView imageButtonClose, @NonNull TextInputLayout inputPassword,
      @NonNull TextView labelDescription, @NonNull AppCompatTextView labelTitle,
      @NonNull OtpView otpView, @NonNull ProgressBar progressCircular,
      @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.editPassword = editPassword;
    this.imageButtonClose = imageButtonClose;
    this.inputPassword = inputPassword;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
    this.otpView = otpView;
    this.progressCircular = progressCircular;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root, which bind then casts to
    // ConstraintLayout. Returning the parent would fail that cast.
    View root = inflater.inflate(R.layout.dialog_forgot, parent, false);
    // With attachToParent true, a null parent leads to a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id still set to that lookup. For example, a layout
    // without otpView gets through six checks, breaks at the seventh, and the message names
    // otpView.
    missingId: {
      id = R.id.buttonUpdate;
      AppCompatButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.editPassword;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // labelDescription is declared as a plain TextView, unlike the AppCompatTextView labels. The
      // assignment cast means any TextView subclass under this ID is accepted.
      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.otpView;
      // OtpView comes from an external library; its ID is resolved the same way as the platform
      // views.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // The resource ID progress_circular maps to the camel-case field progressCircular.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have succeeded.
      return new DialogForgotBinding((ConstraintLayout) rootView, buttonUpdate, editPassword,
          imageButtonClose, inputPassword, labelDescription, labelTitle, otpView, progressCircular,
          textMessage);
    }
    // Builds the error text from the resource name of the ID left by the break, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
