/*
 * Gives typed access to the seventeen views of the fragment_login layout under its ScrollView
 * root. These are the back, change and login controls, the email and character inputs with their
 * layouts, a captcha image, a tab bar, a view pager and several text labels. inflate always
 * inflates detached, attaches only when asked, then calls bind. bind checks every view by ID in
 * the order the fields are declared and builds the binding only once all seventeen are found. The
 * first absent view stops the search and is named in a NullPointerException. None of the views is
 * optional, so a layout lacking any one of them cannot be bound.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.melvebex.vlive.android.R;
import com.melvebex.vlive.android.base.widget.view_pager.WrapContentHeightViewPager;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  /**
   * Typed as TextView rather than a button class, so callers get only TextView methods without a
   * cast.
   */
  @NonNull
  public final TextView buttonChange;

  @NonNull
  public final AppCompatButton buttonLogin;

  /**
   * Typed as plain View, so only View methods such as visibility are reachable without a cast.
   */
  @NonNull
  public final View dividerTab;

  @NonNull
  public final AppCompatEditText editCharacters;

  @NonNull
  public final AppCompatEditText editEmail;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references; it is still a
   * view, so bind finds it by ID like the others.
   */
  @NonNull
  public final Group groupTab;

  @NonNull
  public final AppCompatImageView imageCaptcha;

  @NonNull
  public final TextInputLayout inputCharacters;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TabLayout tabLogin;

  @NonNull
  public final AppCompatTextView textAnotherCharacters;

  @NonNull
  public final AppCompatTextView textEnterCharacters;

  @NonNull
  public final AppCompatTextView textErrorMessage;

  @NonNull
  public final AppCompatTextView textNoInternet;

  @NonNull
  public final AppCompatTextView textTitleLabel;

  @NonNull
  public final WrapContentHeightViewPager viewPagerLogin;

  /**
   * The constructor only stores the views, and its arguments are positional; several neighbours
   * share a type, so a swapped pair in the call from bind would still compile.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull TextView buttonChange,
      @NonNull AppCompatButton buttonLogin, @NonNull View dividerTab,
      @NonNull AppCompatEditText editCharacters, @NonNull AppCompatEditText editEmail,
      @NonNull Group groupTab, @NonNull AppCompatImageView imageCaptcha,
      @NonNull TextInputLayout inputCharacters, @NonNull TextInputLayout inputEmail,
      @NonNull TabLayout tabLogin, @NonNull AppCompatTextView textAnotherCharacters,
      @NonNull AppCompatTextView textEnterCharacters, @NonNull AppCompatTextView textErrorMessage,
      @NonNull AppCompatTextView textNoInternet, @NonNull AppCompatTextView textTitleLabel,
      @NonNull WrapContentHeightViewPager viewPagerLogin) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonChange = buttonChange;
    this.buttonLogin = buttonLogin;
    this.dividerTab = dividerTab;
    this.editCharacters = editCharacters;
    this.editEmail = editEmail;
    this.groupTab = groupTab;
    this.imageCaptcha = imageCaptcha;
    this.inputCharacters = inputCharacters;
    this.inputEmail = inputEmail;
    this.tabLogin = tabLogin;
    this.textAnotherCharacters = textAnotherCharacters;
    this.textEnterCharacters = textEnterCharacters;
    this.textErrorMessage = textErrorMessage;
    this.textNoInternet = textNoInternet;
    this.textTitleLabel = textTitleLabel;
    this.viewPagerLogin = viewPagerLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attachToParent true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonBack;
      // Lookups run top to bottom and stop at the first null, so when several views are absent
      // only the earliest one in this list is reported.
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonChange;
      TextView buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      AppCompatButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.divider_tab;
      // The lookup is generic, so a view of the wrong type under one of the typed IDs throws
      // ClassCastException at its assignment; this View-typed lookup accepts any view.
      View dividerTab = ViewBindings.findChildViewById(rootView, id);
      if (dividerTab == null) {
        break missingId;
      }

      id = R.id.editCharacters;
      AppCompatEditText editCharacters = ViewBindings.findChildViewById(rootView, id);
      if (editCharacters == null) {
        break missingId;
      }

      id = R.id.editEmail;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.groupTab;
      Group groupTab = ViewBindings.findChildViewById(rootView, id);
      if (groupTab == null) {
        break missingId;
      }

      id = R.id.image_captcha;
      AppCompatImageView imageCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptcha == null) {
        break missingId;
      }

      id = R.id.inputCharacters;
      TextInputLayout inputCharacters = ViewBindings.findChildViewById(rootView, id);
      if (inputCharacters == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      // tab_login and view_pager_login are looked up independently; nothing in this binding links
      // the tabs to the pager.
      id = R.id.tab_login;
      TabLayout tabLogin = ViewBindings.findChildViewById(rootView, id);
      if (tabLogin == null) {
        break missingId;
      }

      id = R.id.text_another_characters;
      AppCompatTextView textAnotherCharacters = ViewBindings.findChildViewById(rootView, id);
      if (textAnotherCharacters == null) {
        break missingId;
      }

      id = R.id.text_enter_characters;
      AppCompatTextView textEnterCharacters = ViewBindings.findChildViewById(rootView, id);
      if (textEnterCharacters == null) {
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

      id = R.id.view_pager_login;
      // This is the last check; if only this view is missing, every earlier lookup has already run
      // and succeeded.
      WrapContentHeightViewPager viewPagerLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLogin == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentLoginBinding((ScrollView) rootView, buttonBack, buttonChange, buttonLogin,
          dividerTab, editCharacters, editEmail, groupTab, imageCaptcha, inputCharacters,
          inputEmail, tabLogin, textAnotherCharacters, textEnterCharacters, textErrorMessage,
          textNoInternet, textTitleLabel, viewPagerLogin);
    }
    // The message carries the full resource name, such as
    // "com.melvebex.vlive.android:id/view_pager_login", for the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
