/*
 * Gives typed access to the single CheckedTextView in the item_payment_method layout. inflate
 * creates the root and bind looks up that view, throwing NullPointerException with its resource
 * name when it is absent.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView checkedViewMenu;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkedViewMenu) {
    this.rootView = rootView;
    this.checkedViewMenu = checkedViewMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bind methods, id is assigned only inside the failure branch. The break
      // reaches the throw only from there, so id is always set when getResourceName reads it.
      CheckedTextView checkedViewMenu = ViewBindings.findChildViewById(rootView, R.id.checkedViewMenu);
      if (checkedViewMenu == null) {
        id = R.id.checkedViewMenu;
        break missingId;
      }
      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // the child was found.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, checkedViewMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
