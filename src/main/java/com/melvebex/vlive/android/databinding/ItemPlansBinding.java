/*
 * Gives typed access to the views of the plan card layout. inflate turns the layout into a view
 * tree and hands its root to bind. bind looks up each required child by id, and only when every
 * lookup succeeds does it build the holder whose public fields callers then read. bind can also be
 * used alone on a tree inflated elsewhere, and the first id it cannot find becomes an exception,
 * so a holder never exists with a view missing.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.Group;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Holds typed references to the views of R.layout.item_plans.
 */
public final class ItemPlansBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and handed out through getRoot; bind casts the given root to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once by the private constructor from a lookup that bind has already
   * checked against null, so readers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout cardViewPlan;

  @NonNull
  public final AppCompatTextView textPlanTitle;

  @NonNull
  public final AppCompatTextView textPlanDescription;

  @NonNull
  public final AppCompatTextView textContentType;

  @NonNull
  public final AppCompatTextView textPlanType;

  @NonNull
  public final AppCompatTextView textPlanActualAmount;

  @NonNull
  public final AppCompatTextView textPlanInterval;

  @NonNull
  public final AppCompatTextView textPlanDiscountAmount;

  @NonNull
  public final AppCompatTextView textPlanExpDate;

  /**
   * Looked up as R.id.view_benefits_container, so its id name does not match this field's name;
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final LinearLayout viewBenefitsContainer;

  @NonNull
  public final AppCompatTextView textBanner;

  @NonNull
  public final FrameLayout frameLayoutBanner;

  @NonNull
  public final AppCompatTextView textDiscount;

  @NonNull
  public final AppCompatTextView textPlanDiscount;

  /**
   * A ConstraintLayout Group is a helper, not a parent: changing its visibility changes the
   * visibility of the views it lists in the layout, and it draws nothing itself.
   */
  @NonNull
  public final Group groupNonOperator;

  /**
   * This and the image views after it are all required: if the layout lacks any one of them, bind
   * throws rather than leaving the field null.
   */
  @NonNull
  public final AppCompatImageView imageGoogleInApp;

  @NonNull
  public final AppCompatImageView imageStc;

  @NonNull
  public final AppCompatImageView imageOoredo;

  @NonNull
  public final AppCompatImageView imageDuUAE;

  @NonNull
  public final AppCompatImageView imageZainKuwait;

  @NonNull
  public final AppCompatImageView imageZainKsa;

  @NonNull
  public final AppCompatImageView imagEtisalatUae;

  @NonNull
  public final AppCompatImageView imagZainJor;

  @NonNull
  public final AppCompatImageView imageHuaweiInApp;

  @NonNull
  public final AppCompatImageView imageCard;

  @NonNull
  public final AppCompatImageView imagePayPal;

  /**
   * Private, so instances come only from bind after all lookups pass; arguments must follow the
   * field order exactly, since many share a type and a swapped pair would still compile.
   */
  private ItemPlansBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cardViewPlan, @NonNull AppCompatTextView textPlanTitle, @NonNull AppCompatTextView textPlanDescription, @NonNull AppCompatTextView textContentType, @NonNull AppCompatTextView textPlanType, @NonNull AppCompatTextView textPlanActualAmount, @NonNull AppCompatTextView textPlanInterval, @NonNull AppCompatTextView textPlanDiscountAmount, @NonNull AppCompatTextView textPlanExpDate, @NonNull LinearLayout viewBenefitsContainer, @NonNull AppCompatTextView textBanner, @NonNull FrameLayout frameLayoutBanner, @NonNull AppCompatTextView textDiscount, @NonNull AppCompatTextView textPlanDiscount, @NonNull Group groupNonOperator, @NonNull AppCompatImageView imageGoogleInApp, @NonNull AppCompatImageView imageStc, @NonNull AppCompatImageView imageOoredo, @NonNull AppCompatImageView imageDuUAE, @NonNull AppCompatImageView imageZainKuwait, @NonNull AppCompatImageView imageZainKsa, @NonNull AppCompatImageView imagEtisalatUae, @NonNull AppCompatImageView imagZainJor, @NonNull AppCompatImageView imageHuaweiInApp, @NonNull AppCompatImageView imageCard, @NonNull AppCompatImageView imagePayPal) {
    this.rootView = rootView;
    this.cardViewPlan = cardViewPlan;
    this.textPlanTitle = textPlanTitle;
    this.textPlanDescription = textPlanDescription;
    this.textContentType = textContentType;
    this.textPlanType = textPlanType;
    this.textPlanActualAmount = textPlanActualAmount;
    this.textPlanInterval = textPlanInterval;
    this.textPlanDiscountAmount = textPlanDiscountAmount;
    this.textPlanExpDate = textPlanExpDate;
    this.viewBenefitsContainer = viewBenefitsContainer;
    this.textBanner = textBanner;
    this.frameLayoutBanner = frameLayoutBanner;
    this.textDiscount = textDiscount;
    this.textPlanDiscount = textPlanDiscount;
    this.groupNonOperator = groupNonOperator;
    this.imageGoogleInApp = imageGoogleInApp;
    this.imageStc = imageStc;
    this.imageOoredo = imageOoredo;
    this.imageDuUAE = imageDuUAE;
    this.imageZainKuwait = imageZainKuwait;
    this.imageZainKsa = imageZainKsa;
    this.imagEtisalatUae = imagEtisalatUae;
    this.imagZainJor = imagZainJor;
    this.imageHuaweiInApp = imageHuaweiInApp;
    this.imageCard = imageCard;
    this.imagePayPal = imagePayPal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and nothing is attached.
   */
  @NonNull
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent only supplies layout params for the root;
    // attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.item_plans, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException, so callers that
    // want attaching must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the root is already in
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Lookups search rootView's children and their descendants, not rootView itself, so the root's
   * own id never satisfies a lookup.
   */
  @NonNull
  public static ItemPlansBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found,
    // which the code after the block reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping every later lookup and the
    // return, so control reaches the code below only on failure.
    missingId: {
      id = R.id.cardViewPlan;
      // The found view is cast to the declared local type, so a view with this id but of another
      // class throws ClassCastException rather than the missing-view error.
      ConstraintLayout cardViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPlan == null) {
        break missingId;
      }

      // Lookups run in this order, so with several ids absent the message names the first one
      // reached: if only textPlanTitle and imagePayPal were missing, it names textPlanTitle.
      id = R.id.textPlanTitle;
      AppCompatTextView textPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlanTitle == null) {
        break missingId;
      }

      id = R.id.textPlanDescription;
      AppCompatTextView textPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPlanDescription == null) {
        break missingId;
      }

      id = R.id.textContentType;
      AppCompatTextView textContentType = ViewBindings.findChildViewById(rootView, id);
      if (textContentType == null) {
        break missingId;
      }

      id = R.id.textPlanType;
      AppCompatTextView textPlanType = ViewBindings.findChildViewById(rootView, id);
      if (textPlanType == null) {
        break missingId;
      }

      id = R.id.textPlanActualAmount;
      AppCompatTextView textPlanActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPlanActualAmount == null) {
        break missingId;
      }

      id = R.id.textPlanInterval;
      AppCompatTextView textPlanInterval = ViewBindings.findChildViewById(rootView, id);
      if (textPlanInterval == null) {
        break missingId;
      }

      id = R.id.textPlanDiscountAmount;
      AppCompatTextView textPlanDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPlanDiscountAmount == null) {
        break missingId;
      }

      id = R.id.textPlanExpDate;
      AppCompatTextView textPlanExpDate = ViewBindings.findChildViewById(rootView, id);
      if (textPlanExpDate == null) {
        break missingId;
      }

      id = R.id.view_benefits_container;
      LinearLayout viewBenefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBenefitsContainer == null) {
        break missingId;
      }

      id = R.id.textBanner;
      AppCompatTextView textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.frameLayoutBanner;
      FrameLayout frameLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      AppCompatTextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textPlanDiscount;
      AppCompatTextView textPlanDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textPlanDiscount == null) {
        break missingId;
      }

      id = R.id.groupNonOperator;
      Group groupNonOperator = ViewBindings.findChildViewById(rootView, id);
      if (groupNonOperator == null) {
        break missingId;
      }

      id = R.id.imageGoogleInApp;
      AppCompatImageView imageGoogleInApp = ViewBindings.findChildViewById(rootView, id);
      if (imageGoogleInApp == null) {
        break missingId;
      }

      id = R.id.imageStc;
      AppCompatImageView imageStc = ViewBindings.findChildViewById(rootView, id);
      if (imageStc == null) {
        break missingId;
      }

      id = R.id.imageOoredo;
      AppCompatImageView imageOoredo = ViewBindings.findChildViewById(rootView, id);
      if (imageOoredo == null) {
        break missingId;
      }

      id = R.id.imageDuUAE;
      AppCompatImageView imageDuUAE = ViewBindings.findChildViewById(rootView, id);
      if (imageDuUAE == null) {
        break missingId;
      }

      id = R.id.imageZainKuwait;
      AppCompatImageView imageZainKuwait = ViewBindings.findChildViewById(rootView, id);
      if (imageZainKuwait == null) {
        break missingId;
      }

      id = R.id.imageZainKsa;
      AppCompatImageView imageZainKsa = ViewBindings.findChildViewById(rootView, id);
      if (imageZainKsa == null) {
        break missingId;
      }

      id = R.id.imagEtisalatUae;
      AppCompatImageView imagEtisalatUae = ViewBindings.findChildViewById(rootView, id);
      if (imagEtisalatUae == null) {
        break missingId;
      }

      id = R.id.imagZainJor;
      AppCompatImageView imagZainJor = ViewBindings.findChildViewById(rootView, id);
      if (imagZainJor == null) {
        break missingId;
      }

      id = R.id.imageHuaweiInApp;
      AppCompatImageView imageHuaweiInApp = ViewBindings.findChildViewById(rootView, id);
      if (imageHuaweiInApp == null) {
        break missingId;
      }

      id = R.id.imageCard;
      AppCompatImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imagePayPal;
      AppCompatImageView imagePayPal = ViewBindings.findChildViewById(rootView, id);
      if (imagePayPal == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a FrameLayout throws
      // ClassCastException here, not the missing-view error.
      return new ItemPlansBinding((FrameLayout) rootView, cardViewPlan, textPlanTitle, textPlanDescription, textContentType, textPlanType, textPlanActualAmount, textPlanInterval, textPlanDiscountAmount, textPlanExpDate, viewBenefitsContainer, textBanner, frameLayoutBanner, textDiscount, textPlanDiscount, groupNonOperator, imageGoogleInApp, imageStc, imageOoredo, imageDuUAE, imageZainKuwait, imageZainKsa, imagEtisalatUae, imagZainJor, imageHuaweiInApp, imageCard, imagePayPal);
    }
    // Turns the failed id into its full resource name in package:id/entry form, ending in
    // id/textPlanTitle when that lookup failed, so the message is readable without decoding the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown, never returned as null, so callers get either a complete holder or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
