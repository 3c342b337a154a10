/*
 * Binds item_level_price, a FrameLayout root wrapping a ConstraintLayout named rootLayout with a
 * poster image and five text views, to typed fields. Both inflate methods finish in bind, which
 * looks up all seven children in order. It returns a binding only when each one is present, and
 * otherwise throws with the first missing id.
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
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Holds typed references to the views of R.layout.item_level_price.
 */
public final class ItemLevelPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Distinct from rootView: it is the ConstraintLayout looked up by id under the FrameLayout root,
   * not the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textEpisodeCount;

  @NonNull
  public final AppCompatTextView textQuality;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textAmount;

  private ItemLevelPriceBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imagePoster, @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textEpisodeCount, @NonNull AppCompatTextView textQuality, @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textAmount) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imagePoster = imagePoster;
    this.textTitle = textTitle;
    this.textEpisodeCount = textEpisodeCount;
    this.textQuality = textQuality;
    this.textDescription = textDescription;
    this.textAmount = textAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes layout params. The addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_level_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelPriceBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path can name the view that broke the block.
    // rootLayout is checked first, so if it is missing none of the five text views are looked up.
    int id;
    missingId: {
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.imagePoster;
      AppCompatImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textEpisodeCount;
      AppCompatTextView textEpisodeCount = ViewBindings.findChildViewById(rootView, id);
      if (textEpisodeCount == null) {
        break missingId;
      }

      id = R.id.textQuality;
      AppCompatTextView textQuality = ViewBindings.findChildViewById(rootView, id);
      if (textQuality == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textAmount;
      AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the inflated root type. The five text views of the same type
      // must be passed in constructor order, since swapping, say, textQuality and textDescription
      // would still compile.
      return new ItemLevelPriceBinding((FrameLayout) rootView, rootLayout, imagePoster, textTitle, textEpisodeCount, textQuality, textDescription, textAmount);
    }
    // For a layout lacking textAmount, the exception message reads Missing required view with ID:
    // followed by a name ending in id/textAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
