/*
 * Wraps the watch-list category item layout: a card, a category image, two text views and a
 * RecyclerView for the nested list. inflate builds the tree and calls bind, which resolves each
 * child by ID and constructs the immutable binding; bind can be used alone on an existing tree.
 * Only references are held, so the RecyclerView's adapter and layout manager are set elsewhere.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemWatchListMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewCategory;

  @NonNull
  public final AppCompatImageView imageCategory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textCategory;

  @NonNull
  public final AppCompatTextView textItemCount;

  private ItemWatchListMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewCategory, @NonNull AppCompatImageView imageCategory,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textCategory,
      @NonNull AppCompatTextView textItemCount) {
    this.rootView = rootView;
    this.cardViewCategory = cardViewCategory;
    this.imageCategory = imageCategory;
    this.recyclerView = recyclerView;
    this.textCategory = textCategory;
    this.textItemCount = textItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_watch_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchListMainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out of this block leaves it naming the first
    // of the five views that was not found.
    missingId: {
      id = R.id.cardViewCategory;
      CardView cardViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategory == null) {
        break missingId;
      }

      id = R.id.imageCategory;
      AppCompatImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textCategory;
      AppCompatTextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.textItemCount;
      AppCompatTextView textItemCount = ViewBindings.findChildViewById(rootView, id);
      if (textItemCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a ConstraintLayout.
      return new ItemWatchListMainBinding((ConstraintLayout) rootView, cardViewCategory,
          imageCategory, recyclerView, textCategory, textItemCount);
    }
    // The resource name makes the failure readable, for example ending in id/recyclerView when
    // only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
