/*
 * Gives typed access to the views of the fragment_detail_list layout. An inflate method builds the
 * view tree and passes its root to bind. bind looks up the included no-data view, the list and the
 * episode spinner by ID. It then returns a binding holding all three, or throws a
 * NullPointerException naming the first one not found. bind can also be called directly on a root
 * that was inflated elsewhere.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class FragmentDetailListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included no-data layout wrapped in its own binding type rather than as a bare View.
   */
  @NonNull
  public final LayoutNoDataAvailableViewBinding noDataView;

  @NonNull
  public final RecyclerView recyclerViewContent;

  @NonNull
  public final AppCompatSpinner spinnerEpisode;

  private FragmentDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataAvailableViewBinding noDataView,
      @NonNull RecyclerView recyclerViewContent, @NonNull AppCompatSpinner spinnerEpisode) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.recyclerViewContent = recyclerViewContent;
    this.spinnerEpisode = spinnerEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so the parent only supplies layout params and the
    // single attach happens below; passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      LayoutNoDataAvailableViewBinding binding_noDataView = LayoutNoDataAvailableViewBinding.bind(noDataView);

      // If no_data_view is found but this lookup fails, id still holds R.id.recyclerViewContent at
      // the break, so the error names it and the spinner is never checked.
      id = R.id.recyclerViewContent;
      RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.spinnerEpisode;
      AppCompatSpinner spinnerEpisode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEpisode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentDetailListBinding((ConstraintLayout) rootView, binding_noDataView,
          recyclerViewContent, spinnerEpisode);
    }
    // The ID is the last one assigned before the break. Its name reads like
    // "com.melvebex.vlive.android:id/spinnerEpisode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
