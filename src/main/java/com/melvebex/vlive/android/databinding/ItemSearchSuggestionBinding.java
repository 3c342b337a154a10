/*
 * Wraps the views of the item_search_suggestion layout, an arrow image and a suggestion text under
 * a ConstraintLayout root. Both inflate overloads build the layout and pass its root to bind, and
 * bind can also be called on a view that is already inflated. bind looks up each child by id and
 * returns a binding only when all of them are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatTextView textSearchSuggestion;

  private ItemSearchSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageArrow,
      @NonNull AppCompatTextView textSearchSuggestion) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.textSearchSuggestion = textSearchSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, never to attach;
    // attaching happens below, and attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.imageArrow;
      // Lookups run in a fixed order, imageArrow first, so the first missing view decides which id
      // ends up in the error.
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.textSearchSuggestion;
      AppCompatTextView textSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (textSearchSuggestion == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemSearchSuggestionBinding((ConstraintLayout) rootView, imageArrow,
          textSearchSuggestion);
    }
    // Reached only through a break; if both children are missing, id still holds R.id.imageArrow,
    // so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
