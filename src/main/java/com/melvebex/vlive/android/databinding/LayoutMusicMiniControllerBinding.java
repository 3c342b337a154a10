/*
 * Binds the eight child views of the compact music controller, whose root is a ConstraintLayout.
 * These are previous, next, play and pause buttons, a DefaultTimeBar, a poster image, a title text
 * and a LinearLayout under the id controllerLayout. inflate creates the tree from
 * R.layout.layout_music_mini_controller and forwards it to bind. bind checks each expected id
 * under the root and either builds the binding or throws, naming the first id not found. The
 * binding keeps no state beyond these view references.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutMusicMiniControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonMiniNext;

  @NonNull
  public final AppCompatImageButton buttonMiniPrevious;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView imageMusicPoster;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, and bind is its only caller, so every field is known non-null when it is set.
   */
  private LayoutMusicMiniControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonMiniNext,
      @NonNull AppCompatImageButton buttonMiniPrevious, @NonNull LinearLayout controllerLayout,
      @NonNull AppCompatImageButton exoPause, @NonNull AppCompatImageButton exoPlay,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView imageMusicPoster,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonMiniNext = buttonMiniNext;
    this.buttonMiniPrevious = buttonMiniPrevious;
    this.controllerLayout = controllerLayout;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgress = exoProgress;
    this.imageMusicPoster = imageMusicPoster;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicMiniControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false gives the root layout params suited to
    // parent without adding it. For example, inflate(inflater, container, false) returns a root
    // sized for container but not yet inside it.
    View root = inflater.inflate(R.layout.layout_music_mini_controller, parent, false);
    if (attachToParent) {
      // When attaching, parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicMiniControllerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // If all eight lookups succeed, no break occurs and the return at the end of the block
      // leaves the method, so the code after the block runs only on failure.
      id = R.id.buttonMiniNext;
      AppCompatImageButton buttonMiniNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonMiniNext == null) {
        break missingId;
      }

      id = R.id.buttonMiniPrevious;
      AppCompatImageButton buttonMiniPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonMiniPrevious == null) {
        break missingId;
      }

      id = R.id.controllerLayout;
      LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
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

      // A view with this id but of another class fails at this assignment with ClassCastException,
      // not with the missing-view message.
      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.imageMusicPoster;
      ImageView imageMusicPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageMusicPoster == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Only reached when all eight views are non-null; the cast requires the bound view to be a
      // ConstraintLayout.
      return new LayoutMusicMiniControllerBinding((ConstraintLayout) rootView, buttonMiniNext,
          buttonMiniPrevious, controllerLayout, exoPause, exoPlay, exoProgress, imageMusicPoster,
          textTitle);
    }
    // Reached only by a break; id then holds the first missing id, which is shown by name in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
