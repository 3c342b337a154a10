/*
 * Binds the activity_g_w_checkout layout: a ConstraintLayout root holding a PaymentForm from the
 * Checkout Android SDK, a Toolbar and a ProgressBar. Both inflate methods end in bind, which
 * requires all three children and throws NullPointerException naming the first one it cannot find.
 * Any returned instance therefore has all three fields set.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.checkout.android_sdk.PaymentForm;
import com.melvebex.vlive.android.R;

public final class ActivityGWCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentForm mPaymentForm;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityGWCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentForm mPaymentForm, @NonNull Toolbar myToolbar,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mPaymentForm = mPaymentForm;
    this.myToolbar = myToolbar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGWCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params, because inflation never attaches the view itself. When
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityGWCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_g_w_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGWCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports that view. Lookups run in the order
    // mPaymentForm, my_toolbar, progressBar.
    missingId: {
      id = R.id.mPaymentForm;
      PaymentForm mPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentForm == null) {
        break missingId;
      }

      // The field myToolbar is the camel-case form of the my_toolbar id used in this lookup.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityGWCheckoutBinding((ConstraintLayout) rootView, mPaymentForm, myToolbar,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
