/*
 * Wraps the view tree inflated from R.layout.dialog_update_information and exposes each of its
 * twenty-one id-bearing child views as a typed, final field. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up every view by id and only then calls the private constructor. A
 * binding therefore exists only when all views were found and the root is a ConstraintLayout. If
 * any lookup fails, bind throws instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melvebex.vlive.android.R;

public final class DialogUpdateInformationBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot. It is the same object passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final AppCompatEditText editTextPinFirst;

  @NonNull
  public final AppCompatEditText editTextPinFourth;

  @NonNull
  public final AppCompatEditText editTextPinSecond;

  @NonNull
  public final AppCompatEditText editTextPinThird;

  /**
   * A ConstraintLayout Group has no content of its own. Changing its visibility changes the
   * visibility of every view it references, so each of the three Group fields switches a set of
   * views together.
   */
  @NonNull
  public final Group groupNotReceivedOtp;

  @NonNull
  public final Group groupPin;

  @NonNull
  public final Group groupReceivedOtp;

  /**
   * Guidelines are invisible anchors that other views constrain against. Moving one at runtime
   * moves every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final AppCompatTextView labelNotReceivedOtp;

  @NonNull
  public final AppCompatTextView labelReceivedOtp;

  @NonNull
  public final AppCompatTextView textErrorMessage;

  @NonNull
  public final AppCompatTextView textLabelPin;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textViewDuration;

  @NonNull
  public final AppCompatTextView textViewResend;

  @NonNull
  public final View viewDivider1;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   * Arguments are positional and several share a type, such as the four pin AppCompatEditText
   * fields. Swapping two of them in the bind call would still compile but bind the wrong views.
   */
  private DialogUpdateInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull AppCompatEditText editInput,
      @NonNull AppCompatEditText editTextPinFirst, @NonNull AppCompatEditText editTextPinFourth,
      @NonNull AppCompatEditText editTextPinSecond, @NonNull AppCompatEditText editTextPinThird,
      @NonNull Group groupNotReceivedOtp, @NonNull Group groupPin, @NonNull Group groupReceivedOtp,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView imageButtonClose, @NonNull TextInputLayout inputEmail,
      @NonNull AppCompatTextView labelNotReceivedOtp, @NonNull AppCompatTextView labelReceivedOtp,
      @NonNull AppCompatTextView textErrorMessage, @NonNull AppCompatTextView textLabelPin,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textViewDuration,
      @NonNull AppCompatTextView textViewResend, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.editInput = editInput;
    this.editTextPinFirst = editTextPinFirst;
    this.editTextPinFourth = editTextPinFourth;
    this.editTextPinSecond = editTextPinSecond;
    this.editTextPinThird = editTextPinThird;
    this.groupNotReceivedOtp = groupNotReceivedOtp;
    this.groupPin = groupPin;
    this.groupReceivedOtp = groupReceivedOtp;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonClose = imageButtonClose;
    this.inputEmail = inputEmail;
    this.labelNotReceivedOtp = labelNotReceivedOtp;
    this.labelReceivedOtp = labelReceivedOtp;
    this.textErrorMessage = textErrorMessage;
    this.textLabelPin = textLabelPin;
    this.textTitle = textTitle;
    this.textViewDuration = textViewDuration;
    this.textViewResend = textViewResend;
    this.viewDivider1 = viewDivider1;
  }

  /**
   * On the inflate paths this is the freshly inflated layout root, not the parent it may have been
   * added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no parent-derived layout
   * parameters and is not added anywhere, so the caller must place it.
   */
  @NonNull
  public static DialogUpdateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true, the
    // inflater would return the parent rather than the layout root, and bind would then search and
    // cast the wrong view. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.dialog_update_information, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout itself. If attachToParent is true and
      // parent is null, this call throws before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of field name. When several views are missing, only the
    // first in that order is reported; for example, editTextPinFourth is checked before
    // editTextPinSecond.
    missingId: {
      id = R.id.buttonProceed;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view with this id but of
      // another class fails with ClassCastException rather than reaching the null check.
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      // A null means no descendant of rootView carries this id. The same check repeats for each
      // field below.
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.editInput;
      AppCompatEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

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

      id = R.id.group_not_received_otp;
      Group groupNotReceivedOtp = ViewBindings.findChildViewById(rootView, id);
      if (groupNotReceivedOtp == null) {
        break missingId;
      }

      id = R.id.groupPin;
      Group groupPin = ViewBindings.findChildViewById(rootView, id);
      if (groupPin == null) {
        break missingId;
      }

      id = R.id.group_received_otp;
      Group groupReceivedOtp = ViewBindings.findChildViewById(rootView, id);
      if (groupReceivedOtp == null) {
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
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.label_not_received_otp;
      AppCompatTextView labelNotReceivedOtp = ViewBindings.findChildViewById(rootView, id);
      if (labelNotReceivedOtp == null) {
        break missingId;
      }

      id = R.id.label_received_otp;
      AppCompatTextView labelReceivedOtp = ViewBindings.findChildViewById(rootView, id);
      if (labelReceivedOtp == null) {
        break missingId;
      }

      id = R.id.textErrorMessage;
      AppCompatTextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.textLabelPin;
      AppCompatTextView textLabelPin = ViewBindings.findChildViewById(rootView, id);
      if (textLabelPin == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_view_duration;
      AppCompatTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.text_view_resend;
      AppCompatTextView textViewResend = ViewBindings.findChildViewById(rootView, id);
      if (textViewResend == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root cast happens last, so
      // a root that is not a ConstraintLayout surfaces as a ClassCastException only after every
      // child was found.
      return new DialogUpdateInformationBinding((ConstraintLayout) rootView, buttonProceed,
          editInput, editTextPinFirst, editTextPinFourth, editTextPinSecond, editTextPinThird,
          groupNotReceivedOtp, groupPin, groupReceivedOtp, guidelineEnd, guidelineStart,
          imageButtonClose, inputEmail, labelNotReceivedOtp, labelReceivedOtp, textErrorMessage,
          textLabelPin, textTitle, textViewDuration, textViewResend, viewDivider1);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if the
    // lookup of R.id.editInput failed, the name ends with id/editInput. The id always comes from
    // R, so the name lookup can resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends here as a single unchecked exception whose message names the view,
    // rather than as a null field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
