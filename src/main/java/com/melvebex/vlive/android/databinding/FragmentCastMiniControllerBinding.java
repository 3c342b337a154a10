/*
 * Binds the cast mini-controller layout by inflating its contents straight into the given parent.
 * The binding's root is that parent itself, and no child views are bound.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvebex.vlive.android.R;

public final class FragmentCastMiniControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentCastMiniControllerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is not enforced at run time, and a null parent would
    // make the inflater create a detached view that is then lost.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the content. Its return value is
    // ignored because parent is used as the root.
    inflater.inflate(R.layout.fragment_cast_mini_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentCastMiniControllerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentCastMiniControllerBinding(rootView);
  }
}
