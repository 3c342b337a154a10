/*
 * Holds typed references to the views of the watch list fragment layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the new root to
 * bind. bind finds each required child by id, hands the no-data child to
 * LayoutNoDataAvailableViewBinding.bind, and builds the instance. A missing child ends in a
 * NullPointerException naming its resource.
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

public final class FragmentWatchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNoDataAvailableViewBinding noDataView;

  @NonNull
  public final RecyclerView recyclerViewWatchList;

  private FragmentWatchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataAvailableViewBinding noDataView,
      @NonNull RecyclerView recyclerViewWatchList) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.recyclerViewWatchList = recyclerViewWatchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, and bind needs
    // the root. The parent still supplies layout parameters, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_watch_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      LayoutNoDataAvailableViewBinding binding_noDataView = LayoutNoDataAvailableViewBinding.bind(noDataView);

      id = R.id.recyclerViewWatchList;
      RecyclerView recyclerViewWatchList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWatchList == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new FragmentWatchListBinding((ConstraintLayout) rootView, binding_noDataView,
          recyclerViewWatchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
