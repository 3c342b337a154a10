/*
 * Gives typed access to the views of the purchase item layout. bind looks up the poster image and
 * the title and expiry texts below the root, in that order. It returns a holder only when all
 * three exist, and otherwise throws naming the first absent one.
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

/**
 * Binds item_purchase.
 */
public final class ItemPurchaseBinding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout; bind casts to it, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textExpiry;

  private ItemPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imagePoster,
      @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textExpiry) {
    this.rootView = rootView;
    this.imagePoster = imagePoster;
    this.textTitle = textTitle;
    this.textExpiry = textExpiry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failed lookup stops the rest: without imagePoster, the text views are never
      // searched.
      id = R.id.imagePoster;
      AppCompatImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textExpiry;
      AppCompatTextView textExpiry = ViewBindings.findChildViewById(rootView, id);
      if (textExpiry == null) {
        break missingId;
      }

      // Runs only after all three lookups pass, handing the views to the private constructor in
      // field order.
      return new ItemPurchaseBinding((ConstraintLayout) rootView, imagePoster, textTitle, textExpiry);
    }
    // Reached only through a break, when id names the missing view, whose resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
