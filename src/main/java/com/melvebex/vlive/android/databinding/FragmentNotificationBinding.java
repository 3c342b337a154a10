/*
 * Binds the fragment_notification layout to its notification list and to a nested binding for an
 * included no-data view. bind looks up no_data_view first and wraps it at once in its own binding,
 * then looks up recyclerViewNotification. The first missing id stops binding with an exception
 * that names it.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included view in its own binding, so callers reach the included view through this
   * object's members rather than by id.
   */
  @NonNull
  public final LayoutNoDataAvailableViewBinding noDataView;

  @NonNull
  public final RecyclerView recyclerViewNotification;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataAvailableViewBinding noDataView,
      @NonNull RecyclerView recyclerViewNotification) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.recyclerViewNotification = recyclerViewNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. Attaching happens afterwards
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // Wrapping happens before the list lookup, so an exception raised inside this nested bind
      // propagates before recyclerViewNotification is ever checked.
      LayoutNoDataAvailableViewBinding binding_noDataView = LayoutNoDataAvailableViewBinding.bind(noDataView);

      id = R.id.recyclerViewNotification;
      RecyclerView recyclerViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotification == null) {
        break missingId;
      }

      // Both views are present here. The cast requires the root to be a ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, binding_noDataView,
          recyclerViewNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
