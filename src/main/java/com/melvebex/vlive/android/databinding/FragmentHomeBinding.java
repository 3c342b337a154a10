/*
 * Gives typed access to the fragment_home layout. Its root is a SwipeRefreshLayout, and a nested
 * scroll view, a linear layout and a media route button sit among its descendants. bind looks up
 * those three by ID in that order and throws a NullPointerException naming the first one absent.
 * The refresh layout needs no lookup because it is the root itself. inflate always inflates
 * detached and attaches to a parent only on request.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutHome;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same object as rootView, so getRoot and this field both return the root SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeHomeRefresh;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout linearLayoutHome, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull SwipeRefreshLayout swipeHomeRefresh) {
    this.rootView = rootView;
    this.linearLayoutHome = linearLayoutHome;
    this.mediaRouteButton = mediaRouteButton;
    this.nestedScrollView = nestedScrollView;
    this.swipeHomeRefresh = swipeHomeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or the addView below throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.linearLayoutHome;
      LinearLayout linearLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHome == null) {
        break missingId;
      }

      id = R.id.mediaRouteButton;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById only searches the
      // root's descendants and would not find the root itself; a root that is not a
      // SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout swipeHomeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, linearLayoutHome,
          mediaRouteButton, nestedScrollView, swipeHomeRefresh);
    }
    // If a root is missing only mediaRouteButton, id is R.id.mediaRouteButton here and
    // nestedScrollView was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
