/*
 * Binds the walk-through layout: a LinearLayout root holding two material buttons, a ViewPager and
 * the ViewPagerIndicator custom view. bind finds the four children in order and returns the
 * binding only when all of them exist; otherwise it throws with the name of the first absent id.
 * Nothing here links the pager to the indicator, so ViewPagerIndicator.setUpIndicator has to be
 * called with viewPager before the dots follow the pages.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.melvebex.vlive.android.R;
import com.melvebex.vlive.android.base.widget.ViewPagerIndicator;

/**
 * Holds the views of the walk-through screen layout so they are looked up only once.
 */
public final class ActivityWalkThroughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDiscover;

  @NonNull
  public final MaterialButton buttonTryNow;

  /**
   * An androidx ViewPager, which is the type setUpIndicator accepts.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * A custom view from this app's widget package; the layout has to declare it by its fully
   * qualified class name for inflation to create this type.
   */
  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  private ActivityWalkThroughBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDiscover, @NonNull MaterialButton buttonTryNow,
      @NonNull ViewPager viewPager, @NonNull ViewPagerIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.buttonDiscover = buttonDiscover;
    this.buttonTryNow = buttonTryNow;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the LinearLayout root as the returned view.
    View root = inflater.inflate(R.layout.activity_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkThroughBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonDiscover;
      MaterialButton buttonDiscover = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscover == null) {
        break missingId;
      }

      id = R.id.buttonTryNow;
      MaterialButton buttonTryNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryNow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      // The generic lookup takes ViewPagerIndicator from the variable's type, so a different view
      // class under this id would fail the cast.
      ViewPagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      return new ActivityWalkThroughBinding((LinearLayout) rootView, buttonDiscover, buttonTryNow,
          viewPager, viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
