/*
 * Gives typed, non-null references to the views of the fragment_plans layout, so callers look each
 * view up once instead of searching the tree repeatedly. The inflate overloads build the view tree
 * from that layout, attach it to a parent if asked, and then pass its root to bind. bind finds
 * every required child by id and builds the binding only when all of them exist; otherwise it
 * throws with the name of the first id it could not find. getRoot hands back the same root view
 * that bind received.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melvebex.vlive.android.R;

public final class FragmentPlansBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns it unchanged and the
   * field is never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowLeft;

  @NonNull
  public final ImageButton arrowRight;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonReActive;

  @NonNull
  public final Button buttonRenew;

  @NonNull
  public final Button buttonStartTrail;

  @NonNull
  public final Button buttonSubscribe;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final AppBarLayout planAppBarLayout;

  @NonNull
  public final AppCompatTextView textNoDataFound;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 viewPagerPlan;

  /**
   * Private, so instances come only from bind, and bind calls it only after all fourteen lookups
   * have succeeded; no argument can be null here.
   */
  private FragmentPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowLeft, @NonNull ImageButton arrowRight,
      @NonNull Button buttonCancel, @NonNull Button buttonReActive, @NonNull Button buttonRenew,
      @NonNull Button buttonStartTrail, @NonNull Button buttonSubscribe,
      @NonNull TabLayout pageIndicator, @NonNull AppBarLayout planAppBarLayout,
      @NonNull AppCompatTextView textNoDataFound, @NonNull AppCompatTextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull View viewDivider, @NonNull ViewPager2 viewPagerPlan) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.buttonCancel = buttonCancel;
    this.buttonReActive = buttonReActive;
    this.buttonRenew = buttonRenew;
    this.buttonStartTrail = buttonStartTrail;
    this.buttonSubscribe = buttonSubscribe;
    this.pageIndicator = pageIndicator;
    this.planAppBarLayout = planAppBarLayout;
    this.textNoDataFound = textNoDataFound;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
    this.viewPagerPlan = viewPagerPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout params computed from a
    // container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent rather than the layout's root, and bind needs the root; the parent is still passed so
    // the root's layout params are generated for that container.
    View root = inflater.inflate(R.layout.fragment_plans, parent, false);
    // Attaching is done by hand instead; a caller that passes true must also pass a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // failed; reaching the return means every view was found. Lookups run in field order, so if
    // both toolbar and view_divider are absent the error names toolbar.
    missingId: {
      id = R.id.arrow_left;
      ImageButton arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageButton arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonReActive;
      Button buttonReActive = ViewBindings.findChildViewById(rootView, id);
      if (buttonReActive == null) {
        break missingId;
      }

      id = R.id.buttonRenew;
      Button buttonRenew = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenew == null) {
        break missingId;
      }

      id = R.id.buttonStartTrail;
      Button buttonStartTrail = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartTrail == null) {
        break missingId;
      }

      id = R.id.buttonSubscribe;
      Button buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.planAppBarLayout;
      AppBarLayout planAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (planAppBarLayout == null) {
        break missingId;
      }

      id = R.id.text_no_data_found;
      AppCompatTextView textNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataFound == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_pager_plan;
      ViewPager2 viewPagerPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlan == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws a
      // ClassCastException rather than the missing-view error.
      return new FragmentPlansBinding((ConstraintLayout) rootView, arrowLeft, arrowRight,
          buttonCancel, buttonReActive, buttonRenew, buttonStartTrail, buttonSubscribe,
          pageIndicator, planAppBarLayout, textNoDataFound, titleTextView, toolbar, viewDivider,
          viewPagerPlan);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means bind and both inflate overloads never hand
    // out a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
