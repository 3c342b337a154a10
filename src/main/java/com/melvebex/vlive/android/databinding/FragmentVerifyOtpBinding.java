/*
 * Binds the views of the fragment_verify_otp layout, a ConstraintLayout-rooted one-time-code
 * screen, to typed public fields. inflate builds the view tree from the layout and then hands its
 * root to bind; bind can also be used alone on an existing view. bind resolves eighteen children
 * by id in a fixed order, stopping at the first missing one with a NullPointerException that
 * carries that id's resource name. An instance is built only when all lookups succeed, so its
 * fields are never null. Besides ordinary widgets, the fields include ConstraintLayout helpers (a
 * Barrier, two Groups and a Guideline) and an OtpView.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melvebex.vlive.android.R;
import com.mukesh.OtpView;

public final class FragmentVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier takes its position from the edges of the views it references, so constraints on it
   * move with whichever of those views is widest or tallest.
   */
  @NonNull
  public final Barrier barrierOtpLabel;

  @NonNull
  public final AppCompatImageButton buttonBack;

  /**
   * This field is typed as a plain TextView, so only TextView members are available on it without
   * a cast, whatever its layout class is.
   */
  @NonNull
  public final TextView buttonChange;

  @NonNull
  public final AppCompatButton buttonVerify;

  @NonNull
  public final AppCompatEditText editUser;

  /**
   * A Group has no visual content of its own; setting its visibility applies to all the views it
   * references. This lets one call show or hide a whole block.
   */
  @NonNull
  public final Group groupNotReceivedOtp;

  @NonNull
  public final Group groupReceivedOtp;

  /**
   * A Guideline is an invisible positioning line that other views constrain to; it is never drawn.
   */
  @NonNull
  public final Guideline guidelineTop;

  /**
   * A TextInputLayout wraps the editUser field. Hint and error display go through this wrapper,
   * while the text itself is on editUser.
   */
  @NonNull
  public final TextInputLayout inputUser;

  @NonNull
  public final AppCompatTextView labelDescription;

  @NonNull
  public final AppCompatTextView labelNotReceivedOtp;

  @NonNull
  public final AppCompatTextView labelReceivedOtp;

  /**
   * This field is the OtpView from the imported library, bound like any other child by its id.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatTextView textNoInternet;

  @NonNull
  public final AppCompatTextView textOtpReceiveMessage;

  @NonNull
  public final AppCompatTextView textTitleLabel;

  @NonNull
  public final AppCompatTextView textViewDuration;

  @NonNull
  public final AppCompatTextView textViewResend;

  private FragmentVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierOtpLabel, @NonNull AppCompatImageButton buttonBack,
      @NonNull TextView buttonChange, @NonNull AppCompatButton buttonVerify,
      @NonNull AppCompatEditText editUser, @NonNull Group groupNotReceivedOtp,
      @NonNull Group groupReceivedOtp, @NonNull Guideline guidelineTop,
      @NonNull TextInputLayout inputUser, @NonNull AppCompatTextView labelDescription,
      @NonNull AppCompatTextView labelNotReceivedOtp, @NonNull AppCompatTextView labelReceivedOtp,
      @NonNull OtpView otpView, @NonNull AppCompatTextView textNoInternet,
      @NonNull AppCompatTextView textOtpReceiveMessage, @NonNull AppCompatTextView textTitleLabel,
      @NonNull AppCompatTextView textViewDuration, @NonNull AppCompatTextView textViewResend) {
    this.rootView = rootView;
    this.barrierOtpLabel = barrierOtpLabel;
    this.buttonBack = buttonBack;
    this.buttonChange = buttonChange;
    this.buttonVerify = buttonVerify;
    this.editUser = editUser;
    this.groupNotReceivedOtp = groupNotReceivedOtp;
    this.groupReceivedOtp = groupReceivedOtp;
    this.guidelineTop = guidelineTop;
    this.inputUser = inputUser;
    this.labelDescription = labelDescription;
    this.labelNotReceivedOtp = labelNotReceivedOtp;
    this.labelReceivedOtp = labelReceivedOtp;
    this.otpView = otpView;
    this.textNoInternet = textNoInternet;
    this.textOtpReceiveMessage = textOtpReceiveMessage;
    this.textTitleLabel = textTitleLabel;
    this.textViewDuration = textViewDuration;
    this.textViewResend = textViewResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the root are not turned into layout params, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so the inflate call always returns the layout's
    // root, which is what bind needs. If attachToParent is true, a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyOtpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow this order, and id is overwritten before each one. If, say, buttonBack is
      // found but buttonChange is not, the loop breaks with id equal to R.id.buttonChange, and no
      // later views are searched.
      id = R.id.barrierOtpLabel;
      Barrier barrierOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierOtpLabel == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonChange;
      TextView buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.buttonVerify;
      AppCompatButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.editUser;
      AppCompatEditText editUser = ViewBindings.findChildViewById(rootView, id);
      if (editUser == null) {
        break missingId;
      }

      // Some ids in this layout use snake_case and others camelCase. The field names are camelCase
      // either way, so match the R.id name, not the field name, when renaming in the layout.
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

      id = R.id.inputUser;
      TextInputLayout inputUser = ViewBindings.findChildViewById(rootView, id);
      if (inputUser == null) {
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

      id = R.id.textOtpReceiveMessage;
      AppCompatTextView textOtpReceiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (textOtpReceiveMessage == null) {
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

      // Reached only when all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentVerifyOtpBinding((ConstraintLayout) rootView, barrierOtpLabel, buttonBack,
          buttonChange, buttonVerify, editUser, groupNotReceivedOtp, groupReceivedOtp,
          guidelineTop, inputUser, labelDescription, labelNotReceivedOtp, labelReceivedOtp,
          otpView, textNoInternet, textOtpReceiveMessage, textTitleLabel, textViewDuration,
          textViewResend);
    }
    // This runs only after a break. It converts the failing id into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
