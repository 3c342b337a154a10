/*
 * Wraps the item_track_view layout, whose root is the single radio button, so binding needs no
 * child lookups and getRoot returns that button.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.melvebex.vlive.android.R;

public final class ItemTrackViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private ItemTrackViewBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_track_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackViewBinding bind(@NonNull View rootView) {
    // The parameter annotation is not enforced at run time, hence the explicit check; a non-null
    // root that is not an AppCompatRadioButton fails at the cast below with ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTrackViewBinding((AppCompatRadioButton) rootView);
  }
}
