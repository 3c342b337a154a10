/*
 * Binds the layout R.layout.dialog_verify_otp to fourteen typed view fields and its
 * ConstraintLayout root. The one-argument inflate forwards to the three-argument one, which
 * inflates the layout, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each view by id in a fixed order and stops at the first absent one with an exception naming it.
 * Only when all are present does it call the private constructor, so every field of a binding is
 * set and non-null.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;
import com.mukesh.OtpView;

public final class DialogVerifyOtpBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonVerify;

  /**
   * Group visibility is applied to every view the Group references. Toggling groupNotReceivedOtp
   * and groupReceivedOtp switches their member views as two sets.
   */
  @NonNull
  public final Group groupNotReceivedOtp;

  @NonNull
  public final Group groupReceivedOtp;

  /**
   * A Guideline is an invisible anchor for constraints. Repositioning it at runtime moves the
   * views constrained to it.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView imageButtonClose;

  @NonNull
  public final AppCompatTextView labelDescription;

  @NonNull
  public final AppCompatTextView labelNotReceivedOtp;

  @NonNull
  public final AppCompatTextView labelReceivedOtp;

  /**
   * OtpView is not an AndroidX widget, but bind resolves it the same way as the others. The view
   * at this id must be an OtpView, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatTextView textNoInternet;

  @NonNull
  public final AppCompatTextView textTitleLabel;

  @NonNull
  public final AppCompatTextView textViewDuration;

  @NonNull
  public final AppCompatTextView textViewResend;

  @NonNull
  public final TextView tvSkip;

  /**
   * Called only from bind once all fourteen lookups succeeded. Parameters are matched by position,
   * and many share AppCompatTextView, so the order in the bind call must follow this list exactly
   * or views would be bound to the wrong fields without any compile error.
   */
  private DialogVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonVerify, @NonNull Group groupNotReceivedOtp,
      @NonNull Group groupReceivedOtp, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView imageButtonClose, @NonNull AppCompatTextView labelDescription,
      @NonNull AppCompatTextView labelNotReceivedOtp, @NonNull AppCompatTextView labelReceivedOtp,
      @NonNull OtpView otpView, @NonNull AppCompatTextView textNoInternet,
      @NonNull AppCompatTextView textTitleLabel, @NonNull AppCompatTextView textViewDuration,
      @NonNull AppCompatTextView textViewResend, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.groupNotReceivedOtp = groupNotReceivedOtp;
    this.groupReceivedOtp = groupReceivedOtp;
    this.guidelineTop = guidelineTop;
    this.imageButtonClose = imageButtonClose;
    this.labelDescription = labelDescription;
    this.labelNotReceivedOtp = labelNotReceivedOtp;
    this.labelReceivedOtp = labelReceivedOtp;
    this.otpView = otpView;
    this.textNoInternet = textNoInternet;
    this.textTitleLabel = textTitleLabel;
    this.textViewDuration = textViewDuration;
    this.textViewResend = textViewResend;
    this.tvSkip = tvSkip;
  }

  /**
   * On the inflate paths this is the inflated layout root, not the parent it may have been added
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent-derived
   * layout parameters.
   */
  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is used even when attaching is requested, because with true the inflater returns
    // parent rather than the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_verify_otp, parent, false);
    if (attachToParent) {
      // Attaching is done here instead. A true attachToParent with a null parent throws at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups below is alphabetical by field name. If both otpView and tvSkip
    // were missing, only otpView would be reported.
    missingId: {
      id = R.id.buttonVerify;
      // The generic result is cast at this assignment, so an id on a view of a different class
      // throws ClassCastException before the null check.
      AppCompatButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.group_not_received_otp;
      Group groupNotReceivedOtp = ViewBindings.findChildViewById(rootView, id);
      if (groupNotReceivedOtp == null) {
        break missingId;
      }

      id = R.id.group_received_otp;
      Group groupReceivedOtp = ViewBindings.findChildViewById(rootView, id);
      if (groupReceivedOtp == null) {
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

      id = R.id.label_not_received_otp;
      AppCompatTextView labelNotReceivedOtp = ViewBindings.findChildViewById(rootView, id);
      if (labelNotReceivedOtp == null) {
        break missingId;
      }

      id = R.id.label_received_otp;
      AppCompatTextView labelReceivedOtp = ViewBindings.findChildViewById(rootView, id);
      if (labelReceivedOtp == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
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

      id = R.id.text_view_duration;
      AppCompatTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.text_view_resend;
      AppCompatTextView textViewResend = ViewBindings.findChildViewById(rootView, id);
      if (textViewResend == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeded. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than a missing-view
      // message.
      return new DialogVerifyOtpBinding((ConstraintLayout) rootView, buttonVerify,
          groupNotReceivedOtp, groupReceivedOtp, guidelineTop, imageButtonClose, labelDescription,
          labelNotReceivedOtp, labelReceivedOtp, otpView, textNoInternet, textTitleLabel,
          textViewDuration, textViewResend, tvSkip);
    }
    // Turns the id of the failed lookup into its package:type/entry name; for example, it ends in
    // id/textNoInternet when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
