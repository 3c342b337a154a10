/*
 * Binds the app-settings layout to typed fields so callers can reach its guidelines, image
 * buttons, switches and text views without looking them up. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up every required child by id and stops at the first one
 * that is absent, throwing an exception that names it. Otherwise it builds one immutable instance
 * whose fields all point into that single tree. The binding keeps no listeners or state of its
 * own, so the code that owns it must wire up all behaviour.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * An instance can only exist with all twenty child fields non-null, because the only route to the
 * private constructor is bind, and bind checks each lookup before constructing.
 */
public final class FragmentAppSettingBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View rather than Guideline, as are guideline3 and guideline4, so
   * callers need a cast to use Guideline methods on them.
   */
  @NonNull
  public final View guideline2;

  @NonNull
  public final View guideline3;

  @NonNull
  public final View guideline4;

  /**
   * Because this field is typed as Guideline, a view with this id but a different class makes bind
   * throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageButton imageButtonDownload;

  @NonNull
  public final AppCompatImageButton imageButtonLanguage;

  @NonNull
  public final SwitchCompat switchTheme;

  @NonNull
  public final SwitchCompat switchWifi;

  @NonNull
  public final AppCompatTextView textDarkTheme;

  @NonNull
  public final AppCompatTextView textDownloadQuality;

  @NonNull
  public final AppCompatTextView textSelectedLanguage;

  @NonNull
  public final AppCompatTextView textTitleDarkTheme;

  @NonNull
  public final AppCompatTextView textTitleDownload;

  @NonNull
  public final AppCompatTextView textTitleDownloadDes;

  @NonNull
  public final AppCompatTextView textTitleDownloadQuality;

  @NonNull
  public final AppCompatTextView textTitleDownloadQualityDes;

  @NonNull
  public final AppCompatTextView textTitleLanguage;

  @NonNull
  public final AppCompatTextView textTitleLanguageDes;

  /**
   * The constructor is private and only copies references. bind has already null-checked every
   * argument, so no checks are repeated here.
   */
  private FragmentAppSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline2,
      @NonNull View guideline3, @NonNull View guideline4, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageButton imageButtonDownload,
      @NonNull AppCompatImageButton imageButtonLanguage, @NonNull SwitchCompat switchTheme,
      @NonNull SwitchCompat switchWifi, @NonNull AppCompatTextView textDarkTheme,
      @NonNull AppCompatTextView textDownloadQuality,
      @NonNull AppCompatTextView textSelectedLanguage,
      @NonNull AppCompatTextView textTitleDarkTheme, @NonNull AppCompatTextView textTitleDownload,
      @NonNull AppCompatTextView textTitleDownloadDes,
      @NonNull AppCompatTextView textTitleDownloadQuality,
      @NonNull AppCompatTextView textTitleDownloadQualityDes,
      @NonNull AppCompatTextView textTitleLanguage,
      @NonNull AppCompatTextView textTitleLanguageDes) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageButtonDownload = imageButtonDownload;
    this.imageButtonLanguage = imageButtonLanguage;
    this.switchTheme = switchTheme;
    this.switchWifi = switchWifi;
    this.textDarkTheme = textDarkTheme;
    this.textDownloadQuality = textDownloadQuality;
    this.textSelectedLanguage = textSelectedLanguage;
    this.textTitleDarkTheme = textTitleDarkTheme;
    this.textTitleDownload = textTitleDownload;
    this.textTitleDownloadDes = textTitleDownloadDes;
    this.textTitleDownloadQuality = textTitleDownloadQuality;
    this.textTitleDownloadQualityDes = textTitleDownloadQualityDes;
    this.textTitleLanguage = textTitleLanguage;
    this.textTitleLanguageDes = textTitleLanguageDes;
  }

  /**
   * Every call returns the view stored at construction, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to attach.
   */
  @NonNull
  public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for it.
   * Attaching is done by hand, so attachToParent true with a null parent fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_setting, parent, false);
    // Adding the view after inflation, instead of letting the inflater attach it, keeps root as
    // the layout's own top view rather than the parent. bind needs that view to find the children
    // and to cast it to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  /**
   * Searches the twenty required children in a fixed order inside the labelled block. The first
   * null breaks out with id still holding the id that failed, so the error names only that first
   * absent view even when several are missing.
   */
  @NonNull
  public static FragmentAppSettingBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, whenever a break happens, it holds exactly the id
    // that was being sought.
    int id;
    missingId: {
      id = R.id.guideline2;
      View guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      View guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      View guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      // findChildViewById returns a generic view type, so assigning it to Guideline adds a class
      // check at run time that throws ClassCastException when the view's class differs.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageButtonDownload;
      AppCompatImageButton imageButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDownload == null) {
        break missingId;
      }

      id = R.id.imageButtonLanguage;
      AppCompatImageButton imageButtonLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLanguage == null) {
        break missingId;
      }

      // Example: if the tree lacks both switchTheme and textDarkTheme, the break happens here with
      // id equal to R.id.switchTheme, and textDarkTheme is never searched.
      id = R.id.switchTheme;
      SwitchCompat switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      id = R.id.switchWifi;
      SwitchCompat switchWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchWifi == null) {
        break missingId;
      }

      id = R.id.textDarkTheme;
      AppCompatTextView textDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (textDarkTheme == null) {
        break missingId;
      }

      id = R.id.textDownloadQuality;
      AppCompatTextView textDownloadQuality = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadQuality == null) {
        break missingId;
      }

      id = R.id.textSelectedLanguage;
      AppCompatTextView textSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.textTitleDarkTheme;
      AppCompatTextView textTitleDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDarkTheme == null) {
        break missingId;
      }

      id = R.id.textTitleDownload;
      AppCompatTextView textTitleDownload = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDownload == null) {
        break missingId;
      }

      id = R.id.textTitleDownloadDes;
      AppCompatTextView textTitleDownloadDes = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDownloadDes == null) {
        break missingId;
      }

      id = R.id.textTitleDownloadQuality;
      AppCompatTextView textTitleDownloadQuality = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDownloadQuality == null) {
        break missingId;
      }

      id = R.id.textTitleDownloadQualityDes;
      AppCompatTextView textTitleDownloadQualityDes = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDownloadQualityDes == null) {
        break missingId;
      }

      id = R.id.textTitleLanguage;
      AppCompatTextView textTitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLanguage == null) {
        break missingId;
      }

      id = R.id.textTitleLanguageDes;
      AppCompatTextView textTitleLanguageDes = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLanguageDes == null) {
        break missingId;
      }

      // This is reached only after all twenty lookups succeed. The cast assumes the layout's root
      // is a ConstraintLayout and throws ClassCastException if it is not.
      return new FragmentAppSettingBinding((ConstraintLayout) rootView, guideline2, guideline3,
          guideline4, guidelineEnd, guidelineStart, guidelineTop, imageButtonDownload,
          imageButtonLanguage, switchTheme, switchWifi, textDarkTheme, textDownloadQuality,
          textSelectedLanguage, textTitleDarkTheme, textTitleDownload, textTitleDownloadDes,
          textTitleDownloadQuality, textTitleDownloadQualityDes, textTitleLanguage,
          textTitleLanguageDes);
    }
    // Converts the numeric id into its resource name, in the platform's package:type/entry form,
    // so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means that no binding with a null field can ever be returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
