/*
 * Holds the views of a dialog layout with a LinearLayout root: a title label, a reason spinner, a
 * comment field, and submit and cancel buttons. inflate creates the tree unattached. bind then
 * resolves the five ids in order and builds the binding only when each one is found; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Holds typed references to the views of R.layout.dialog_cancellation.
 */
public final class DialogCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView labelTitle;

  /**
   * The only child view here that is a platform widget; the other child views are AppCompat types.
   */
  @NonNull
  public final Spinner spinnerReason;

  @NonNull
  public final AppCompatEditText editTextComment;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final AppCompatButton buttonCancel;

  private DialogCancellationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView labelTitle, @NonNull Spinner spinnerReason, @NonNull AppCompatEditText editTextComment, @NonNull AppCompatButton buttonSubmit, @NonNull AppCompatButton buttonCancel) {
    this.rootView = rootView;
    this.labelTitle = labelTitle;
    this.spinnerReason = spinnerReason;
    this.editTextComment = editTextComment;
    this.buttonSubmit = buttonSubmit;
    this.buttonCancel = buttonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancellation, parent, false);
    // Adding the view after unattached inflation keeps the returned view the root; parent must not
    // be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancellationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the
      // labelTitle id first.
      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.spinnerReason;
      Spinner spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = R.id.editTextComment;
      AppCompatEditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // Every reference is non-null at this point, which matches the @NonNull fields.
      return new DialogCancellationBinding((LinearLayout) rootView, labelTitle, spinnerReason, editTextComment, buttonSubmit, buttonCancel);
    }
    // id still holds the value from the failing step, for example R.id.spinnerReason if only the
    // spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
