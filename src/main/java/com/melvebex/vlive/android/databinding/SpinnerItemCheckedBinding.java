/*
 * Binds the checked spinner item layout in the same shape as the plain spinner item: a single
 * AppCompatTextView root that also serves as text1. bind null-checks and casts the root, and the
 * inflate methods produce that root from the layout first.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvebex.vlive.android.R;

public final class SpinnerItemCheckedBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text1;

  private SpinnerItemCheckedBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates without attaching; when attachToRoot is true, the non-null parent receives the view
    // through addView.
    View root = inflater.inflate(R.layout.spinner_item_checked, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemCheckedBinding bind(@NonNull View rootView) {
    // Raises a NullPointerException labelled rootView for a null argument, before either cast can
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here: text1 and the root refer to one view, so changes made through either
    // affect the same widget.
    AppCompatTextView text1 = (AppCompatTextView) rootView;

    return new SpinnerItemCheckedBinding((AppCompatTextView) rootView, text1);
  }
}
