/*
 * Gives typed access to the thirteen child views of the player control layout plus its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated view to bind. Both paths end in bind, which looks up every child by
 * id and hands them to the private constructor. The binding holds only final references, so it
 * reflects the views that existed when bind ran. A missing child id makes bind throw before any
 * binding is created.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.player.exo.ExoTimeBar;
import com.melvebex.vlive.android.R;

public final class MobPlayerControlViewBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonZoom;

  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final AppCompatImageButton exoFfwd;

  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  @NonNull
  public final AppCompatTextView exoPosition;

  /**
   * Typed as the app's ExoTimeBar rather than a framework widget, so the view at exo_progress must
   * be an ExoTimeBar or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ExoTimeBar exoProgress;

  @NonNull
  public final AppCompatImageButton exoRew;

  @NonNull
  public final ConstraintLayout playPauseContainer;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ImageView scrubbingPreview;

  @NonNull
  public final AppCompatImageView textLive;

  /**
   * Stores the root and each child reference exactly as given and does no lookups or checks, so
   * bind is the only place that ensures they are non-null.
   */
  private MobPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonZoom, @NonNull AppCompatTextView exoDuration,
      @NonNull AppCompatImageButton exoFfwd, @NonNull AppCompatImageButton exoPause,
      @NonNull AppCompatImageButton exoPlay, @NonNull AppCompatTextView exoPosition,
      @NonNull ExoTimeBar exoProgress, @NonNull AppCompatImageButton exoRew,
      @NonNull ConstraintLayout playPauseContainer, @NonNull FrameLayout previewFrameLayout,
      @NonNull LinearLayout progressLayout, @NonNull ImageView scrubbingPreview,
      @NonNull AppCompatImageView textLive) {
    this.rootView = rootView;
    this.buttonZoom = buttonZoom;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.playPauseContainer = playPauseContainer;
    this.previewFrameLayout = previewFrameLayout;
    this.progressLayout = progressLayout;
    this.scrubbingPreview = scrubbingPreview;
    this.textLive = textLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflation never attaches here; passing parent still lets the inflater build layout params
    // for the root. Attachment is done separately below.
    View root = inflater.inflate(R.layout.mob_player_control_view, parent, false);
    // When attachToRoot is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child in a fixed order and returns a binding only when all thirteen are found;
   * otherwise it throws an exception naming the first id that is missing.
   */
  @NonNull
  public static MobPlayerControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the id that was
    // not found. For example, if buttonZoom is found but exo_duration is not, the block exits at
    // the second check with id set to R.id.exo_duration, and the later lookups never run.
    missingId: {
      id = R.id.buttonZoom;
      ImageButton buttonZoom = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoom == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      AppCompatTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      AppCompatImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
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
      AppCompatTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      ExoTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      AppCompatImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.play_pause_container;
      ConstraintLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = R.id.previewFrameLayout;
      FrameLayout previewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewFrameLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.scrubbingPreview;
      ImageView scrubbingPreview = ViewBindings.findChildViewById(rootView, id);
      if (scrubbingPreview == null) {
        break missingId;
      }

      id = R.id.textLive;
      AppCompatImageView textLive = ViewBindings.findChildViewById(rootView, id);
      if (textLive == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the view passed in is not a ConstraintLayout;
      // this cast is reached only after every child was found.
      return new MobPlayerControlViewBinding((ConstraintLayout) rootView, buttonZoom, exoDuration,
          exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew, playPauseContainer,
          previewFrameLayout, progressLayout, scrubbingPreview, textLive);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
