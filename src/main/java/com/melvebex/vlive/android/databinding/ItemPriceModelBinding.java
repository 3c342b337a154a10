/*
 * Gives typed access to the views of the price option layout. inflate builds the tree and passes
 * its root to bind, which finds four required children by id and returns a holder only when all
 * are present. Otherwise it throws, naming the first absent id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Holds typed references to the views of R.layout.item_price_model.
 */
public final class ItemPriceModelBinding implements ViewBinding {
  /**
   * The outer FrameLayout is the root, distinct from rootLayout, which is a ConstraintLayout found
   * inside it under the id rootLayout; callers wanting the whole item use getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView textQuality;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textAmount;

  private ItemPriceModelBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView textQuality, @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textAmount) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.textQuality = textQuality;
    this.textDescription = textDescription;
    this.textAmount = textAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, if asked, happens next, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_price_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order rootLayout, textQuality, textDescription, textAmount; if both textQuality
      // and textAmount are absent, the message names textQuality.
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textQuality;
      AppCompatTextView textQuality = ViewBindings.findChildViewById(rootView, id);
      if (textQuality == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textAmount;
      AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast then requires the layout's top
      // element to be a FrameLayout.
      return new ItemPriceModelBinding((FrameLayout) rootView, rootLayout, textQuality, textDescription, textAmount);
    }
    // id still holds the lookup that failed, so its resource name identifies exactly which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
