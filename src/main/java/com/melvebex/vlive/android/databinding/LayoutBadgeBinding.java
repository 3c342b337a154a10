/*
 * Wraps the badge layout, a FrameLayout root holding one text view. inflate builds the tree and
 * calls bind, which finds the text view by ID and constructs the immutable binding; bind also
 * works alone on an existing tree.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class LayoutBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView textBadge;

  private LayoutBadgeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView textBadge) {
    this.rootView = rootView;
    this.textBadge = textBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps generate layout params here; addView does any attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean textBadge was absent, so id names it.
    missingId: {
      id = R.id.textBadge;
      AppCompatTextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutBadgeBinding((FrameLayout) rootView, textBadge);
    }
    // Reports the missing view by resource name, ending in id/textBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
