/*
 * Binds the card-success layout to its next button, verified image and card-details text. inflate
 * builds the tree and passes it to bind. bind finds the three children in order, throws naming the
 * first one that is absent, and otherwise returns a binding whose root is the layout's
 * ConstraintLayout.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class FragmentCardsuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final AppCompatImageView imageVerified;

  @NonNull
  public final AppCompatTextView txtCardDetails;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * all three views exist.
   */
  private FragmentCardsuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNext, @NonNull AppCompatImageView imageVerified,
      @NonNull AppCompatTextView txtCardDetails) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.imageVerified = imageVerified;
    this.txtCardDetails = txtCardDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params. Attaching is done separately so that
    // root stays the inflated view, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_cardsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the error, with id keeping the last value
    // assigned. For example, if imageVerified is absent, the message names imageVerified and
    // txtCardDetails is never searched.
    missingId: {
      id = R.id.buttonNext;
      AppCompatButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.imageVerified;
      AppCompatImageView imageVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageVerified == null) {
        break missingId;
      }

      id = R.id.txtCardDetails;
      AppCompatTextView txtCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtCardDetails == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentCardsuccessBinding((ConstraintLayout) rootView, buttonNext, imageVerified,
          txtCardDetails);
    }
    // The numeric id is turned back into its resource name so the exception names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
