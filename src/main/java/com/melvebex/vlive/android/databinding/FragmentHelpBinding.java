/*
 * Gives typed access to the fragment_help layout's contact-support button, FAQ list and FAQ label.
 * Inflating always ends in bind, which looks up each of the three views among the root's
 * descendants by ID, in field order. It builds the binding only when all three are found;
 * otherwise it throws a NullPointerException with the resource name of the first missing one. The
 * binding only holds the views and sets no listeners or content on them.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContactSupport;

  @NonNull
  public final RecyclerView recyclerViewFaq;

  @NonNull
  public final AppCompatTextView textFaqLabel;

  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContactSupport, @NonNull RecyclerView recyclerViewFaq,
      @NonNull AppCompatTextView textFaqLabel) {
    this.rootView = rootView;
    this.buttonContactSupport = buttonContactSupport;
    this.recyclerViewFaq = recyclerViewFaq;
    this.textFaqLabel = textFaqLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that attachToParent alone decides; passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonContactSupport;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches; that null triggers the break.
      AppCompatButton buttonContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactSupport == null) {
        break missingId;
      }

      id = R.id.recyclerViewFaq;
      RecyclerView recyclerViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaq == null) {
        break missingId;
      }

      id = R.id.textFaqLabel;
      AppCompatTextView textFaqLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFaqLabel == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentHelpBinding((ConstraintLayout) rootView, buttonContactSupport,
          recyclerViewFaq, textFaqLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
