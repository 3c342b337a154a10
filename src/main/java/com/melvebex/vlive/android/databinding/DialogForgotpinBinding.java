/*
 * Binds the dialog_forgotpin layout, the largest of these dialogs, to fourteen typed fields.
 * Besides ordinary views, the fields include ConstraintLayout helpers: a Group, two Guidelines and
 * a view under the ID guideline. inflate builds the tree from that layout and hands its root to
 * bind. bind looks up each required view in a fixed order. It returns a binding only when all
 * fourteen exist and otherwise throws a NullPointerException naming the first absent ID. Any ID
 * added to or removed from the layout must be matched here, or every bind of this layout fails.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;
import com.mukesh.OtpView;

public final class DialogForgotpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonReset;

  @NonNull
  public final Group groupPin;

  /**
   * Typed as plain View, unlike guidelineEnd and guidelineStart, so any view type under the
   * guideline ID binds without a cast error.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Declared as AppCompatImageButton here, while the other dialogs declare their imageButtonClose
   * as AppCompatImageView. The layout's view must match this type.
   */
  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final AppCompatImageView imageProfile;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final OtpView otpView;

  /**
   * Two separate OtpView fields, otpView and otpViewPin, are resolved from distinct IDs. Each is
   * checked independently in bind.
   */
  @NonNull
  public final OtpView otpViewPin;

  @NonNull
  public final AppCompatTextView textLabelPin;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textProfileTitle;

  /**
   * Private, so bind is the only route to an instance, and it calls this only once all fourteen
   * views are found.
   */
  private DialogForgotpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonReset, @NonNull Group groupPin, @NonNull View guideline,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageButton imageButtonClose, @NonNull AppCompatImageView imageProfile,
      @NonNull TextView labelDescription, @NonNull AppCompatTextView labelTitle,
      @NonNull OtpView otpView, @NonNull OtpView otpViewPin, @NonNull AppCompatTextView textLabelPin,
      @NonNull AppCompatTextView textMessage, @NonNull AppCompatTextView textProfileTitle) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.groupPin = groupPin;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonClose = imageButtonClose;
    this.imageProfile = imageProfile;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
    this.otpView = otpView;
    this.otpViewPin = otpViewPin;
    this.textLabelPin = textLabelPin;
    this.textMessage = textMessage;
    this.textProfileTitle = textProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root. Attaching here would
    // return the parent and break the later ConstraintLayout cast.
    View root = inflater.inflate(R.layout.dialog_forgotpin, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotpinBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block gives every check a single exit to the error path. With several views
    // missing, only the first in this order is named; for example, missing both groupPin and
    // textMessage reports groupPin.
    missingId: {
      id = R.id.buttonReset;
      AppCompatButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.groupPin;
      // Group and Guideline are ordinary View subclasses, so they are found by ID like any other
      // child.
      Group groupPin = ViewBindings.findChildViewById(rootView, id);
      if (groupPin == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      // The generic lookup casts on assignment, so a view of a different type under
      // imageButtonClose throws ClassCastException instead of being reported as missing.
      AppCompatImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      AppCompatImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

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
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.otpViewPin;
      OtpView otpViewPin = ViewBindings.findChildViewById(rootView, id);
      if (otpViewPin == null) {
        break missingId;
      }

      id = R.id.textLabelPin;
      AppCompatTextView textLabelPin = ViewBindings.findChildViewById(rootView, id);
      if (textLabelPin == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textProfileTitle;
      AppCompatTextView textProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise ClassCastException is thrown
      // after all lookups have passed.
      return new DialogForgotpinBinding((ConstraintLayout) rootView, buttonReset, groupPin, guideline,
          guidelineEnd, guidelineStart, imageButtonClose, imageProfile, labelDescription, labelTitle,
          otpView, otpViewPin, textLabelPin, textMessage, textProfileTitle);
    }
    // id still holds the failed lookup's value, so the message names exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
