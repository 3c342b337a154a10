/*
 * Gives typed access to the twelve views of the sign-up screen layout, whose root is a ScrollView.
 * Both inflate overloads build the view tree unattached and then call bind. bind checks the ids in
 * field order and constructs the binding only once every view is found. A missing view raises
 * NullPointerException with the resource name of the first id that failed, so any later missing
 * ids go unreported.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binding for activity_sign_up.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which is typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatTextView textTitleLabel;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editUser;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final AppCompatImageView imageCaptcha;

  @NonNull
  public final AppCompatEditText editCharacters;

  @NonNull
  public final AppCompatTextView textAnotherCharacters;

  @NonNull
  public final AppCompatTextView textErrorMessage;

  @NonNull
  public final AppCompatButton buttonSignUp;

  @NonNull
  public final AppCompatTextView textAgreeTermsAndPrivacy;

  /**
   * Private, and bind is its one caller; bind passes only views it has already checked for null.
   */
  private ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageButton buttonBack, @NonNull AppCompatTextView textTitleLabel, @NonNull AppCompatEditText editName, @NonNull AppCompatEditText editUser, @NonNull AppCompatEditText editPassword, @NonNull RadioGroup radioGroupGender, @NonNull AppCompatImageView imageCaptcha, @NonNull AppCompatEditText editCharacters, @NonNull AppCompatTextView textAnotherCharacters, @NonNull AppCompatTextView textErrorMessage, @NonNull AppCompatButton buttonSignUp, @NonNull AppCompatTextView textAgreeTermsAndPrivacy) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.textTitleLabel = textTitleLabel;
    this.editName = editName;
    this.editUser = editUser;
    this.editPassword = editPassword;
    this.radioGroupGender = radioGroupGender;
    this.imageCaptcha = imageCaptcha;
    this.editCharacters = editCharacters;
    this.textAnotherCharacters = textAnotherCharacters;
    this.textErrorMessage = textErrorMessage;
    this.buttonSignUp = buttonSignUp;
    this.textAgreeTermsAndPrivacy = textAgreeTermsAndPrivacy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout parameters and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // the parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early through break. Only a full pass reaches the return inside
    // it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.buttonBack;
      // The result is assigned to the declared type without a check, so a view of another class
      // with this id would fail with ClassCastException.
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.textTitleLabel;
      AppCompatTextView textTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLabel == null) {
        break missingId;
      }

      id = R.id.editName;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editUser;
      AppCompatEditText editUser = ViewBindings.findChildViewById(rootView, id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.editPassword;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      // The RadioGroup itself is bound; its individual buttons get no fields here.
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.imageCaptcha;
      AppCompatImageView imageCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptcha == null) {
        break missingId;
      }

      id = R.id.editCharacters;
      AppCompatEditText editCharacters = ViewBindings.findChildViewById(rootView, id);
      if (editCharacters == null) {
        break missingId;
      }

      id = R.id.textAnotherCharacters;
      AppCompatTextView textAnotherCharacters = ViewBindings.findChildViewById(rootView, id);
      if (textAnotherCharacters == null) {
        break missingId;
      }

      id = R.id.textErrorMessage;
      AppCompatTextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      AppCompatButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.textAgreeTermsAndPrivacy;
      AppCompatTextView textAgreeTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textAgreeTermsAndPrivacy == null) {
        break missingId;
      }

      // rootView is cast to ScrollView, and any other root class throws ClassCastException rather
      // than the missing-view exception.
      return new ActivitySignUpBinding((ScrollView) rootView, buttonBack, textTitleLabel, editName, editUser, editPassword, radioGroupGender, imageCaptcha, editCharacters, textAnotherCharacters, textErrorMessage, buttonSignUp, textAgreeTermsAndPrivacy);
    }
    // This is reached only via break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, such as
    // <package>:id/editUser when only that field is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
