/*
 * Binds the dialog_facebook_email layout, which holds a proceed button, an email field with its
 * input layout, a close image, three text views and a divider, to typed fields. Both inflate paths
 * end in bind, which resolves every view by ID before the private constructor runs. The result is
 * either a binding with all eight views set or a NullPointerException naming the first ID that
 * could not be found.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class DialogFacebookEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final AppCompatTextView textEmailMessage;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final View viewDivider1;

  /**
   * Reached only from bind once all eight lookups have succeeded, so each public field is non-null
   * for the binding's lifetime.
   */
  private DialogFacebookEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull AppCompatEditText editEmail,
      @NonNull AppCompatImageView imageButtonClose, @NonNull TextInputLayout inputEmail,
      @NonNull AppCompatTextView textEmailMessage, @NonNull AppCompatTextView textMessage,
      @NonNull AppCompatTextView textTitle, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.editEmail = editEmail;
    this.imageButtonClose = imageButtonClose;
    this.inputEmail = inputEmail;
    this.textEmailMessage = textEmailMessage;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacebookEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root, the usual case when the view is handed to a dialog
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacebookEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attach is false so the returned view is the
    // layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.dialog_facebook_email, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacebookEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and the first null breaks out. If several views are missing,
    // only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.editEmail;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      // The found view is cast to the declared type on assignment, so a view of a different type
      // under this ID throws ClassCastException rather than being reported as missing.
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.textEmailMessage;
      AppCompatTextView textEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (textEmailMessage == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Layout IDs and field names differ in style: text_title is stored as textTitle, and
      // view_divider1 below as viewDivider1.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogFacebookEmailBinding((ConstraintLayout) rootView, buttonProceed, editEmail,
          imageButtonClose, inputEmail, textEmailMessage, textMessage, textTitle, viewDivider1);
    }
    // Reached only through a break, so id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
