/*
 * Holds typed references to the views of the fragment_login_lookup layout: the close and continue
 * buttons, the email-or-mobile field, the social sign-in buttons, the spacers and the status
 * texts. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up all seventeen child views
 * and builds the instance through the private constructor. The fields are final, so the binding
 * keeps the views found at bind time.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class FragmentLoginLookupBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and handed out only through getRoot. Its type is
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout editTextContainer;

  @NonNull
  public final AppCompatEditText editTextEmailOrMobile;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageButton imageButtonFacebook;

  @NonNull
  public final AppCompatImageButton imageButtonGoogle;

  @NonNull
  public final AppCompatTextView labelConnectWith;

  @NonNull
  public final Space spaceConnectWith;

  @NonNull
  public final Space spaceContainer;

  @NonNull
  public final Space spaceSocial;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final AppCompatTextView textAgreeTermsAndPrivacy;

  @NonNull
  public final AppCompatTextView textDropDownChooseCountry;

  @NonNull
  public final AppCompatTextView textErrorMessage;

  @NonNull
  public final AppCompatTextView textNoInternet;

  @NonNull
  public final AppCompatTextView textTitleLabel;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null. The
   * constructor only stores the references and does no checks of its own.
   */
  private FragmentLoginLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout editTextContainer, @NonNull AppCompatEditText editTextEmailOrMobile,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageButton imageButtonFacebook,
      @NonNull AppCompatImageButton imageButtonGoogle, @NonNull AppCompatTextView labelConnectWith,
      @NonNull Space spaceConnectWith, @NonNull Space spaceContainer, @NonNull Space spaceSocial,
      @NonNull Space spaceTitle, @NonNull AppCompatTextView textAgreeTermsAndPrivacy,
      @NonNull AppCompatTextView textDropDownChooseCountry,
      @NonNull AppCompatTextView textErrorMessage, @NonNull AppCompatTextView textNoInternet,
      @NonNull AppCompatTextView textTitleLabel) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonContinue = buttonContinue;
    this.editTextContainer = editTextContainer;
    this.editTextEmailOrMobile = editTextEmailOrMobile;
    this.guidelineTop = guidelineTop;
    this.imageButtonFacebook = imageButtonFacebook;
    this.imageButtonGoogle = imageButtonGoogle;
    this.labelConnectWith = labelConnectWith;
    this.spaceConnectWith = spaceConnectWith;
    this.spaceContainer = spaceContainer;
    this.spaceSocial = spaceSocial;
    this.spaceTitle = spaceTitle;
    this.textAgreeTermsAndPrivacy = textAgreeTermsAndPrivacy;
    this.textDropDownChooseCountry = textDropDownChooseCountry;
    this.textErrorMessage = textErrorMessage;
    this.textNoInternet = textNoInternet;
    this.textTitleLabel = textTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured at bind time. For a binding made by inflate, this is the layout's
    // own top view, not the parent passed in.
    return rootView;
  }

  @NonNull
  public static FragmentLoginLookupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container shapes the root's layout params.
    // The caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root. Passing parent still lets it
    // supply the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_lookup, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must be
    // non-null, or parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including a root inflated elsewhere. Lookups run
   * in a fixed order and stop at the first missing view, so only that one id is reported. The root
   * must be a ConstraintLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentLoginLookupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw, with
    // id still holding the id that failed. For example, if both buttonClose and buttonContinue
    // were absent, id stays at R.id.buttonClose and the message names only that one.
    missingId: {
      id = R.id.buttonClose;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // Ids mix snake_case, as here, with camelCase, while the field names are camelCase either
      // way. When a failure message names an id, search the layout for that id rather than for the
      // field name.
      id = R.id.edit_text_container;
      LinearLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_email_or_mobile;
      AppCompatEditText editTextEmailOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailOrMobile == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageButtonFacebook;
      AppCompatImageButton imageButtonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFacebook == null) {
        break missingId;
      }

      id = R.id.imageButtonGoogle;
      AppCompatImageButton imageButtonGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonGoogle == null) {
        break missingId;
      }

      id = R.id.labelConnectWith;
      AppCompatTextView labelConnectWith = ViewBindings.findChildViewById(rootView, id);
      if (labelConnectWith == null) {
        break missingId;
      }

      id = R.id.spaceConnectWith;
      Space spaceConnectWith = ViewBindings.findChildViewById(rootView, id);
      if (spaceConnectWith == null) {
        break missingId;
      }

      id = R.id.spaceContainer;
      Space spaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (spaceContainer == null) {
        break missingId;
      }

      id = R.id.spaceSocial;
      Space spaceSocial = ViewBindings.findChildViewById(rootView, id);
      if (spaceSocial == null) {
        break missingId;
      }

      id = R.id.spaceTitle;
      Space spaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitle == null) {
        break missingId;
      }

      id = R.id.textAgreeTermsAndPrivacy;
      AppCompatTextView textAgreeTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textAgreeTermsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.text_drop_down_choose_country;
      AppCompatTextView textDropDownChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (textDropDownChooseCountry == null) {
        break missingId;
      }

      id = R.id.textErrorMessage;
      AppCompatTextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      AppCompatTextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.textTitleLabel;
      AppCompatTextView textTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every argument is non-null, as the
      // constructor's annotations require.
      return new FragmentLoginLookupBinding((ConstraintLayout) rootView, buttonClose, buttonContinue,
          editTextContainer, editTextEmailOrMobile, guidelineTop, imageButtonFacebook,
          imageButtonGoogle, labelConnectWith, spaceConnectWith, spaceContainer, spaceSocial,
          spaceTitle, textAgreeTermsAndPrivacy, textDropDownChooseCountry, textErrorMessage,
          textNoInternet, textTitleLabel);
    }
    // Turns the numeric id into its full resource name so the message is readable. This runs only
    // on the failure path, so the name lookup costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partial binding: callers
    // get either every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
