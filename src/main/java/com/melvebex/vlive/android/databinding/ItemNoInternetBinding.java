/*
 * Gives typed, non-null access to the five child views of the item_no_internet layout, whose root
 * must be a ConstraintLayout. The inflate overloads create the root and pass it to bind. bind
 * finds each child by id in a fixed order and throws NullPointerException naming the first one
 * missing. getRoot returns the root stored at construction.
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

public final class ItemNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonGoToDownloads;

  @NonNull
  public final AppCompatButton buttonRetry;

  @NonNull
  public final AppCompatImageView imagePlaceHolder;

  @NonNull
  public final AppCompatTextView labelInternet;

  @NonNull
  public final AppCompatTextView messageInternet;

  private ItemNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonGoToDownloads, @NonNull AppCompatButton buttonRetry,
      @NonNull AppCompatImageView imagePlaceHolder, @NonNull AppCompatTextView labelInternet,
      @NonNull AppCompatTextView messageInternet) {
    this.rootView = rootView;
    this.buttonGoToDownloads = buttonGoToDownloads;
    this.buttonRetry = buttonRetry;
    this.imagePlaceHolder = imagePlaceHolder;
    this.labelInternet = labelInternet;
    this.messageInternet = messageInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // attaching it. Attaching happens below only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id left at the failing value.
    // For example, if only the retry button is absent, the first lookup succeeds, id becomes
    // R.id.buttonRetry and that name appears in the exception.
    missingId: {
      id = R.id.buttonGoToDownloads;
      AppCompatButton buttonGoToDownloads = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToDownloads == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      AppCompatButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.imagePlaceHolder;
      AppCompatImageView imagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceHolder == null) {
        break missingId;
      }

      id = R.id.labelInternet;
      AppCompatTextView labelInternet = ViewBindings.findChildViewById(rootView, id);
      if (labelInternet == null) {
        break missingId;
      }

      id = R.id.messageInternet;
      AppCompatTextView messageInternet = ViewBindings.findChildViewById(rootView, id);
      if (messageInternet == null) {
        break missingId;
      }

      // The root is cast only after every lookup. A root that holds all five children but is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // error.
      return new ItemNoInternetBinding((ConstraintLayout) rootView, buttonGoToDownloads,
          buttonRetry, imagePlaceHolder, labelInternet, messageInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
