/*
 * Binds the fragment_otp layout to typed references for the OTP input, its two labels, the
 * duration and resend texts, and the ConstraintLayout helpers around them. Both inflate methods
 * end in bind, which checks eight children in a fixed order and builds the instance only when all
 * are present. Two fields are Group helpers, so code can change the visibility of whole sets of
 * views through them.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;
import com.mukesh.OtpView;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a virtual ConstraintLayout helper that positions against the edge of the views it
   * references. It is looked up like any child, so a missing barrier id fails bind just as a
   * missing text view would.
   */
  @NonNull
  public final Barrier barrierOtpLabel;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to each view it references
   * at once, here and in groupReceivedOtp below.
   */
  @NonNull
  public final Group groupNotReceivedOtp;

  @NonNull
  public final Group groupReceivedOtp;

  @NonNull
  public final AppCompatTextView labelNotReceivedOtp;

  @NonNull
  public final AppCompatTextView labelReceivedOtp;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatTextView textViewDuration;

  @NonNull
  public final AppCompatTextView textViewResend;

  private FragmentOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierOtpLabel,
      @NonNull Group groupNotReceivedOtp, @NonNull Group groupReceivedOtp,
      @NonNull AppCompatTextView labelNotReceivedOtp, @NonNull AppCompatTextView labelReceivedOtp,
      @NonNull OtpView otpView, @NonNull AppCompatTextView textViewDuration,
      @NonNull AppCompatTextView textViewResend) {
    this.rootView = rootView;
    this.barrierOtpLabel = barrierOtpLabel;
    this.groupNotReceivedOtp = groupNotReceivedOtp;
    this.groupReceivedOtp = groupReceivedOtp;
    this.labelNotReceivedOtp = labelNotReceivedOtp;
    this.labelReceivedOtp = labelReceivedOtp;
    this.otpView = otpView;
    this.textViewDuration = textViewDuration;
    this.textViewResend = textViewResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root. attachToParent true then calls
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.barrierOtpLabel;
      Barrier barrierOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierOtpLabel == null) {
        break missingId;
      }

      // Ids from here on are snake_case while the fields stay camelCase. A failure message names
      // the id, for example group_not_received_otp, not the field groupNotReceivedOtp.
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
      // OtpView comes from an external library. The found view is cast on assignment, so the
      // layout must declare this id with that class or the assignment throws ClassCastException.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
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

      // All eight lookups succeeded here, so the constructor gets only non-null views, and the
      // root is cast to ConstraintLayout.
      return new FragmentOtpBinding((ConstraintLayout) rootView, barrierOtpLabel,
          groupNotReceivedOtp, groupReceivedOtp, labelNotReceivedOtp, labelReceivedOtp, otpView,
          textViewDuration, textViewResend);
    }
    // Reached only through a break, with id holding the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
