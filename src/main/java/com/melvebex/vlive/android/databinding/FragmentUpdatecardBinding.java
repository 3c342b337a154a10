/*
 * Binds the fragment_updatecard layout. inflate builds the tree, and bind resolves a payment form,
 * a toolbar, a progress bar and two text views by id. If any is absent, bind throws with the name
 * of the first one missing. All five fields are required and non-null once an instance exists, and
 * getRoot returns the root ConstraintLayout.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.checkout.android_sdk.PaymentForm;
import com.melvebex.vlive.android.R;

public final class FragmentUpdatecardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentForm mPaymentForm;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtExistingCard;

  @NonNull
  public final AppCompatTextView txtExistingCardTitle;

  private FragmentUpdatecardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentForm mPaymentForm, @NonNull Toolbar myToolbar,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView txtExistingCard,
      @NonNull AppCompatTextView txtExistingCardTitle) {
    this.rootView = rootView;
    this.mPaymentForm = mPaymentForm;
    this.myToolbar = myToolbar;
    this.progressBar = progressBar;
    this.txtExistingCard = txtExistingCard;
    this.txtExistingCardTitle = txtExistingCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatecardBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_updatecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatecardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Only a failed lookup reaches the code after this block, and mPaymentForm is checked first,
    // so it is the one named if several views are absent.
    missingId: {
      id = R.id.mPaymentForm;
      PaymentForm mPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (mPaymentForm == null) {
        break missingId;
      }

      // The id is my_toolbar even though the field is myToolbar, so a missing toolbar is reported
      // under my_toolbar.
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

      id = R.id.txtExistingCard;
      AppCompatTextView txtExistingCard = ViewBindings.findChildViewById(rootView, id);
      if (txtExistingCard == null) {
        break missingId;
      }

      id = R.id.txtExistingCardTitle;
      AppCompatTextView txtExistingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExistingCardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new FragmentUpdatecardBinding((ConstraintLayout) rootView, mPaymentForm, myToolbar,
          progressBar, txtExistingCard, txtExistingCardTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.melvebex.vlive.android:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
