/*
 * Binds item_device, a ConstraintLayout with three text views, two image views and a switch, to
 * typed public fields. Inflating goes through inflate, which hands the root to bind. bind checks
 * the six children in the order textDeviceInfo, imageIcon, switchEnable, imageDelete,
 * textDeviceCreatedDate, textDeviceActive and throws on the first one absent.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binds item_device.
 */
public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textDeviceInfo;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * A SwitchCompat, so its checked state can be read and set through the usual compound-button
   * methods; the binding itself attaches no listener.
   */
  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final AppCompatImageView imageDelete;

  @NonNull
  public final AppCompatTextView textDeviceCreatedDate;

  @NonNull
  public final AppCompatTextView textDeviceActive;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textDeviceInfo,
      @NonNull AppCompatImageView imageIcon,
      @NonNull SwitchCompat switchEnable,
      @NonNull AppCompatImageView imageDelete,
      @NonNull AppCompatTextView textDeviceCreatedDate,
      @NonNull AppCompatTextView textDeviceActive) {
    this.rootView = rootView;
    this.textDeviceInfo = textDeviceInfo;
    this.imageIcon = imageIcon;
    this.switchEnable = switchEnable;
    this.imageDelete = imageDelete;
    this.textDeviceCreatedDate = textDeviceCreatedDate;
    this.textDeviceActive = textDeviceActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true makes the next line add the
    // root, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the failed id. For example, with
    // switchEnable and imageDelete both missing, the message names switchEnable.
    int id;
    missingId: {
      id = R.id.textDeviceInfo;
      AppCompatTextView textDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceInfo == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.switchEnable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      AppCompatImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.textDeviceCreatedDate;
      AppCompatTextView textDeviceCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceCreatedDate == null) {
        break missingId;
      }

      id = R.id.textDeviceActive;
      AppCompatTextView textDeviceActive = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceActive == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root. The argument order must match the
      // constructor, where fields of the same type, such as textDeviceCreatedDate and
      // textDeviceActive, could be swapped without a compile error.
      return new ItemDeviceBinding((ConstraintLayout) rootView, textDeviceInfo, imageIcon, switchEnable, imageDelete, textDeviceCreatedDate, textDeviceActive);
    }
    // getResourceName converts the numeric id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
