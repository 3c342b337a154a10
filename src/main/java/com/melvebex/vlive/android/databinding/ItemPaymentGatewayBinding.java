/*
 * Gives typed, non-null access to the radio button and subtitle text of the item_payment_gateway
 * layout. inflate creates the root and routes it through bind. bind finds both views by id and
 * throws NullPointerException naming the first one missing.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemPaymentGatewayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButtonGateway;

  @NonNull
  public final AppCompatTextView textSubTitle;

  private ItemPaymentGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioButtonGateway, @NonNull AppCompatTextView textSubTitle) {
    this.rootView = rootView;
    this.radioButtonGateway = radioButtonGateway;
    this.textSubTitle = textSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_payment_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentGatewayBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw with id still set. If only textSubTitle is absent, the
    // radio button lookup succeeds and the message names textSubTitle.
    missingId: {
      id = R.id.radioButtonGateway;
      AppCompatRadioButton radioButtonGateway = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGateway == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      AppCompatTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // both children were found.
      return new ItemPaymentGatewayBinding((ConstraintLayout) rootView, radioButtonGateway,
          textSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
