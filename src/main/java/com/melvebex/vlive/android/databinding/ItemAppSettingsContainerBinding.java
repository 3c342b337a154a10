/*
 * Exposes typed references to twenty-four views of an app settings container layout, with the
 * caller's parent serving as the root. inflate requires a parent, inflates the layout straight
 * into it, and then binds the parent itself, so getRoot returns a view the caller already owned.
 * bind checks each required id in a fixed order and keeps the current id in a local, so the first
 * absent view can be named in a NullPointerException. The constructor runs only after every lookup
 * succeeds, and the fields are final and never reassigned.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemAppSettingsContainerBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever view bind was given, which
   * after inflate is the caller's parent; no cast is applied.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group helper from the androidx library. It is looked up like the other
   * children and must be present for bind to succeed.
   */
  @NonNull
  public final Group groupLanguage;

  /**
   * The guidelines are held as plain View, so only View methods are available on them without a
   * further cast.
   */
  @NonNull
  public final View guideline2;

  @NonNull
  public final View guideline3;

  @NonNull
  public final View guideline4;

  @NonNull
  public final View guideline5;

  @NonNull
  public final View guideline6;

  /**
   * Like every field here, each of the image buttons, switches and text views that follow is
   * required; a single absent one makes bind throw.
   */
  @NonNull
  public final AppCompatImageButton imageButtonDownload;

  @NonNull
  public final AppCompatImageButton imageButtonLanguage;

  @NonNull
  public final AppCompatImageButton imageEditCardDetails;

  @NonNull
  public final SwitchCompat switchTheme;

  @NonNull
  public final SwitchCompat switchWifi;

  @NonNull
  public final AppCompatTextView textDarkTheme;

  @NonNull
  public final AppCompatTextView textDownloadQuality;

  @NonNull
  public final AppCompatTextView textHeaderAppSetting;

  @NonNull
  public final AppCompatTextView textSelectedLanguage;

  @NonNull
  public final AppCompatTextView textTitleCardDetails;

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

  @NonNull
  public final AppCompatTextView textUpdateCard;

  /**
   * Receives every view already resolved, in the same order as the fields. Many arguments share a
   * type, so swapping two of the same type would still compile but would wire the wrong views to
   * the fields.
   */
  private ItemAppSettingsContainerBinding(@NonNull View rootView, @NonNull Group groupLanguage,
      @NonNull View guideline2, @NonNull View guideline3, @NonNull View guideline4,
      @NonNull View guideline5, @NonNull View guideline6,
      @NonNull AppCompatImageButton imageButtonDownload,
      @NonNull AppCompatImageButton imageButtonLanguage,
      @NonNull AppCompatImageButton imageEditCardDetails, @NonNull SwitchCompat switchTheme,
      @NonNull SwitchCompat switchWifi, @NonNull AppCompatTextView textDarkTheme,
      @NonNull AppCompatTextView textDownloadQuality,
      @NonNull AppCompatTextView textHeaderAppSetting,
      @NonNull AppCompatTextView textSelectedLanguage,
      @NonNull AppCompatTextView textTitleCardDetails,
      @NonNull AppCompatTextView textTitleDarkTheme, @NonNull AppCompatTextView textTitleDownload,
      @NonNull AppCompatTextView textTitleDownloadDes,
      @NonNull AppCompatTextView textTitleDownloadQuality,
      @NonNull AppCompatTextView textTitleDownloadQualityDes,
      @NonNull AppCompatTextView textTitleLanguage, @NonNull AppCompatTextView textTitleLanguageDes,
      @NonNull AppCompatTextView textUpdateCard) {
    this.rootView = rootView;
    this.groupLanguage = groupLanguage;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imageButtonDownload = imageButtonDownload;
    this.imageButtonLanguage = imageButtonLanguage;
    this.imageEditCardDetails = imageEditCardDetails;
    this.switchTheme = switchTheme;
    this.switchWifi = switchWifi;
    this.textDarkTheme = textDarkTheme;
    this.textDownloadQuality = textDownloadQuality;
    this.textHeaderAppSetting = textHeaderAppSetting;
    this.textSelectedLanguage = textSelectedLanguage;
    this.textTitleCardDetails = textTitleCardDetails;
    this.textTitleDarkTheme = textTitleDarkTheme;
    this.textTitleDownload = textTitleDownload;
    this.textTitleDownloadDes = textTitleDownloadDes;
    this.textTitleDownloadQuality = textTitleDownloadQuality;
    this.textTitleDownloadQualityDes = textTitleDownloadQualityDes;
    this.textTitleLanguage = textTitleLanguage;
    this.textTitleLanguageDes = textTitleLanguageDes;
    this.textUpdateCard = textUpdateCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the layout is always inflated into one.
   */
  @NonNull
  public static ItemAppSettingsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here at once, with a message naming the argument, before any inflation
    // work starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so its return value is not
    // kept. bind then receives parent and searches beneath it.
    inflater.inflate(R.layout.item_app_settings_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAppSettingsContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups follow field declaration order. Example: if switchTheme and textUpdateCard are
      // both absent, the block is left at switchTheme, and the message names only that id.
      id = R.id.groupLanguage;
      Group groupLanguage = ViewBindings.findChildViewById(rootView, id);
      if (groupLanguage == null) {
        break missingId;
      }

      // Guidelines are fetched as plain View, so a view of any class carrying these ids satisfies
      // the lookup.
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

      id = R.id.guideline5;
      View guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      View guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imageButtonDownload;
      // Typed lookups depend on a generic cast. A view with this id but a different class fails
      // with ClassCastException at the assignment instead of the missing-view message.
      AppCompatImageButton imageButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDownload == null) {
        break missingId;
      }

      id = R.id.imageButtonLanguage;
      AppCompatImageButton imageButtonLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLanguage == null) {
        break missingId;
      }

      id = R.id.imageEditCardDetails;
      AppCompatImageButton imageEditCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageEditCardDetails == null) {
        break missingId;
      }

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

      id = R.id.textHeaderAppSetting;
      AppCompatTextView textHeaderAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderAppSetting == null) {
        break missingId;
      }

      id = R.id.textSelectedLanguage;
      AppCompatTextView textSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.textTitleCardDetails;
      AppCompatTextView textTitleCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCardDetails == null) {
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

      id = R.id.textUpdateCard;
      AppCompatTextView textUpdateCard = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateCard == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned non-null. rootView is passed through
      // as given, so any View works as the root.
      return new ItemAppSettingsContainerBinding(rootView, groupLanguage, guideline2, guideline3,
          guideline4, guideline5, guideline6, imageButtonDownload, imageButtonLanguage,
          imageEditCardDetails, switchTheme, switchWifi, textDarkTheme, textDownloadQuality,
          textHeaderAppSetting, textSelectedLanguage, textTitleCardDetails, textTitleDarkTheme,
          textTitleDownload, textTitleDownloadDes, textTitleDownloadQuality,
          textTitleDownloadQualityDes, textTitleLanguage, textTitleLanguageDes, textUpdateCard);
    }
    // getResources is called on the root so that the message shows the full resource name of
    // whatever id was left in id, such as switchTheme's in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
