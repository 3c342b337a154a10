/*
 * Gives typed access to the views of the item_trailer layout. inflate turns the layout resource
 * into a tree and passes its root to bind, which looks up seventeen children by id and then builds
 * an instance through the private constructor. bind also fills rootLayout by casting the root
 * rather than by a lookup, so the binding exposes the root under two names. Fields are final and
 * fixed at bind time. The first missing id stops binding with an exception.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.player.exo.ui.DownloadView;
import com.melvebex.vlive.android.R;
import com.melvebex.vlive.android.base.widget.ExpandableTextView;

public final class ItemTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierDetails;

  @NonNull
  public final View bottomOverlay;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as a DownloadView and, like textDescription, as a class outside androidx; the layout
   * must use that class or a subclass for this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final DownloadView imageButtonDownload;

  @NonNull
  public final AppCompatImageButton imageButtonPlay;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final CardView imagePosterContainer;

  /**
   * A child found under the id layout, distinct from rootLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set from the root cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ExpandableTextView textDescription;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textEpisode;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textNew;

  @NonNull
  public final AppCompatTextView textSeasonName;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after every lookup succeeded; the root arrives twice, as rootView and as
   * rootLayout.
   */
  private ItemTrailerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierDetails,
      @NonNull View bottomOverlay, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull DownloadView imageButtonDownload,
      @NonNull AppCompatImageButton imageButtonPlay, @NonNull AppCompatImageView imagePoster,
      @NonNull CardView imagePosterContainer, @NonNull ConstraintLayout layout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull ExpandableTextView textDescription, @NonNull AppCompatTextView textDuration,
      @NonNull AppCompatTextView textEpisode, @NonNull AppCompatTextView textMessage,
      @NonNull AppCompatTextView textNew, @NonNull AppCompatTextView textSeasonName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrierDetails = barrierDetails;
    this.bottomOverlay = bottomOverlay;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonDownload = imageButtonDownload;
    this.imageButtonPlay = imageButtonPlay;
    this.imagePoster = imagePoster;
    this.imagePosterContainer = imagePosterContainer;
    this.layout = layout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.textDescription = textDescription;
    this.textDuration = textDuration;
    this.textEpisode = textEpisode;
    this.textMessage = textMessage;
    this.textNew = textNew;
    this.textSeasonName = textSeasonName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the root stays the returned view, then add it by hand; a null
    // parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Since lookups stop at the first failure, the message names only one missing id even when
    // several are absent.
    missingId: {
      id = R.id.barrierDetails;
      Barrier barrierDetails = ViewBindings.findChildViewById(rootView, id);
      if (barrierDetails == null) {
        break missingId;
      }

      id = R.id.bottomOverlay;
      View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageButtonDownload;
      DownloadView imageButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDownload == null) {
        break missingId;
      }

      id = R.id.imageButtonPlay;
      AppCompatImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlay == null) {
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

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup for the root; this cast runs between progressBar and textDescription, so a root
      // that is not a ConstraintLayout throws ClassCastException here, before the later ids are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // This id and text_season_name use snake case while the fields use camel case, so renaming
      // them in the layout must be matched here.
      id = R.id.text_episode;
      AppCompatTextView textEpisode = ViewBindings.findChildViewById(rootView, id);
      if (textEpisode == null) {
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

      id = R.id.text_season_name;
      AppCompatTextView textSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (textSeasonName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups; the root is cast again for rootView, giving the
      // same object as rootLayout.
      return new ItemTrailerBinding((ConstraintLayout) rootView, barrierDetails, bottomOverlay,
          guidelineEnd, guidelineStart, imageButtonDownload, imageButtonPlay, imagePoster,
          imagePosterContainer, layout, progressBar, rootLayout, textDescription, textDuration,
          textEpisode, textMessage, textNew, textSeasonName, viewDivider);
    }
    // id holds the last value assigned before the break, e.g. R.id.textNew when every earlier view
    // was found; getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
