/*
 * Binds the two date text views of item_bill to typed fields, either inflating the layout or
 * wrapping one already inflated, and fails at once when either view is absent.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binds item_bill.
 */
public final class ItemBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textDatePrimary;

  @NonNull
  public final AppCompatTextView textDateSecondary;

  private ItemBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textDatePrimary,
      @NonNull AppCompatTextView textDateSecondary) {
    this.rootView = rootView;
    this.textDatePrimary = textDatePrimary;
    this.textDateSecondary = textDateSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    // textDatePrimary is checked first, so if both views are missing only it is reported.
    int id;
    missingId: {
      id = R.id.textDatePrimary;
      AppCompatTextView textDatePrimary = ViewBindings.findChildViewById(rootView, id);
      if (textDatePrimary == null) {
        break missingId;
      }

      id = R.id.textDateSecondary;
      AppCompatTextView textDateSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textDateSecondary == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemBillBinding((ConstraintLayout) rootView, textDatePrimary, textDateSecondary);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
