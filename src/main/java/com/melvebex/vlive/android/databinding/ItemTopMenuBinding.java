/*
 * Binds the item_top_menu layout: inflate builds the tree and passes it to bind, which looks up
 * four children by id and returns an instance holding typed references. The root itself doubles as
 * viewContainer, so it needs no lookup, and only the four looked-up ids can be reported missing.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemTopMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final AppCompatTextView textMenu;

  /**
   * Same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final View viewDivider;

  private ItemTopMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imgMenu, @NonNull AppCompatTextView textMenu,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgMenu = imgMenu;
    this.textMenu = textMenu;
    this.viewContainer = viewContainer;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      AppCompatImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.textMenu;
      AppCompatTextView textMenu = ViewBindings.findChildViewById(rootView, id);
      if (textMenu == null) {
        break missingId;
      }

      // No lookup, because the root itself is the container; this cast throws ClassCastException
      // for a root that is not a ConstraintLayout, before the divider is looked up.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      // This resource id is spelled in snake case, unlike the other ids, so renaming it in the
      // layout must be matched here.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemTopMenuBinding((ConstraintLayout) rootView, guideline, imgMenu, textMenu,
          viewContainer, viewDivider);
    }
    // Reached only through a break; for example, it names R.id.imgMenu when guideline exists but
    // imgMenu does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
