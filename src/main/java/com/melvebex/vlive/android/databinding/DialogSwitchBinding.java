/*
 * Gives typed access to the fifteen child views of the dialog_switch layout and to its
 * ConstraintLayout root. The inflate overloads create the layout and hand its root to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only when every one is
 * found; otherwise it throws with the name of the first missing id. The children include four PIN
 * edit texts, a ConstraintLayout Group and two Guideline helpers, and all references are final
 * once built.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class DialogSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSwitch;

  /**
   * The four PIN fields are separate views, and both the constructor and bind take them in the
   * order first, fourth, second, third, so positional arguments must be matched by name, not by
   * digit position.
   */
  @NonNull
  public final AppCompatEditText editTextPinFirst;

  @NonNull
  public final AppCompatEditText editTextPinFourth;

  @NonNull
  public final AppCompatEditText editTextPinSecond;

  @NonNull
  public final AppCompatEditText editTextPinThird;

  @NonNull
  public final AppCompatTextView forgotPin;

  /**
   * A ConstraintLayout Group applies visibility to the views it references; it does not contain
   * them as children.
   */
  @NonNull
  public final Group groupPin;

  /**
   * Typed as a plain View, unlike guidelineEnd and guidelineStart, so nothing here assumes it is a
   * Guideline.
   */
  @NonNull
  public final View guideline;

  /**
   * Guidelines only serve as constraint anchors and draw nothing, yet bind still requires both to
   * exist.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final AppCompatImageView imageProfile;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final AppCompatTextView textLabelPin;

  @NonNull
  public final AppCompatTextView textProfileTitle;

  /**
   * Private, because only bind calls it, after every reference has been found non-null; the
   * parameter order must stay in step with the call in bind.
   */
  private DialogSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSwitch, @NonNull AppCompatEditText editTextPinFirst,
      @NonNull AppCompatEditText editTextPinFourth, @NonNull AppCompatEditText editTextPinSecond,
      @NonNull AppCompatEditText editTextPinThird, @NonNull AppCompatTextView forgotPin,
      @NonNull Group groupPin, @NonNull View guideline, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageButton imageButtonClose,
      @NonNull AppCompatImageView imageProfile, @NonNull AppCompatTextView labelTitle,
      @NonNull AppCompatTextView textLabelPin, @NonNull AppCompatTextView textProfileTitle) {
    this.rootView = rootView;
    this.buttonSwitch = buttonSwitch;
    this.editTextPinFirst = editTextPinFirst;
    this.editTextPinFourth = editTextPinFourth;
    this.editTextPinSecond = editTextPinSecond;
    this.editTextPinThird = editTextPinThird;
    this.forgotPin = forgotPin;
    this.groupPin = groupPin;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonClose = imageButtonClose;
    this.imageProfile = imageProfile;
    this.labelTitle = labelTitle;
    this.textLabelPin = textLabelPin;
    this.textProfileTitle = textProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the dialog's own root, which bind needs; parent
    // only supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_switch, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchBinding bind(@NonNull View rootView) {
    // Breaks out to the error path at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one; for example, buttonSwitch is reported before editTextPinFirst.
      id = R.id.buttonSwitch;
      AppCompatButton buttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      // The PIN fields are checked first, fourth, second, third, so a layout missing both the
      // second and the third field reports editTextPinSecond.
      id = R.id.editTextPinFirst;
      AppCompatEditText editTextPinFirst = ViewBindings.findChildViewById(rootView, id);
      if (editTextPinFirst == null) {
        break missingId;
      }

      id = R.id.editTextPinFourth;
      AppCompatEditText editTextPinFourth = ViewBindings.findChildViewById(rootView, id);
      if (editTextPinFourth == null) {
        break missingId;
      }

      id = R.id.editTextPinSecond;
      AppCompatEditText editTextPinSecond = ViewBindings.findChildViewById(rootView, id);
      if (editTextPinSecond == null) {
        break missingId;
      }

      id = R.id.editTextPinThird;
      AppCompatEditText editTextPinThird = ViewBindings.findChildViewById(rootView, id);
      if (editTextPinThird == null) {
        break missingId;
      }

      id = R.id.forgotPin;
      AppCompatTextView forgotPin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPin == null) {
        break missingId;
      }

      id = R.id.groupPin;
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
      AppCompatImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      AppCompatImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.textLabelPin;
      AppCompatTextView textLabelPin = ViewBindings.findChildViewById(rootView, id);
      if (textLabelPin == null) {
        break missingId;
      }

      id = R.id.textProfileTitle;
      AppCompatTextView textProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a ConstraintLayout passes every
      // lookup and then fails with ClassCastException.
      return new DialogSwitchBinding((ConstraintLayout) rootView, buttonSwitch, editTextPinFirst,
          editTextPinFourth, editTextPinSecond, editTextPinThird, forgotPin, groupPin, guideline,
          guidelineEnd, guidelineStart, imageButtonClose, imageProfile, labelTitle, textLabelPin,
          textProfileTitle);
    }
    // Only the break path reaches this point, and id still holds the value from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
