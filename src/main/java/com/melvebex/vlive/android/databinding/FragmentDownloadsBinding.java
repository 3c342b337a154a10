/*
 * Gives typed access to the fragment_downloads layout: an included no-data view and the download
 * list. inflate builds the tree detached, adds it to a parent only when asked, and hands the root
 * to bind. bind finds both views by ID in that order. It returns a binding, or throws a
 * NullPointerException that names the first view it could not find.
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

public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNoDataAvailableViewBinding noDataView;

  @NonNull
  public final RecyclerView recyclerViewDownload;

  private FragmentDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataAvailableViewBinding noDataView,
      @NonNull RecyclerView recyclerViewDownload) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.recyclerViewDownload = recyclerViewDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params without adding the
    // view; the addView below is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The field keeps this nested binding, not the raw view returned by the lookup.
      LayoutNoDataAvailableViewBinding binding_noDataView = LayoutNoDataAvailableViewBinding.bind(noDataView);

      id = R.id.recyclerViewDownload;
      RecyclerView recyclerViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDownload == null) {
        break missingId;
      }

      return new FragmentDownloadsBinding((ConstraintLayout) rootView, binding_noDataView,
          recyclerViewDownload);
    }
    // id holds whichever ID was assigned last before the break; with both views absent it is
    // R.id.no_data_view, since the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
