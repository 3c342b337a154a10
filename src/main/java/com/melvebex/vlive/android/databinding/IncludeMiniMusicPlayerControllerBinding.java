/*
 * Binds the mini music player controller layout and exposes its root ConstraintLayout and a
 * PlayerControlView child. inflate loads the layout unattached, adds it to the parent only when
 * asked, and calls bind. bind looks up the control view by id and, if it is absent, throws a
 * NullPointerException naming that id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.melvebex.vlive.android.R;

public final class IncludeMiniMusicPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControlView miniPlayerControlView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout playerMiniControllerLayout;

  private IncludeMiniMusicPlayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView miniPlayerControlView,
      @NonNull ConstraintLayout playerMiniControllerLayout) {
    this.rootView = rootView;
    this.miniPlayerControlView = miniPlayerControlView;
    this.playerMiniControllerLayout = playerMiniControllerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMiniMusicPlayerControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMiniMusicPlayerControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. The parent, if
    // any, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.include_mini_music_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMiniMusicPlayerControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.miniPlayerControlView;
      PlayerControlView miniPlayerControlView = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerControlView == null) {
        break missingId;
      }

      // No lookup is needed, because this is the root cast again; getRoot() and
      // playerMiniControllerLayout return the same instance.
      ConstraintLayout playerMiniControllerLayout = (ConstraintLayout) rootView;

      return new IncludeMiniMusicPlayerControllerBinding((ConstraintLayout) rootView,
          miniPlayerControlView, playerMiniControllerLayout);
    }
    // Here id can only be the control view's id, since that is the block's single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
