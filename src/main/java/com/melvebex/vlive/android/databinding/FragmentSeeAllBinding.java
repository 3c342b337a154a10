/*
 * Turns the fragment_see_all layout into a typed holder of its views. inflate builds the view tree
 * from the layout resource and passes it to bind. bind finds each required child by id and throws
 * as soon as one is absent. Every view found is kept in a final field, so callers reach it without
 * searching the tree again. getRoot returns the top-level ConstraintLayout for the host to
 * display.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melvebex.vlive.android.R;

/**
 * Instances come only from bind, because the constructor is private, so every non-null field has
 * been checked by the time an object exists.
 */
public final class FragmentSeeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imagePoster;

  /**
   * This field is a nested binding for an included layout rather than a raw view, and its own
   * children are reached through it.
   */
  @NonNull
  public final LayoutNoDataAvailableViewBinding noDataView;

  @NonNull
  public final RecyclerView recyclerViewGenreList;

  @NonNull
  public final SwipeRefreshLayout swipeSeeAllRefresh;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSeeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView imagePoster,
      @NonNull LayoutNoDataAvailableViewBinding noDataView,
      @NonNull RecyclerView recyclerViewGenreList,
      @NonNull SwipeRefreshLayout swipeSeeAllRefresh, @NonNull AppCompatTextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imagePoster = imagePoster;
    this.noDataView = noDataView;
    this.recyclerViewGenreList = recyclerViewGenreList;
    this.swipeSeeAllRefresh = swipeSeeAllRefresh;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent while leaving the
    // add to the next step. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each missing view breaks out of this labeled block to the throw below, with id still naming
    // that view. Success returns from inside, so the code after the block runs only on failure.
    // The lookups run in order, so only the first absent view is reported: if both titleTextView
    // and toolbar are missing, the message names titleTextView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_poster;
      AppCompatImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      // The include is looked up as a plain View and then wrapped in its own binding, which
      // resolves the included layout's children.
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      LayoutNoDataAvailableViewBinding binding_noDataView = LayoutNoDataAvailableViewBinding.bind(noDataView);

      id = R.id.recyclerViewGenreList;
      RecyclerView recyclerViewGenreList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGenreList == null) {
        break missingId;
      }

      id = R.id.swipeSeeAllRefresh;
      SwipeRefreshLayout swipeSeeAllRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeSeeAllRefresh == null) {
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

      // The cast throws ClassCastException when the root handed to bind is not a ConstraintLayout,
      // for example a view inflated from a different layout.
      return new FragmentSeeAllBinding((ConstraintLayout) rootView, appBarLayout, guidelineEnd,
          guidelineStart, imagePoster, binding_noDataView, recyclerViewGenreList,
          swipeSeeAllRefresh, titleTextView, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing toolbar produces a message
    // ending in com.melvebex.vlive.android:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
