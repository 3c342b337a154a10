/*
 * Binds the fragment_add_device_mobile layout to nineteen typed child-view fields and its
 * ConstraintLayout root. Inflation and binding are split: the inflate overloads only create the
 * view tree and optionally attach it, while bind resolves every id in sequence and calls the
 * private constructor once all nineteen are found. If a lookup fails, the remaining ones are
 * skipped and bind throws a NullPointerException carrying the resource name of that id, so a
 * returned binding always has every field set.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;
import com.mukesh.OtpView;

/**
 * Each field is final and set once in the constructor, so a binding keeps pointing at the views of
 * one inflation even if the hierarchy changes later.
 */
public final class FragmentAddDeviceMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final AppCompatButton buttonGeneratePairingKey;

  @NonNull
  public final AppCompatImageButton buttonReload;

  @NonNull
  public final AppCompatCheckedTextView checkedViewConsole;

  @NonNull
  public final AppCompatCheckedTextView checkedViewSBT;

  @NonNull
  public final AppCompatCheckedTextView checkedViewTv;

  @NonNull
  public final AppCompatTextView editPairingKey;

  /**
   * newPairPin and oldPairPin are ConstraintLayout Group helpers; bind looks them up and requires
   * them like ordinary views.
   */
  @NonNull
  public final Group newPairPin;

  @NonNull
  public final Group oldPairPin;

  /**
   * OtpView comes from the com.mukesh library; bind needs the layout to declare that exact class
   * under this id, or the assignment cast fails.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatImageView pinpairingImg;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AppCompatTextView textHelp;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final AppCompatTextView textLabelInstall;

  @NonNull
  public final AppCompatTextView textNewLabel;

  @NonNull
  public final AppCompatTextView textSupportedDevice;

  @NonNull
  public final AppCompatTextView textToggleOldNew;

  /**
   * Argument order follows the lookup order in bind; the constructor adds no checks, so every
   * guarantee about the fields comes from bind.
   */
  private FragmentAddDeviceMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull AppCompatButton buttonContinue,
      @NonNull AppCompatButton buttonGeneratePairingKey,
      @NonNull AppCompatImageButton buttonReload,
      @NonNull AppCompatCheckedTextView checkedViewConsole,
      @NonNull AppCompatCheckedTextView checkedViewSBT,
      @NonNull AppCompatCheckedTextView checkedViewTv, @NonNull AppCompatTextView editPairingKey,
      @NonNull Group newPairPin, @NonNull Group oldPairPin, @NonNull OtpView otpView,
      @NonNull AppCompatImageView pinpairingImg, @NonNull ProgressBar progressCircular,
      @NonNull AppCompatTextView textHelp, @NonNull AppCompatTextView textLabel,
      @NonNull AppCompatTextView textLabelInstall, @NonNull AppCompatTextView textNewLabel,
      @NonNull AppCompatTextView textSupportedDevice, @NonNull AppCompatTextView textToggleOldNew) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonContinue = buttonContinue;
    this.buttonGeneratePairingKey = buttonGeneratePairingKey;
    this.buttonReload = buttonReload;
    this.checkedViewConsole = checkedViewConsole;
    this.checkedViewSBT = checkedViewSBT;
    this.checkedViewTv = checkedViewTv;
    this.editPairingKey = editPairingKey;
    this.newPairPin = newPairPin;
    this.oldPairPin = oldPairPin;
    this.otpView = otpView;
    this.pinpairingImg = pinpairingImg;
    this.progressCircular = progressCircular;
    this.textHelp = textHelp;
    this.textLabel = textLabel;
    this.textLabelInstall = textLabelInstall;
    this.textNewLabel = textNewLabel;
    this.textSupportedDevice = textSupportedDevice;
    this.textToggleOldNew = textToggleOldNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout because bind casts it.
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no parent layout params are generated and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; the
    // addView below covers attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_device_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree carrying these ids with these types, not only one from inflate; the
   * root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentAddDeviceMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids may be snake_case, as button_close here, while the field is camelCase; the lookup uses
      // the layout's spelling. Setting id before each find keeps the error message pointing at the
      // view that failed.
      id = R.id.button_close;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonGeneratePairingKey;
      AppCompatButton buttonGeneratePairingKey = ViewBindings.findChildViewById(rootView, id);
      if (buttonGeneratePairingKey == null) {
        break missingId;
      }

      id = R.id.buttonReload;
      AppCompatImageButton buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.checkedViewConsole;
      AppCompatCheckedTextView checkedViewConsole = ViewBindings.findChildViewById(rootView, id);
      if (checkedViewConsole == null) {
        break missingId;
      }

      id = R.id.checkedViewSBT;
      AppCompatCheckedTextView checkedViewSBT = ViewBindings.findChildViewById(rootView, id);
      if (checkedViewSBT == null) {
        break missingId;
      }

      id = R.id.checkedViewTv;
      AppCompatCheckedTextView checkedViewTv = ViewBindings.findChildViewById(rootView, id);
      if (checkedViewTv == null) {
        break missingId;
      }

      id = R.id.editPairingKey;
      AppCompatTextView editPairingKey = ViewBindings.findChildViewById(rootView, id);
      if (editPairingKey == null) {
        break missingId;
      }

      id = R.id.new_pair_pin;
      Group newPairPin = ViewBindings.findChildViewById(rootView, id);
      if (newPairPin == null) {
        break missingId;
      }

      id = R.id.old_pair_pin;
      Group oldPairPin = ViewBindings.findChildViewById(rootView, id);
      if (oldPairPin == null) {
        break missingId;
      }

      id = R.id.otpView;
      // If this lookup fails after the first ten succeeded, id holds R.id.otpView, the eight later
      // lookups are skipped, and the exception names this id.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.pinpairing_img;
      AppCompatImageView pinpairingImg = ViewBindings.findChildViewById(rootView, id);
      if (pinpairingImg == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      // ProgressBar is the only android.widget type bound here; its lookup follows the same rule
      // as the rest.
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.text_help;
      AppCompatTextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.textLabel;
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.textLabelInstall;
      AppCompatTextView textLabelInstall = ViewBindings.findChildViewById(rootView, id);
      if (textLabelInstall == null) {
        break missingId;
      }

      id = R.id.textNewLabel;
      AppCompatTextView textNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textNewLabel == null) {
        break missingId;
      }

      id = R.id.textSupportedDevice;
      AppCompatTextView textSupportedDevice = ViewBindings.findChildViewById(rootView, id);
      if (textSupportedDevice == null) {
        break missingId;
      }

      id = R.id.textToggleOldNew;
      AppCompatTextView textToggleOldNew = ViewBindings.findChildViewById(rootView, id);
      if (textToggleOldNew == null) {
        break missingId;
      }

      // Only reached when none of the nineteen lookups broke out, so no argument here is null.
      return new FragmentAddDeviceMobileBinding((ConstraintLayout) rootView, buttonClose,
          buttonContinue, buttonGeneratePairingKey, buttonReload, checkedViewConsole,
          checkedViewSBT, checkedViewTv, editPairingKey, newPairPin, oldPairPin, otpView,
          pinpairingImg, progressCircular, textHelp, textLabel, textLabelInstall, textNewLabel,
          textSupportedDevice, textToggleOldNew);
    }
    // getResourceName gives the full name of the failing id, such as one ending in id/otpView,
    // rather than its bare integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails at once with NullPointerException instead of returning a half-filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
