/*
 * Binds the item_trailer_grid layout. inflate creates the tree and hands the root to bind, which
 * finds eight children by id in a fixed order. Only when all are present does it cast the root to
 * ConstraintLayout and store the references through the private constructor. A missing id stops
 * the lookups and throws, so callers never get a binding with null fields.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.player.exo.ui.DownloadView;
import com.melvebex.vlive.android.R;
import com.melvebex.vlive.android.base.widget.ExpandableTextView;

public final class ItemTrailerGridBinding implements ViewBinding {
  /**
   * Root of the bound tree and ancestor of every view field below; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonPlay;

  /**
   * A DownloadView, not an androidx class; bind's assignment fails with ClassCastException if the
   * layout puts another view type under this id.
   */
  @NonNull
  public final DownloadView imageButtonDownload;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final CardView imagePosterContainer;

  @NonNull
  public final ExpandableTextView textDescription;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textNew;

  /**
   * Private so instances come only from bind, where each argument has already been checked for
   * null.
   */
  private ItemTrailerGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonPlay, @NonNull DownloadView imageButtonDownload,
      @NonNull AppCompatImageView imagePoster, @NonNull CardView imagePosterContainer,
      @NonNull ExpandableTextView textDescription, @NonNull AppCompatTextView textDuration,
      @NonNull AppCompatTextView textMessage, @NonNull AppCompatTextView textNew) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.imageButtonDownload = imageButtonDownload;
    this.imagePoster = imagePoster;
    this.imagePosterContainer = imagePosterContainer;
    this.textDescription = textDescription;
    this.textDuration = textDuration;
    this.textMessage = textMessage;
    this.textNew = textNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given params from a container; the
   * caller must add getRoot() somewhere.
   */
  @NonNull
  public static ItemTrailerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; with a parent, it only uses it to create matching
    // layout params. Attaching happens in the next step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_trailer_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing id throws while the view is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemTrailerGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.buttonPlay;
      AppCompatImageButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.imageButtonDownload;
      DownloadView imageButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDownload == null) {
        break missingId;
      }

      id = R.id.imagePoster;
      AppCompatImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.imagePosterContainer;
      CardView imagePosterContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePosterContainer == null) {
        break missingId;
      }

      id = R.id.textDescription;
      ExpandableTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDuration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textNew;
      AppCompatTextView textNew = ViewBindings.findChildViewById(rootView, id);
      if (textNew == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong type fails
      // only once all id checks have passed.
      return new ItemTrailerGridBinding((ConstraintLayout) rootView, buttonPlay,
          imageButtonDownload, imagePoster, imagePosterContainer, textDescription, textDuration,
          textMessage, textNew);
    }
    // id is the value from the failed step, so for a layout lacking textDuration the message names
    // that id and none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
