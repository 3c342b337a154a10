/*
 * Binds the dialog_payment_success layout: a status image, close button and title, a detail area
 * with several text views and a poster, a Group, and two action buttons. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves all fourteen children under the
 * root in declaration order. Only when every lookup succeeds is a binding built with the root cast
 * to ConstraintLayout; otherwise bind throws a NullPointerException naming the first absent id, so
 * every public field of a returned binding is non-null.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Holds typed references to the views of R.layout.dialog_payment_success.
 */
public final class DialogPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camelCase, while some layout ids are snake_case, so this field comes from the
   * id image_payment_status.
   */
  @NonNull
  public final AppCompatImageView imagePaymentStatus;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final LinearLayout contentDetailView;

  @NonNull
  public final AppCompatTextView textSubscriptionType;

  @NonNull
  public final AppCompatTextView textContentType;

  @NonNull
  public final AppCompatTextView textSubscriptionDays;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textSeeMore;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final AppCompatTextView contentTitle;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references; it
   * is looked up under the root like any other child.
   */
  @NonNull
  public final Group groupPurchase;

  @NonNull
  public final AppCompatButton buttonContinueWatch;

  @NonNull
  public final AppCompatButton buttonTryAgain;

  /**
   * Private, so the only way to get an instance is bind, which fills every parameter only after
   * its lookup returned non-null.
   */
  private DialogPaymentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imagePaymentStatus, @NonNull AppCompatImageButton imageButtonClose, @NonNull AppCompatTextView textTitle, @NonNull LinearLayout contentDetailView, @NonNull AppCompatTextView textSubscriptionType, @NonNull AppCompatTextView textContentType, @NonNull AppCompatTextView textSubscriptionDays, @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textSeeMore, @NonNull AppCompatImageView imagePoster, @NonNull AppCompatTextView contentTitle, @NonNull Group groupPurchase, @NonNull AppCompatButton buttonContinueWatch, @NonNull AppCompatButton buttonTryAgain) {
    this.rootView = rootView;
    this.imagePaymentStatus = imagePaymentStatus;
    this.imageButtonClose = imageButtonClose;
    this.textTitle = textTitle;
    this.contentDetailView = contentDetailView;
    this.textSubscriptionType = textSubscriptionType;
    this.textContentType = textContentType;
    this.textSubscriptionDays = textSubscriptionDays;
    this.textDescription = textDescription;
    this.textSeeMore = textSeeMore;
    this.imagePoster = imagePoster;
    this.contentTitle = contentTitle;
    this.groupPurchase = groupPurchase;
    this.buttonContinueWatch = buttonContinueWatch;
    this.buttonTryAgain = buttonTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id used is image_payment_status rather than the field name, so a missing view is
      // reported as image_payment_status in the exception.
      id = R.id.image_payment_status;
      AppCompatImageView imagePaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentStatus == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // contentDetailView is a LinearLayout found by id like the text views; only the views
      // declared here are checked, and any other children of it are not.
      id = R.id.contentDetailView;
      LinearLayout contentDetailView = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailView == null) {
        break missingId;
      }

      id = R.id.textSubscriptionType;
      AppCompatTextView textSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionType == null) {
        break missingId;
      }

      id = R.id.textContentType;
      AppCompatTextView textContentType = ViewBindings.findChildViewById(rootView, id);
      if (textContentType == null) {
        break missingId;
      }

      id = R.id.textSubscriptionDays;
      AppCompatTextView textSubscriptionDays = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionDays == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textSeeMore;
      AppCompatTextView textSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMore == null) {
        break missingId;
      }

      id = R.id.imagePoster;
      AppCompatImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      // The Group is required just like the visible views: if the layout lacks groupPurchase, bind
      // throws even though everything before it was found.
      id = R.id.groupPurchase;
      Group groupPurchase = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchase == null) {
        break missingId;
      }

      // The id is button_continue_watch, so the exception names that id and not
      // buttonContinueWatch when this view is missing.
      id = R.id.button_continue_watch;
      AppCompatButton buttonContinueWatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueWatch == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      AppCompatButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; swapping two views of the
      // same type, such as two AppCompatTextViews, would compile but bind the wrong views to the
      // fields.
      return new DialogPaymentSuccessBinding((ConstraintLayout) rootView, imagePaymentStatus, imageButtonClose, textTitle, contentDetailView, textSubscriptionType, textContentType, textSubscriptionDays, textDescription, textSeeMore, imagePoster, contentTitle, groupPurchase, buttonContinueWatch, buttonTryAgain);
    }
    // Only reached by a break, so id names the first missing view in lookup order: if both
    // textTitle and buttonTryAgain are absent, only textTitle is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
