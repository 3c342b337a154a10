/*
 * Binds the layout R.layout.dialog_verify_email_number to ten typed view fields plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves each view by id, throws on the first one that is absent, and otherwise builds the
 * binding through the private constructor. Every field is final and set from a non-null lookup, so
 * an existing binding always holds every view.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class DialogVerifyEmailNumberBinding implements ViewBinding {
  /**
   * Kept private, with getRoot as its only way out. It is the exact view that was given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonVerify;

  /**
   * Typed as a plain LinearLayout. If the view with this id were another container class, bind
   * would fail with a ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout editTextContainer;

  @NonNull
  public final AppCompatEditText editTextEmailOrMobile;

  @NonNull
  public final AppCompatTextView existingEmailMobile;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  @NonNull
  public final AppCompatTextView labelDescription;

  @NonNull
  public final AppCompatTextView textDropDownChooseCountry;

  @NonNull
  public final AppCompatTextView textTitleLabel;

  @NonNull
  public final TextView tvSkip;

  /**
   * Only bind calls this, and only after every argument was found. Argument order must match the
   * parameter list, because many parameters share AppCompatTextView and a swap would compile
   * silently.
   */
  private DialogVerifyEmailNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonVerify, @NonNull LinearLayout editTextContainer,
      @NonNull AppCompatEditText editTextEmailOrMobile, @NonNull AppCompatTextView existingEmailMobile,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageView imageButtonClose,
      @NonNull AppCompatTextView labelDescription,
      @NonNull AppCompatTextView textDropDownChooseCountry, @NonNull AppCompatTextView textTitleLabel,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.editTextContainer = editTextContainer;
    this.editTextEmailOrMobile = editTextEmailOrMobile;
    this.existingEmailMobile = existingEmailMobile;
    this.guidelineTop = guidelineTop;
    this.imageButtonClose = imageButtonClose;
    this.labelDescription = labelDescription;
    this.textDropDownChooseCountry = textDropDownChooseCountry;
    this.textTitleLabel = textTitleLabel;
    this.tvSkip = tvSkip;
  }

  /**
   * On the inflate paths this is the inflated layout root, whether or not it was added to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, so no parent-derived layout
   * parameters and nothing is attached.
   */
  @NonNull
  public static DialogVerifyEmailNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyEmailNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that root stays the layout itself. With
    // true, the inflater would return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.dialog_verify_email_number, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyEmailNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go in alphabetical order of field name, so when several views are missing the
    // message names the first in that order, for example buttonVerify before tvSkip.
    missingId: {
      id = R.id.buttonVerify;
      // Each find assigns to a typed local, so an id present on a view of another class throws
      // ClassCastException here instead of reaching the null check.
      AppCompatButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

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

      id = R.id.existingEmailMobile;
      AppCompatTextView existingEmailMobile = ViewBindings.findChildViewById(rootView, id);
      if (existingEmailMobile == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      AppCompatTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.text_drop_down_choose_country;
      AppCompatTextView textDropDownChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (textDropDownChooseCountry == null) {
        break missingId;
      }

      id = R.id.textTitleLabel;
      AppCompatTextView textTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLabel == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every child lookup passed. A wrong root type
      // therefore shows up as a ClassCastException, not as a missing-view message.
      return new DialogVerifyEmailNumberBinding((ConstraintLayout) rootView, buttonVerify,
          editTextContainer, editTextEmailOrMobile, existingEmailMobile, guidelineTop,
          imageButtonClose, labelDescription, textDropDownChooseCountry, textTitleLabel, tvSkip);
    }
    // Converts the failing numeric id to its resource name for the exception message; for example,
    // the name ends in id/tvSkip when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
