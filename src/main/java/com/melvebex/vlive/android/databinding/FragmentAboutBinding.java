/*
 * Holds typed references to the twenty child views of the fragment_about layout plus its
 * ConstraintLayout root, so callers reach each view through a public final field instead of
 * repeated id lookups. Both inflate overloads build the view tree from R.layout.fragment_about and
 * pass the root to bind, which looks up every child by id in a fixed order and only then calls the
 * private constructor. A binding exists only when all twenty views were found; if any is missing,
 * bind throws a NullPointerException naming the first absent id, and no partly filled binding is
 * returned.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Instances come only from bind, so each public field refers to a view found under the same root
 * that getRoot returns.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Barrier and two Guideline fields are ConstraintLayout layout helpers; they are bound
   * like any other view and must be present in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrierSocial;

  @NonNull
  public final Barrier barrierSocialTop;

  @NonNull
  public final AppCompatButton buttonRateUs;

  @NonNull
  public final AppCompatButton buttonShareApp;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The eight image buttons from here through imageButtonYoutube are looked up one after another
   * in bind, in the order the fields are declared.
   */
  @NonNull
  public final AppCompatImageButton imageButtonFacebook;

  @NonNull
  public final AppCompatImageButton imageButtonInstagram;

  @NonNull
  public final AppCompatImageButton imageButtonPinterest;

  @NonNull
  public final AppCompatImageButton imageButtonSnapChat;

  @NonNull
  public final AppCompatImageButton imageButtonTelegram;

  @NonNull
  public final AppCompatImageButton imageButtonTiktok;

  @NonNull
  public final AppCompatImageButton imageButtonTwitter;

  @NonNull
  public final AppCompatImageButton imageButtonYoutube;

  @NonNull
  public final AppCompatImageView imageVieLog;

  @NonNull
  public final AppCompatTextView textAbout;

  @NonNull
  public final AppCompatTextView textAgreeTermsAndPrivacy;

  @NonNull
  public final TextView textPoweredBy;

  @NonNull
  public final AppCompatCheckedTextView textVersion;

  @NonNull
  public final AppCompatCheckedTextView textWebsite;

  /**
   * Stores each argument without checking it; the non-null promise on the fields rests on bind
   * having verified every lookup before calling here.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierSocial,
      @NonNull Barrier barrierSocialTop, @NonNull AppCompatButton buttonRateUs,
      @NonNull AppCompatButton buttonShareApp, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageButton imageButtonFacebook,
      @NonNull AppCompatImageButton imageButtonInstagram,
      @NonNull AppCompatImageButton imageButtonPinterest,
      @NonNull AppCompatImageButton imageButtonSnapChat,
      @NonNull AppCompatImageButton imageButtonTelegram,
      @NonNull AppCompatImageButton imageButtonTiktok,
      @NonNull AppCompatImageButton imageButtonTwitter,
      @NonNull AppCompatImageButton imageButtonYoutube, @NonNull AppCompatImageView imageVieLog,
      @NonNull AppCompatTextView textAbout, @NonNull AppCompatTextView textAgreeTermsAndPrivacy,
      @NonNull TextView textPoweredBy, @NonNull AppCompatCheckedTextView textVersion,
      @NonNull AppCompatCheckedTextView textWebsite) {
    this.rootView = rootView;
    this.barrierSocial = barrierSocial;
    this.barrierSocialTop = barrierSocialTop;
    this.buttonRateUs = buttonRateUs;
    this.buttonShareApp = buttonShareApp;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonFacebook = imageButtonFacebook;
    this.imageButtonInstagram = imageButtonInstagram;
    this.imageButtonPinterest = imageButtonPinterest;
    this.imageButtonSnapChat = imageButtonSnapChat;
    this.imageButtonTelegram = imageButtonTelegram;
    this.imageButtonTiktok = imageButtonTiktok;
    this.imageButtonTwitter = imageButtonTwitter;
    this.imageButtonYoutube = imageButtonYoutube;
    this.imageVieLog = imageVieLog;
    this.textAbout = textAbout;
    this.textAgreeTermsAndPrivacy = textAgreeTermsAndPrivacy;
    this.textPoweredBy = textPoweredBy;
    this.textVersion = textVersion;
    this.textWebsite = textWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params generated from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because the inflater would otherwise return the parent
    // instead of the layout root that bind needs; a non-null parent still supplies layout params,
    // and attaching on the next line requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from fragment_about, or any view whose descendants carry the same ids
   * and types; the root itself must be a ConstraintLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed;
      // swapping these two steps would report the wrong view in the error message.
      id = R.id.barrierSocial;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      Barrier barrierSocial = ViewBindings.findChildViewById(rootView, id);
      if (barrierSocial == null) {
        break missingId;
      }

      id = R.id.barrierSocialTop;
      Barrier barrierSocialTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierSocialTop == null) {
        break missingId;
      }

      id = R.id.buttonRateUs;
      AppCompatButton buttonRateUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonRateUs == null) {
        break missingId;
      }

      id = R.id.buttonShareApp;
      AppCompatButton buttonShareApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareApp == null) {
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

      id = R.id.imageButtonFacebook;
      AppCompatImageButton imageButtonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFacebook == null) {
        break missingId;
      }

      id = R.id.imageButtonInstagram;
      AppCompatImageButton imageButtonInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonInstagram == null) {
        break missingId;
      }

      id = R.id.imageButtonPinterest;
      AppCompatImageButton imageButtonPinterest = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPinterest == null) {
        break missingId;
      }

      id = R.id.imageButtonSnapChat;
      AppCompatImageButton imageButtonSnapChat = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSnapChat == null) {
        break missingId;
      }

      id = R.id.imageButtonTelegram;
      AppCompatImageButton imageButtonTelegram = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonTelegram == null) {
        break missingId;
      }

      id = R.id.imageButtonTiktok;
      AppCompatImageButton imageButtonTiktok = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonTiktok == null) {
        break missingId;
      }

      id = R.id.imageButtonTwitter;
      AppCompatImageButton imageButtonTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonTwitter == null) {
        break missingId;
      }

      id = R.id.imageButtonYoutube;
      AppCompatImageButton imageButtonYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonYoutube == null) {
        break missingId;
      }

      id = R.id.imageVieLog;
      AppCompatImageView imageVieLog = ViewBindings.findChildViewById(rootView, id);
      if (imageVieLog == null) {
        break missingId;
      }

      id = R.id.textAbout;
      AppCompatTextView textAbout = ViewBindings.findChildViewById(rootView, id);
      if (textAbout == null) {
        break missingId;
      }

      id = R.id.textAgreeTermsAndPrivacy;
      AppCompatTextView textAgreeTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textAgreeTermsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.textPoweredBy;
      TextView textPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (textPoweredBy == null) {
        break missingId;
      }

      id = R.id.textVersion;
      AppCompatCheckedTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textWebsite;
      AppCompatCheckedTextView textWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textWebsite == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the arguments follow the
      // constructor's parameter order, which is also the lookup order.
      return new FragmentAboutBinding((ConstraintLayout) rootView, barrierSocial, barrierSocialTop,
          buttonRateUs, buttonShareApp, guidelineEnd, guidelineStart, imageButtonFacebook,
          imageButtonInstagram, imageButtonPinterest, imageButtonSnapChat, imageButtonTelegram,
          imageButtonTiktok, imageButtonTwitter, imageButtonYoutube, imageVieLog, textAbout,
          textAgreeTermsAndPrivacy, textPoweredBy, textVersion, textWebsite);
    }
    // If barrierSocial and barrierSocialTop are found but buttonRateUs is absent, id is
    // R.id.buttonRateUs here and the seventeen later lookups never ran; getResourceName turns that
    // integer into a readable name ending in id/buttonRateUs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
