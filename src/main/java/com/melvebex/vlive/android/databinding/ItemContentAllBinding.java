/*
 * Binds item_content_all, whose FrameLayout root holds a ConstraintLayout and eight further views,
 * to typed fields. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which verifies all nine children
 * before calling the private constructor. The fields are final and set once, so a binding keeps
 * pointing at the same views for its lifetime.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Holds the views of one see-all card (item_content_all).
 */
public final class ItemContentAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imagePlayIcon;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView fields in the other bindings, so only
   * TextView methods are available without a cast.
   */
  @NonNull
  public final TextView textDuration;

  /**
   * Bound to the id text_episode; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView textEpisode;

  @NonNull
  public final TextView textEpisodeCount;

  @NonNull
  public final TextView textSeasonName;

  @NonNull
  public final TextView textTagNew;

  @NonNull
  public final View viewOverlay;

  private ItemContentAllBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imagePlayIcon, @NonNull AppCompatImageView imagePoster, @NonNull ConstraintLayout layout, @NonNull TextView textDuration, @NonNull TextView textEpisode, @NonNull TextView textEpisodeCount, @NonNull TextView textSeasonName, @NonNull TextView textTagNew, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.imagePlayIcon = imagePlayIcon;
    this.imagePoster = imagePoster;
    this.layout = layout;
    this.textDuration = textDuration;
    this.textEpisode = textEpisode;
    this.textEpisodeCount = textEpisodeCount;
    this.textSeasonName = textSeasonName;
    this.textTagNew = textTagNew;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no parent is known; the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it. The
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_content_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentAllBinding bind(@NonNull View rootView) {
    // Records the id under lookup so that, on a break, the message names it. Lookups run in a
    // fixed order, so with both textTagNew and viewOverlay missing only textTagNew is reported.
    int id;
    missingId: {
      id = R.id.imagePlayIcon;
      AppCompatImageView imagePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayIcon == null) {
        break missingId;
      }

      id = R.id.imagePoster;
      AppCompatImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_episode;
      TextView textEpisode = ViewBindings.findChildViewById(rootView, id);
      if (textEpisode == null) {
        break missingId;
      }

      id = R.id.textEpisodeCount;
      TextView textEpisodeCount = ViewBindings.findChildViewById(rootView, id);
      if (textEpisodeCount == null) {
        break missingId;
      }

      id = R.id.text_season_name;
      TextView textSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (textSeasonName == null) {
        break missingId;
      }

      id = R.id.textTagNew;
      TextView textTagNew = ViewBindings.findChildViewById(rootView, id);
      if (textTagNew == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // All nine children have been found by this point. The FrameLayout cast fails with
      // ClassCastException if the layout root has another type.
      return new ItemContentAllBinding((FrameLayout) rootView, imagePlayIcon, imagePoster, layout, textDuration, textEpisode, textEpisodeCount, textSeasonName, textTagNew, viewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
