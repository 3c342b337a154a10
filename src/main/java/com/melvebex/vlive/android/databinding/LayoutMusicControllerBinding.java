/*
 * Binds the nine child views of the music controller layout, rooted at a ConstraintLayout. These
 * include play and pause buttons, position and duration texts, and an ExoPlayer DefaultTimeBar.
 * inflate builds the tree from R.layout.layout_music_controller and passes it to bind. bind
 * resolves each id in a fixed order and throws on the first one absent; otherwise it returns a
 * binding whose fields all point into that tree. getRoot gives the top view for adding to a
 * hierarchy.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.melvebex.vlive.android.R;

public final class LayoutMusicControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final AppCompatImageButton buttonPrevious;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ConstraintLayout playPauseContainer;

  /**
   * Reached only from bind, once all nine lookups have succeeded.
   */
  private LayoutMusicControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonNext, @NonNull AppCompatImageButton buttonPrevious,
      @NonNull TextView exoDuration, @NonNull AppCompatImageButton exoPause,
      @NonNull AppCompatImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout layoutProgress,
      @NonNull ConstraintLayout playPauseContainer) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.layoutProgress = layoutProgress;
    this.playPauseContainer = playPauseContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent to create layout params for the root; attaching is done by
    // hand below, so the view passed to bind is always this layout's own root.
    View root = inflater.inflate(R.layout.layout_music_controller, parent, false);
    // A null parent combined with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicControllerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and the id written just before each one is what the error path
      // reports. So a layout lacking both exo_play and exo_position reports exo_play, the earlier
      // of the two.
      id = R.id.buttonNext;
      AppCompatImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      AppCompatImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      AppCompatImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      AppCompatImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      // findChildViewById is generic, so if exo_progress exists but is not a DefaultTimeBar, this
      // assignment throws ClassCastException rather than taking the missing-id path.
      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.play_pause_container;
      ConstraintLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutMusicControllerBinding((ConstraintLayout) rootView, buttonNext,
          buttonPrevious, exoDuration, exoPause, exoPlay, exoPosition, exoProgress, layoutProgress,
          playPauseContainer);
    }
    // Resolves the failing id to its resource name so the message identifies the view, for example
    // ending in id/exo_pause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
