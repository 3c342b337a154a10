/*
 * Typed access to the dialog_purchase layout: a title, a price list, a progress indicator and two
 * buttons under a ConstraintLayout root. The inflate overloads inflate the layout and send its
 * root to bind. bind finds the five children by id in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first child not found.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Holds typed references to the views of R.layout.dialog_purchase.
 */
public final class DialogPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final RecyclerView recyclerViewPrice;

  /**
   * Unlike the other widgets here, this one is the platform android.widget.ProgressBar, so the
   * layout must declare a view of that type or a subclass of it.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AppCompatButton buttonBuy;

  @NonNull
  public final AppCompatButton buttonPlans;

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private DialogPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textTitle, @NonNull RecyclerView recyclerViewPrice, @NonNull ProgressBar progressCircular, @NonNull AppCompatButton buttonBuy, @NonNull AppCompatButton buttonPlans) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.recyclerViewPrice = recyclerViewPrice;
    this.progressCircular = progressCircular;
    this.buttonBuy = buttonBuy;
    this.buttonPlans = buttonPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params without attaching it; the explicit addView
    // attaches only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run textTitle, recyclerViewPrice, progressCircular, buttonBuy, buttonPlans; if
    // progressCircular is the first one missing, the two views after it are never sought.
    missingId: {
      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewPrice;
      RecyclerView recyclerViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrice == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.buttonBuy;
      AppCompatButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.buttonPlans;
      AppCompatButton buttonPlans = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlans == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // follows even though every lookup passed.
      return new DialogPurchaseBinding((ConstraintLayout) rootView, textTitle, recyclerViewPrice, progressCircular, buttonBuy, buttonPlans);
    }
    // id still holds the missing view's id, which getResourceName turns into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
