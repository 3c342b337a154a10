/*
 * Holds typed references to the views of the activity_payment layout, which are found once at bind
 * time so callers can use final fields instead of repeated lookups. Both inflate overloads inflate
 * the layout without attaching it, add it to the parent only on request, and hand the root to
 * bind, which is where all lookups happen. bind checks the ids in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name; otherwise it passes the views
 * to the private constructor. The root must be a ScrollView, and because it is cast rather than
 * looked up, it also fills layoutMain.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melvebex.vlive.android.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once from the view tree bind was given.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton buttonApplyCoupon;

  @NonNull
  public final AppCompatButton buttonPay;

  @NonNull
  public final AppCompatEditText editTextCoupon;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final Guideline guidelineCoupon;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imagePoster;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * it by id.
   */
  @NonNull
  public final ScrollView layoutMain;

  @NonNull
  public final ConstraintLayout layoutPlanTitle;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RadioGroup radioGroupQuality;

  @NonNull
  public final RecyclerView recyclerViewPaymentGateway;

  @NonNull
  public final RecyclerView recyclerViewPaymentOption;

  @NonNull
  public final AppCompatTextView renewalMessage;

  @NonNull
  public final AppCompatTextView textAmount;

  @NonNull
  public final AppCompatTextView textAutoRenew;

  @NonNull
  public final AppCompatTextView textCost;

  @NonNull
  public final AppCompatTextView textCostLabel;

  @NonNull
  public final AppCompatTextView textCouponAppliedMessage;

  @NonNull
  public final AppCompatTextView textDiscount;

  @NonNull
  public final AppCompatTextView textDiscountLabel;

  @NonNull
  public final AppCompatTextView textLabelSelectPayment;

  @NonNull
  public final AppCompatTextView textOR;

  @NonNull
  public final AppCompatTextView textPlanTitle;

  @NonNull
  public final AppCompatTextView textPlanValidity;

  @NonNull
  public final AppCompatTextView textTotal;

  @NonNull
  public final AppCompatTextView textTotalLabel;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDivider;

  private ActivityPaymentBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrier, @NonNull AppCompatButton buttonApplyCoupon,
      @NonNull AppCompatButton buttonPay, @NonNull AppCompatEditText editTextCoupon,
      @NonNull Group groupContent, @NonNull Guideline guidelineCoupon,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineMainStart, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView imagePoster, @NonNull ScrollView layoutMain,
      @NonNull ConstraintLayout layoutPlanTitle, @NonNull ConstraintLayout layoutRoot,
      @NonNull ProgressBar progressCircular, @NonNull RadioGroup radioGroupQuality,
      @NonNull RecyclerView recyclerViewPaymentGateway,
      @NonNull RecyclerView recyclerViewPaymentOption,
      @NonNull AppCompatTextView renewalMessage, @NonNull AppCompatTextView textAmount,
      @NonNull AppCompatTextView textAutoRenew, @NonNull AppCompatTextView textCost,
      @NonNull AppCompatTextView textCostLabel, @NonNull AppCompatTextView textCouponAppliedMessage,
      @NonNull AppCompatTextView textDiscount, @NonNull AppCompatTextView textDiscountLabel,
      @NonNull AppCompatTextView textLabelSelectPayment, @NonNull AppCompatTextView textOR,
      @NonNull AppCompatTextView textPlanTitle, @NonNull AppCompatTextView textPlanValidity,
      @NonNull AppCompatTextView textTotal, @NonNull AppCompatTextView textTotalLabel,
      @NonNull AppCompatTextView titleTextView, @NonNull Toolbar toolbar, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.buttonApplyCoupon = buttonApplyCoupon;
    this.buttonPay = buttonPay;
    this.editTextCoupon = editTextCoupon;
    this.groupContent = groupContent;
    this.guidelineCoupon = guidelineCoupon;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.guidelineStart = guidelineStart;
    this.imagePoster = imagePoster;
    this.layoutMain = layoutMain;
    this.layoutPlanTitle = layoutPlanTitle;
    this.layoutRoot = layoutRoot;
    this.progressCircular = progressCircular;
    this.radioGroupQuality = radioGroupQuality;
    this.recyclerViewPaymentGateway = recyclerViewPaymentGateway;
    this.recyclerViewPaymentOption = recyclerViewPaymentOption;
    this.renewalMessage = renewalMessage;
    this.textAmount = textAmount;
    this.textAutoRenew = textAutoRenew;
    this.textCost = textCost;
    this.textCostLabel = textCostLabel;
    this.textCouponAppliedMessage = textCouponAppliedMessage;
    this.textDiscount = textDiscount;
    this.textDiscountLabel = textDiscountLabel;
    this.textLabelSelectPayment = textLabelSelectPayment;
    this.textOR = textOR;
    this.textPlanTitle = textPlanTitle;
    this.textPlanValidity = textPlanValidity;
    this.textTotal = textTotal;
    this.textTotalLabel = textTotalLabel;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower ScrollView return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-specific layout params, and the caller must
    // place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent; the parent is still passed so the root's layout params are generated for that
    // parent type.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; on a miss it keeps that value, so the error path
    // after the block names exactly the view that was not found.
    int id;
    // Labeled block used as a jump target: each break lands on the error path below, while full
    // success returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // if the found view is not the declared type, this assignment fails with a
      // ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button_apply_coupon;
      AppCompatButton buttonApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyCoupon == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      AppCompatButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.editTextCoupon;
      AppCompatEditText editTextCoupon = ViewBindings.findChildViewById(rootView, id);
      if (editTextCoupon == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.guidelineCoupon;
      Guideline guidelineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCoupon == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineMainEnd;
      Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainEnd == null) {
        break missingId;
      }

      id = R.id.guidelineMainStart;
      Guideline guidelineMainStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainStart == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imagePoster;
      AppCompatImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      // The id search covers only views below rootView, so the root itself is cast directly; a
      // root of any other type throws a ClassCastException here.
      ScrollView layoutMain = (ScrollView) rootView;

      id = R.id.layoutPlanTitle;
      ConstraintLayout layoutPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanTitle == null) {
        break missingId;
      }

      // Despite its name, this is a descendant found by id and is separate from the ScrollView
      // held in rootView.
      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.radioGroupQuality;
      RadioGroup radioGroupQuality = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupQuality == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaymentGateway;
      RecyclerView recyclerViewPaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentGateway == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaymentOption;
      RecyclerView recyclerViewPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentOption == null) {
        break missingId;
      }

      id = R.id.renewalMessage;
      AppCompatTextView renewalMessage = ViewBindings.findChildViewById(rootView, id);
      if (renewalMessage == null) {
        break missingId;
      }

      id = R.id.textAmount;
      AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textAutoRenew;
      AppCompatTextView textAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (textAutoRenew == null) {
        break missingId;
      }

      id = R.id.textCost;
      AppCompatTextView textCost = ViewBindings.findChildViewById(rootView, id);
      if (textCost == null) {
        break missingId;
      }

      id = R.id.textCostLabel;
      AppCompatTextView textCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCostLabel == null) {
        break missingId;
      }

      id = R.id.textCouponAppliedMessage;
      AppCompatTextView textCouponAppliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (textCouponAppliedMessage == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      AppCompatTextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textDiscountLabel;
      AppCompatTextView textDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountLabel == null) {
        break missingId;
      }

      id = R.id.textLabelSelectPayment;
      AppCompatTextView textLabelSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (textLabelSelectPayment == null) {
        break missingId;
      }

      id = R.id.textOR;
      AppCompatTextView textOR = ViewBindings.findChildViewById(rootView, id);
      if (textOR == null) {
        break missingId;
      }

      id = R.id.textPlanTitle;
      AppCompatTextView textPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlanTitle == null) {
        break missingId;
      }

      id = R.id.textPlanValidity;
      AppCompatTextView textPlanValidity = ViewBindings.findChildViewById(rootView, id);
      if (textPlanValidity == null) {
        break missingId;
      }

      id = R.id.textTotal;
      AppCompatTextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textTotalLabel;
      AppCompatTextView textTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTotalLabel == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the first parameter,
      // so rootView and layoutMain receive the same object.
      return new ActivityPaymentBinding((ScrollView) rootView, appBarLayout, barrier,
          buttonApplyCoupon, buttonPay, editTextCoupon, groupContent, guidelineCoupon, guidelineEnd,
          guidelineMainEnd, guidelineMainStart, guidelineStart, imagePoster, layoutMain,
          layoutPlanTitle, layoutRoot, progressCircular, radioGroupQuality,
          recyclerViewPaymentGateway, recyclerViewPaymentOption, renewalMessage, textAmount,
          textAutoRenew, textCost, textCostLabel, textCouponAppliedMessage, textDiscount,
          textDiscountLabel, textLabelSelectPayment, textOR, textPlanTitle, textPlanValidity,
          textTotal, textTotalLabel, titleTextView, toolbar, viewDivider);
    }
    // Turns the numeric id into its full resource name, so a missing toolbar yields a name ending
    // in id/toolbar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException instead of a null field; because lookups stop at
    // the first miss, if both buttonPay and toolbar were absent, only buttonPay would be named,
    // since it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
