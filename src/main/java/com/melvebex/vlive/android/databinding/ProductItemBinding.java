/*
 * Binds the product item layout: a ConstraintLayout root holding an action button and three text
 * views for price, description and name. The inflate methods build the layout and pass it to bind.
 * bind looks up the four children by id, in order, and either returns a binding holding them or
 * throws an exception naming the first id it could not find.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final TextView productName;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button action,
      @NonNull TextView price, @NonNull TextView productDesc, @NonNull TextView productName) {
    this.rootView = rootView;
    this.action = action;
    this.price = price;
    this.productDesc = productDesc;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates detached; parent only supplies layout params. Attachment happens below when
    // attachToRoot is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // id is reassigned before each lookup, so a break leaves it at the failing one. If action and
    // price are found but product_desc is not, the exception names product_desc, and product_name
    // is never looked up.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_desc;
      TextView productDesc = ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new ProductItemBinding((ConstraintLayout) rootView, action, price, productDesc,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
