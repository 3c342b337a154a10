/*
 * Holds typed references to the views of the dialog_success layout so callers use fields instead
 * of repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up all seven children by id and builds the instance only when every one is found;
 * otherwise it throws, naming the first missing id.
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

public final class DialogSuccessBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is kept private, while the child views are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonOk;

  @NonNull
  public final View guideline;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final ConstraintLayout logoutLayout;

  @NonNull
  public final AppCompatTextView textInformation;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonOk,
      @NonNull View guideline, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatImageView imgSuccess, @NonNull AppCompatTextView labelTitle,
      @NonNull ConstraintLayout logoutLayout, @NonNull AppCompatTextView textInformation) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.guideline = guideline;
    this.imageClose = imageClose;
    this.imgSuccess = imgSuccess;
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
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // that root is what bind needs; parent only supplies layout params, and the attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Breaks out to the error path at the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing id; for
      // example, a layout without labelTitle exits at the fifth check with id equal to
      // R.id.labelTitle.
      id = R.id.buttonOk;
      AppCompatButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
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

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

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

      // The cast runs only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new DialogSuccessBinding((ConstraintLayout) rootView, buttonOk, guideline, imageClose,
          imgSuccess, labelTitle, logoutLayout, textInformation);
    }
    // Reached only through a break; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
