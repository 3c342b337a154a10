/*
 * Wraps the root of the exo_list_divider layout in a binding that holds no child view references.
 * The inflate overloads build the view tree and hand its root to bind, which only rejects null and
 * casts the root to ConstraintLayout.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvebex.vlive.android.R;

public final class ExoListDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ExoListDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, while a non-null parent
    // still supplies matching layout params; attaching happens next only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.exo_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoListDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExoListDividerBinding((ConstraintLayout) rootView);
  }
}
