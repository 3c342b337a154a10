/*
 * Holds typed references to the views of the create-profile dialog layout so callers can reach
 * them without their own id lookups. A caller gets an instance from one of the inflate methods or
 * calls bind on a root that is already inflated. The inflate methods inflate
 * R.layout.dialog_create_profile and hand the root to bind. bind finds each required id under the
 * root and passes the views to the private constructor only when all of them exist. Every field is
 * final and set once, so the object holds no state that changes after bind returns.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melvebex.vlive.android.R;

public final class DialogCreateProfileBinding implements ViewBinding {
  /**
   * The top of the inflated layout, kept private and exposed through getRoot. Its type is fixed to
   * ScrollView by the cast in bind, so a layout whose root is any other view fails there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier barrierDobAgeRange;

  @NonNull
  public final AppCompatButton buttonUpdate;

  @NonNull
  public final AppCompatEditText editDob;

  @NonNull
  public final AppCompatEditText editName;

  /**
   * The four PIN fields are filled in bind in the order First, Fourth, Second, Third, not in
   * reading order. If both editTextPinFourth and editTextPinSecond are absent, the error names
   * editTextPinFourth.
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
  public final LinearLayout emailLayout;

  @NonNull
  public final AppCompatTextView emailchange;

  @NonNull
  public final Group groupAgeRange;

  /**
   * Unlike guidelineMedium and guidelinePin, this field is declared as plain View. bind accepts
   * whatever view carries this id, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final Guideline guidelineMedium;

  @NonNull
  public final Guideline guidelinePin;

  @NonNull
  public final AppCompatImageView imageAddProfile;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  @NonNull
  public final AppCompatImageView imageUpload;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final AppCompatTextView inputemail;

  @NonNull
  public final AppCompatTextView inputnumber;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final LinearLayout mobilenumberLayout;

  @NonNull
  public final AppCompatTextView numberchange;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final AppCompatRadioButton radioButtonAbove45;

  @NonNull
  public final AppCompatRadioButton radioButtonBelow13;

  @NonNull
  public final AppCompatRadioButton radioButtonBetween13To17;

  @NonNull
  public final AppCompatRadioButton radioButtonBetween18To30;

  @NonNull
  public final AppCompatRadioButton radioButtonBetween31To45;

  @NonNull
  public final AppCompatRadioButton radioButtonFemale;

  @NonNull
  public final AppCompatRadioButton radioButtonMale;

  @NonNull
  public final AppCompatRadioButton radioButtonOther;

  @NonNull
  public final RadioGroup radioGroupAgeRange;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final AppCompatTextView textGender;

  @NonNull
  public final AppCompatTextView textLabelAge;

  @NonNull
  public final AppCompatTextView textPinLabel;

  /**
   * Arguments are assigned in the same order as the parameters. To add a view, add a field, a
   * parameter, an assignment, a lookup in bind and an argument at the matching position in bind's
   * constructor call. Neighbouring parameters of the same type, such as the four PIN edits or the
   * eight radio buttons, would silently swap if the positions slipped.
   */
  private DialogCreateProfileBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrierDobAgeRange, @NonNull AppCompatButton buttonUpdate,
      @NonNull AppCompatEditText editDob, @NonNull AppCompatEditText editName,
      @NonNull AppCompatEditText editTextPinFirst, @NonNull AppCompatEditText editTextPinFourth,
      @NonNull AppCompatEditText editTextPinSecond, @NonNull AppCompatEditText editTextPinThird,
      @NonNull LinearLayout emailLayout, @NonNull AppCompatTextView emailchange,
      @NonNull Group groupAgeRange, @NonNull View guideline, @NonNull Guideline guidelineMedium,
      @NonNull Guideline guidelinePin, @NonNull AppCompatImageView imageAddProfile,
      @NonNull AppCompatImageView imageButtonClose, @NonNull AppCompatImageView imageUpload,
      @NonNull TextInputLayout inputName, @NonNull AppCompatTextView inputemail,
      @NonNull AppCompatTextView inputnumber, @NonNull AppCompatTextView labelTitle,
      @NonNull LinearLayout mobilenumberLayout, @NonNull AppCompatTextView numberchange,
      @NonNull ConstraintLayout pinLayout, @NonNull AppCompatRadioButton radioButtonAbove45,
      @NonNull AppCompatRadioButton radioButtonBelow13,
      @NonNull AppCompatRadioButton radioButtonBetween13To17,
      @NonNull AppCompatRadioButton radioButtonBetween18To30,
      @NonNull AppCompatRadioButton radioButtonBetween31To45,
      @NonNull AppCompatRadioButton radioButtonFemale, @NonNull AppCompatRadioButton radioButtonMale,
      @NonNull AppCompatRadioButton radioButtonOther, @NonNull RadioGroup radioGroupAgeRange,
      @NonNull RadioGroup radioGroupGender, @NonNull AppCompatTextView textGender,
      @NonNull AppCompatTextView textLabelAge, @NonNull AppCompatTextView textPinLabel) {
    this.rootView = rootView;
    this.barrierDobAgeRange = barrierDobAgeRange;
    this.buttonUpdate = buttonUpdate;
    this.editDob = editDob;
    this.editName = editName;
    this.editTextPinFirst = editTextPinFirst;
    this.editTextPinFourth = editTextPinFourth;
    this.editTextPinSecond = editTextPinSecond;
    this.editTextPinThird = editTextPinThird;
    this.emailLayout = emailLayout;
    this.emailchange = emailchange;
    this.groupAgeRange = groupAgeRange;
    this.guideline = guideline;
    this.guidelineMedium = guidelineMedium;
    this.guidelinePin = guidelinePin;
    this.imageAddProfile = imageAddProfile;
    this.imageButtonClose = imageButtonClose;
    this.imageUpload = imageUpload;
    this.inputName = inputName;
    this.inputemail = inputemail;
    this.inputnumber = inputnumber;
    this.labelTitle = labelTitle;
    this.mobilenumberLayout = mobilenumberLayout;
    this.numberchange = numberchange;
    this.pinLayout = pinLayout;
    this.radioButtonAbove45 = radioButtonAbove45;
    this.radioButtonBelow13 = radioButtonBelow13;
    this.radioButtonBetween13To17 = radioButtonBetween13To17;
    this.radioButtonBetween18To30 = radioButtonBetween18To30;
    this.radioButtonBetween31To45 = radioButtonBetween31To45;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioButtonOther = radioButtonOther;
    this.radioGroupAgeRange = radioGroupAgeRange;
    this.radioGroupGender = radioGroupGender;
    this.textGender = textGender;
    this.textLabelAge = textLabelAge;
    this.textPinLabel = textPinLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built with no parent to resolve its layout
    // attributes against. Use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says, so inflate returns the layout root rather than
    // the parent. Passing parent still lets the inflater create layout params for the root from
    // it, and attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.dialog_create_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static DialogCreateProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing id is reported below.
    int id;
    // The labelled block gives all failures one exit. A break skips the remaining lookups and the
    // return and lands on the throw after the block. id is declared outside the block, so at that
    // point it still holds the id that was just searched for.
    missingId: {
      id = R.id.barrierDobAgeRange;
      // findChildViewById searches the views below rootView. A null result means the inflated tree
      // has no view with this id.
      Barrier barrierDobAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (barrierDobAgeRange == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      AppCompatButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.editDob;
      AppCompatEditText editDob = ViewBindings.findChildViewById(rootView, id);
      if (editDob == null) {
        break missingId;
      }

      id = R.id.editName;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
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

      // The resource name here is email_layout, while the field is emailLayout. An error message
      // shows the resource name, so it reads email_layout, not the field name.
      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailchange;
      AppCompatTextView emailchange = ViewBindings.findChildViewById(rootView, id);
      if (emailchange == null) {
        break missingId;
      }

      id = R.id.groupAgeRange;
      Group groupAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (groupAgeRange == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The view is looked up as plain View to match the field type, so no widget-type check
      // applies to this id.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineMedium;
      Guideline guidelineMedium = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMedium == null) {
        break missingId;
      }

      id = R.id.guidelinePin;
      Guideline guidelinePin = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePin == null) {
        break missingId;
      }

      id = R.id.imageAddProfile;
      AppCompatImageView imageAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageAddProfile == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageUpload;
      AppCompatImageView imageUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageUpload == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputLayout inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputemail;
      AppCompatTextView inputemail = ViewBindings.findChildViewById(rootView, id);
      if (inputemail == null) {
        break missingId;
      }

      id = R.id.inputnumber;
      AppCompatTextView inputnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputnumber == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.mobilenumber_layout;
      LinearLayout mobilenumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilenumberLayout == null) {
        break missingId;
      }

      id = R.id.numberchange;
      AppCompatTextView numberchange = ViewBindings.findChildViewById(rootView, id);
      if (numberchange == null) {
        break missingId;
      }

      // pin_layout is another snake-case id mapped to a camel-case field. It is the container
      // found for the PIN area, separate from the four edit fields looked up earlier.
      id = R.id.pin_layout;
      ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      // The age radio buttons are checked in alphabetical order of their ids, Above45 first and
      // Between31To45 last, not in age order. That order decides which one is reported when
      // several are missing.
      id = R.id.radioButtonAbove45;
      AppCompatRadioButton radioButtonAbove45 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAbove45 == null) {
        break missingId;
      }

      id = R.id.radioButtonBelow13;
      AppCompatRadioButton radioButtonBelow13 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBelow13 == null) {
        break missingId;
      }

      id = R.id.radioButtonBetween13To17;
      AppCompatRadioButton radioButtonBetween13To17 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBetween13To17 == null) {
        break missingId;
      }

      id = R.id.radioButtonBetween18To30;
      AppCompatRadioButton radioButtonBetween18To30 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBetween18To30 == null) {
        break missingId;
      }

      id = R.id.radioButtonBetween31To45;
      AppCompatRadioButton radioButtonBetween31To45 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBetween31To45 == null) {
        break missingId;
      }

      id = R.id.radioButtonFemale;
      AppCompatRadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radioButtonMale;
      AppCompatRadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.radioButtonOther;
      AppCompatRadioButton radioButtonOther = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOther == null) {
        break missingId;
      }

      // Both radio groups are looked up after all the radio buttons. bind records no link between
      // a group field and the button fields, so callers pair them by name.
      id = R.id.radioGroupAgeRange;
      RadioGroup radioGroupAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAgeRange == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.textGender;
      AppCompatTextView textGender = ViewBindings.findChildViewById(rootView, id);
      if (textGender == null) {
        break missingId;
      }

      id = R.id.textLabelAge;
      AppCompatTextView textLabelAge = ViewBindings.findChildViewById(rootView, id);
      if (textLabelAge == null) {
        break missingId;
      }

      id = R.id.textPinLabel;
      AppCompatTextView textPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPinLabel == null) {
        break missingId;
      }

      // Reached only after all 37 lookups have returned non-null views. The cast to ScrollView
      // comes last, so a root of the wrong type throws ClassCastException only after every id
      // check has passed.
      return new DialogCreateProfileBinding((ScrollView) rootView, barrierDobAgeRange, buttonUpdate,
          editDob, editName, editTextPinFirst, editTextPinFourth, editTextPinSecond,
          editTextPinThird, emailLayout, emailchange, groupAgeRange, guideline, guidelineMedium,
          guidelinePin, imageAddProfile, imageButtonClose, imageUpload, inputName, inputemail,
          inputnumber, labelTitle, mobilenumberLayout, numberchange, pinLayout, radioButtonAbove45,
          radioButtonBelow13, radioButtonBetween13To17, radioButtonBetween18To30,
          radioButtonBetween31To45, radioButtonFemale, radioButtonMale, radioButtonOther,
          radioGroupAgeRange, radioGroupGender, textGender, textLabelAge, textPinLabel);
    }
    // getResourceName turns the numeric id held in id into its full resource name, of the form
    // package:id/entry. For example, a layout without editName gives a message ending in
    // id/editName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name. A caller that wants to
    // survive a layout mismatch must catch that type; bind returns no null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
