/*
 * Binds the item_settings_profile_container layout, which holds user detail texts, password and
 * account-deletion controls, an add-profile area, a profile RecyclerView in a card, a divider and
 * guidelines, inflated straight into a parent the caller supplies. inflate attaches the layout to
 * that parent and binds on it, so the parent becomes the root. bind resolves seventeen ids in a
 * fixed order and returns a binding only if every one is found; the first missing id stops the
 * search and is named in a NullPointerException. The constructor stores each found view in a
 * public final field.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemSettingsProfileContainerBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind keeps the container it receives, without a cast.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as a text view rather than a button, so callers reach it through TextView and View
   * methods.
   */
  @NonNull
  public final AppCompatTextView buttonChangePassword;

  /**
   * Unlike buttonChangePassword, this one is an actual button widget.
   */
  @NonNull
  public final AppCompatButton buttonSetPassword;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider2;

  /**
   * Held as a plain View, unlike guidelineEnd and guidelineStart, so treating it as a Guideline
   * would need a cast.
   */
  @NonNull
  public final View guideline;

  /**
   * Together with guidelineStart, this is a ConstraintLayout Guideline, so the lookup casts to
   * that type and a different view with this id would throw ClassCastException.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A LinearLayout container, not an image view, so image methods are not available on it.
   */
  @NonNull
  public final LinearLayout imageAddProfile;

  @NonNull
  public final AppCompatImageView imgDeleteAccount;

  /**
   * The CardView and the RecyclerView below are looked up separately, and both must be present.
   */
  @NonNull
  public final CardView recyclerViewContainer;

  @NonNull
  public final RecyclerView recyclerViewProfile;

  @NonNull
  public final AppCompatTextView textDeleteAccount;

  @NonNull
  public final AppCompatTextView textHeaderProfile;

  @NonNull
  public final AppCompatTextView textUserDod;

  @NonNull
  public final AppCompatTextView textUserEmail;

  @NonNull
  public final AppCompatTextView textUserGender;

  @NonNull
  public final AppCompatTextView textUserMobile;

  @NonNull
  public final AppCompatTextView textUserName;

  /**
   * Parameters come in the same order as the lookups in bind, alphabetical by name, so a new view
   * has to go at the matching position in the field list, here and in the final call.
   */
  private ItemSettingsProfileContainerBinding(@NonNull View rootView,
      @NonNull AppCompatTextView buttonChangePassword,
      @NonNull AppCompatButton buttonSetPassword, @NonNull View divider2,
      @NonNull View guideline, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LinearLayout imageAddProfile,
      @NonNull AppCompatImageView imgDeleteAccount, @NonNull CardView recyclerViewContainer,
      @NonNull RecyclerView recyclerViewProfile, @NonNull AppCompatTextView textDeleteAccount,
      @NonNull AppCompatTextView textHeaderProfile, @NonNull AppCompatTextView textUserDod,
      @NonNull AppCompatTextView textUserEmail, @NonNull AppCompatTextView textUserGender,
      @NonNull AppCompatTextView textUserMobile, @NonNull AppCompatTextView textUserName) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonSetPassword = buttonSetPassword;
    this.divider2 = divider2;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageAddProfile = imageAddProfile;
    this.imgDeleteAccount = imgDeleteAccount;
    this.recyclerViewContainer = recyclerViewContainer;
    this.recyclerViewProfile = recyclerViewProfile;
    this.textDeleteAccount = textDeleteAccount;
    this.textHeaderProfile = textHeaderProfile;
    this.textUserDod = textUserDod;
    this.textUserEmail = textUserEmail;
    this.textUserGender = textUserGender;
    this.textUserMobile = textUserMobile;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsProfileContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it receives the inflated views and then acts as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent.
    inflater.inflate(R.layout.item_settings_profile_container, parent);
    // Binding runs on parent, so getRoot later returns that same parent.
    return bind(parent);
  }

  @NonNull
  public static ItemSettingsProfileContainerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one.
    int id;
    // The seventeen checks run top to bottom, so the reported id is the earliest missing one in
    // this order, not every missing one.
    missingId: {
      id = R.id.buttonChangePassword;
      AppCompatTextView buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.buttonSetPassword;
      // The local variable's type fixes the expected widget, so a view with this id of a different
      // type throws ClassCastException instead of being skipped.
      AppCompatButton buttonSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetPassword == null) {
        break missingId;
      }

      id = R.id.divider2;
      // A plain View local accepts a view of any type with this id.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Checked as a plain View, so any view type with this id passes, while the two lookups below
      // require real Guideline instances.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      // guidelineEnd is looked up before guidelineStart, so if both are missing the error names
      // R.id.guidelineEnd.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageAddProfile;
      LinearLayout imageAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageAddProfile == null) {
        break missingId;
      }

      id = R.id.imgDeleteAccount;
      AppCompatImageView imgDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteAccount == null) {
        break missingId;
      }

      id = R.id.recyclerViewContainer;
      // The card is checked before the RecyclerView, so if both are missing the error names
      // R.id.recyclerViewContainer.
      CardView recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewProfile;
      RecyclerView recyclerViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfile == null) {
        break missingId;
      }

      id = R.id.textDeleteAccount;
      AppCompatTextView textDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteAccount == null) {
        break missingId;
      }

      id = R.id.textHeaderProfile;
      AppCompatTextView textHeaderProfile = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderProfile == null) {
        break missingId;
      }

      id = R.id.textUserDod;
      // The five user-detail texts are checked in alphabetical order, from textUserDod to
      // textUserName.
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

      id = R.id.textUserMobile;
      AppCompatTextView textUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (textUserMobile == null) {
        break missingId;
      }

      id = R.id.textUserName;
      // This is the last check, so a missing textUserName is reported only when all sixteen
      // earlier views were found.
      AppCompatTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, so each of the seventeen @NonNull fields gets a real
      // view.
      return new ItemSettingsProfileContainerBinding(rootView, buttonChangePassword,
          buttonSetPassword, divider2, guideline, guidelineEnd, guidelineStart, imageAddProfile,
          imgDeleteAccount, recyclerViewContainer, recyclerViewProfile, textDeleteAccount,
          textHeaderProfile, textUserDod, textUserEmail, textUserGender, textUserMobile,
          textUserName);
    }
    // Reached only by a break; for example, with only textUserEmail missing, id holds
    // R.id.textUserEmail and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
