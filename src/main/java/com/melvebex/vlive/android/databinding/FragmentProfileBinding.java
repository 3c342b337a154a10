/*
 * Binds the views of the fragment_profile layout to typed, non-null fields so callers reach each
 * widget without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which looks
 * up all forty-three child views by ID in a fixed order and hands them to the private constructor.
 * The first lookup that returns null stops the search, and bind throws with that view's resource
 * name. A binding object therefore exists only when every listed view was found.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melvebex.vlive.android.R;

/**
 * Holds the root ConstraintLayout plus one final public field per child view. Every field is set
 * once in the constructor, so a binding always points at the view instances it was built from; a
 * fresh inflate or bind is needed to get references into a different hierarchy.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions itself from the edges of the
   * views it references, not a widget with content of its own.
   */
  @NonNull
  public final Barrier barrierDobAgeRange;

  @NonNull
  public final AppCompatButton buttonChangePassword;

  @NonNull
  public final AppCompatImageButton buttonClose;

  /**
   * buttonCreateProfile and buttonCreateProfileUI are separate views with separate IDs, so a
   * listener or state set on one does not reach the other.
   */
  @NonNull
  public final AppCompatButton buttonCreateProfile;

  @NonNull
  public final AppCompatButton buttonCreateProfileUI;

  @NonNull
  public final CardView cardViewCreateProfile;

  @NonNull
  public final CardView cardViewDefaultProfile;

  @NonNull
  public final AppCompatEditText editDob;

  @NonNull
  public final AppCompatEditText editName;

  /**
   * The four PIN fields are declared in alphabetical order (First, Fourth, Second, Third), not in
   * entry order. Code that walks them as a sequence must order them by name, for example First,
   * Second, Third, Fourth.
   */
  @NonNull
  public final AppCompatEditText editTextPinFirst;

  @NonNull
  public final AppCompatEditText editTextPinFourth;

  @NonNull
  public final AppCompatEditText editTextPinSecond;

  @NonNull
  public final AppCompatEditText editTextPinThird;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so toggling
   * groupAgeRange or groupProfileList shows or hides several views at once.
   */
  @NonNull
  public final Group groupAgeRange;

  @NonNull
  public final Group groupProfileList;

  /**
   * Guidelines are invisible anchor lines that other views constrain to; they have no text or
   * image to set.
   */
  @NonNull
  public final Guideline guidelineMedium;

  @NonNull
  public final Guideline guidelinePin;

  @NonNull
  public final AppCompatImageView imageDefaultProfile;

  @NonNull
  public final AppCompatImageButton imageProfileEdit;

  @NonNull
  public final AppCompatImageView imageUpload;

  @NonNull
  public final AppCompatImageView imageViewProfile;

  /**
   * A Material TextInputLayout; hint and error text set on it are drawn around the field it wraps,
   * not on editName directly.
   */
  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final AppCompatTextView labelTitle;

  /**
   * Each age-range button has its own field, so its checked state can be read or set directly
   * without going through radioGroupAgeRange.
   */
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

  /**
   * getCheckedRadioButtonId on a RadioGroup returns -1 when none of its buttons is checked, so
   * callers must handle that case before mapping the ID to a value.
   */
  @NonNull
  public final RadioGroup radioGroupAgeRange;

  @NonNull
  public final RadioGroup radioGroupGender;

  /**
   * A RecyclerView shows no items until an adapter and a LayoutManager are set on it; the binding
   * supplies only the view.
   */
  @NonNull
  public final RecyclerView recyclerViewProfile;

  @NonNull
  public final AppCompatTextView textGender;

  @NonNull
  public final AppCompatTextView textLabelAge;

  @NonNull
  public final AppCompatTextView textLabelSwitchProfile;

  @NonNull
  public final AppCompatTextView textPinLabel;

  @NonNull
  public final AppCompatTextView textSeparator;

  @NonNull
  public final AppCompatTextView textUserDod;

  @NonNull
  public final AppCompatTextView textUserEmail;

  @NonNull
  public final AppCompatTextView textUserGender;

  @NonNull
  public final AppCompatTextView textUserName;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDobAgeRange, @NonNull AppCompatButton buttonChangePassword,
      @NonNull AppCompatImageButton buttonClose, @NonNull AppCompatButton buttonCreateProfile,
      @NonNull AppCompatButton buttonCreateProfileUI, @NonNull CardView cardViewCreateProfile,
      @NonNull CardView cardViewDefaultProfile, @NonNull AppCompatEditText editDob,
      @NonNull AppCompatEditText editName, @NonNull AppCompatEditText editTextPinFirst,
      @NonNull AppCompatEditText editTextPinFourth, @NonNull AppCompatEditText editTextPinSecond,
      @NonNull AppCompatEditText editTextPinThird, @NonNull Group groupAgeRange,
      @NonNull Group groupProfileList, @NonNull Guideline guidelineMedium,
      @NonNull Guideline guidelinePin, @NonNull AppCompatImageView imageDefaultProfile,
      @NonNull AppCompatImageButton imageProfileEdit, @NonNull AppCompatImageView imageUpload,
      @NonNull AppCompatImageView imageViewProfile, @NonNull TextInputLayout inputName,
      @NonNull AppCompatTextView labelTitle, @NonNull AppCompatRadioButton radioButtonAbove45,
      @NonNull AppCompatRadioButton radioButtonBelow13,
      @NonNull AppCompatRadioButton radioButtonBetween13To17,
      @NonNull AppCompatRadioButton radioButtonBetween18To30,
      @NonNull AppCompatRadioButton radioButtonBetween31To45,
      @NonNull AppCompatRadioButton radioButtonFemale,
      @NonNull AppCompatRadioButton radioButtonMale,
      @NonNull AppCompatRadioButton radioButtonOther, @NonNull RadioGroup radioGroupAgeRange,
      @NonNull RadioGroup radioGroupGender, @NonNull RecyclerView recyclerViewProfile,
      @NonNull AppCompatTextView textGender, @NonNull AppCompatTextView textLabelAge,
      @NonNull AppCompatTextView textLabelSwitchProfile, @NonNull AppCompatTextView textPinLabel,
      @NonNull AppCompatTextView textSeparator, @NonNull AppCompatTextView textUserDod,
      @NonNull AppCompatTextView textUserEmail, @NonNull AppCompatTextView textUserGender,
      @NonNull AppCompatTextView textUserName) {
    // Plain reference copies with no further checks; all validation has already happened in bind.
    this.rootView = rootView;
    this.barrierDobAgeRange = barrierDobAgeRange;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonClose = buttonClose;
    this.buttonCreateProfile = buttonCreateProfile;
    this.buttonCreateProfileUI = buttonCreateProfileUI;
    this.cardViewCreateProfile = cardViewCreateProfile;
    this.cardViewDefaultProfile = cardViewDefaultProfile;
    this.editDob = editDob;
    this.editName = editName;
    this.editTextPinFirst = editTextPinFirst;
    this.editTextPinFourth = editTextPinFourth;
    this.editTextPinSecond = editTextPinSecond;
    this.editTextPinThird = editTextPinThird;
    this.groupAgeRange = groupAgeRange;
    this.groupProfileList = groupProfileList;
    this.guidelineMedium = guidelineMedium;
    this.guidelinePin = guidelinePin;
    this.imageDefaultProfile = imageDefaultProfile;
    this.imageProfileEdit = imageProfileEdit;
    this.imageUpload = imageUpload;
    this.imageViewProfile = imageViewProfile;
    this.inputName = inputName;
    this.labelTitle = labelTitle;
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
    this.recyclerViewProfile = recyclerViewProfile;
    this.textGender = textGender;
    this.textLabelAge = textLabelAge;
    this.textLabelSwitchProfile = textLabelSwitchProfile;
    this.textPinLabel = textPinLabel;
    this.textSeparator = textSeparator;
    this.textUserDod = textUserDod;
    this.textUserEmail = textUserEmail;
    this.textUserGender = textUserGender;
    this.textUserName = textUserName;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root, so the root's own layout_ attributes from the XML are not applied
   * until it is added to a parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root. With true,
    // LayoutInflater would return parent instead, and bind would search and cast the wrong view.
    // Passing parent still lets the root receive layout params generated by that parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand gives the same result as attaching during inflate, while keeping root
      // pointing at the layout's root.
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception propagates but the root
    // stays added to parent.
    return bind(root);
  }

  /**
   * rootView must hold every listed ID somewhere below it and must itself be a ConstraintLayout. A
   * root of another type passes all lookups but then fails the cast at the return with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // A break skips the rest of the block, including the return, so control reaches the lines
    // after the block only when a lookup failed, and id then holds the failed ID.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was just
      // searched for.
      id = R.id.barrierDobAgeRange;
      // ViewBindings.findChildViewById returns null when no view with this ID is found under
      // rootView; each lookup below follows the same check.
      Barrier barrierDobAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (barrierDobAgeRange == null) {
        break missingId;
      }

      id = R.id.buttonChangePassword;
      AppCompatButton buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCreateProfile;
      AppCompatButton buttonCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProfile == null) {
        break missingId;
      }

      id = R.id.buttonCreateProfileUI;
      AppCompatButton buttonCreateProfileUI = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProfileUI == null) {
        break missingId;
      }

      id = R.id.cardViewCreateProfile;
      CardView cardViewCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreateProfile == null) {
        break missingId;
      }

      id = R.id.cardViewDefaultProfile;
      CardView cardViewDefaultProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDefaultProfile == null) {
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

      // Groups, Guidelines and the Barrier are required like any widget, so removing one from the
      // layout makes bind fail even though it shows no content.
      id = R.id.groupAgeRange;
      Group groupAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (groupAgeRange == null) {
        break missingId;
      }

      id = R.id.groupProfileList;
      Group groupProfileList = ViewBindings.findChildViewById(rootView, id);
      if (groupProfileList == null) {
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

      id = R.id.imageDefaultProfile;
      AppCompatImageView imageDefaultProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageDefaultProfile == null) {
        break missingId;
      }

      id = R.id.imageProfileEdit;
      AppCompatImageButton imageProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileEdit == null) {
        break missingId;
      }

      id = R.id.imageUpload;
      AppCompatImageView imageUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageUpload == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      AppCompatImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputLayout inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Each age-range button is looked up by its own ID, so each must carry a distinct ID in the
      // layout.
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

      id = R.id.recyclerViewProfile;
      RecyclerView recyclerViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfile == null) {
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

      id = R.id.textLabelSwitchProfile;
      AppCompatTextView textLabelSwitchProfile = ViewBindings.findChildViewById(rootView, id);
      if (textLabelSwitchProfile == null) {
        break missingId;
      }

      id = R.id.textPinLabel;
      AppCompatTextView textPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPinLabel == null) {
        break missingId;
      }

      id = R.id.textSeparator;
      AppCompatTextView textSeparator = ViewBindings.findChildViewById(rootView, id);
      if (textSeparator == null) {
        break missingId;
      }

      id = R.id.textUserDod;
      AppCompatTextView textUserDod = ViewBindings.findChildViewById(rootView, id);
      if (textUserDod == null) {
        break missingId;
      }

      id = R.id.textUserEmail;
      AppCompatTextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }

      id = R.id.textUserGender;
      AppCompatTextView textUserGender = ViewBindings.findChildViewById(rootView, id);
      if (textUserGender == null) {
        break missingId;
      }

      id = R.id.textUserName;
      AppCompatTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // Reached only when all forty-three lookups succeeded. The cast to ConstraintLayout happens
      // only here, after every lookup.
      return new FragmentProfileBinding((ConstraintLayout) rootView, barrierDobAgeRange,
          buttonChangePassword, buttonClose, buttonCreateProfile, buttonCreateProfileUI,
          cardViewCreateProfile, cardViewDefaultProfile, editDob, editName, editTextPinFirst,
          editTextPinFourth, editTextPinSecond, editTextPinThird, groupAgeRange, groupProfileList,
          guidelineMedium, guidelinePin, imageDefaultProfile, imageProfileEdit, imageUpload,
          imageViewProfile, inputName, labelTitle, radioButtonAbove45, radioButtonBelow13,
          radioButtonBetween13To17, radioButtonBetween18To30, radioButtonBetween31To45,
          radioButtonFemale, radioButtonMale, radioButtonOther, radioGroupAgeRange, radioGroupGender,
          recyclerViewProfile, textGender, textLabelAge, textLabelSwitchProfile, textPinLabel,
          textSeparator, textUserDod, textUserEmail, textUserGender, textUserName);
    }
    // Reached only through a break. For example, if editDob is absent, id holds R.id.editDob,
    // getResourceName returns the full name ending in id/editDob, and the message reads Missing
    // required view with ID: followed by that name. Views later in the order are never checked, so
    // only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
