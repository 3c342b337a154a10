/*
 * Wraps the watch-list child item layout, holding typed references to its poster, play icon, tick
 * button, three text views and two ConstraintLayouts. inflate builds the tree and passes it to
 * bind, which looks up each child by ID before it calls the private constructor; bind also works
 * alone on an existing tree. layoutMain is not looked up but taken from the root, so layoutMain
 * and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemWatchListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imagePlayIcon;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final AppCompatImageButton imageTick;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textEpisode;

  @NonNull
  public final AppCompatTextView textSeasonName;

  /**
   * Private, so every instance comes from bind with all nine references resolved and non-null.
   */
  private ItemWatchListChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imagePlayIcon, @NonNull AppCompatImageView imagePoster,
      @NonNull AppCompatImageButton imageTick, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout layoutMain, @NonNull AppCompatTextView textDuration,
      @NonNull AppCompatTextView textEpisode, @NonNull AppCompatTextView textSeasonName) {
    this.rootView = rootView;
    this.imagePlayIcon = imagePlayIcon;
    this.imagePoster = imagePoster;
    this.imageTick = imageTick;
    this.layout = layout;
    this.layoutMain = layoutMain;
    this.textDuration = textDuration;
    this.textEpisode = textEpisode;
    this.textSeasonName = textSeasonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the item root and not the parent; addView
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_watch_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchListChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the ID of the first missing view in
    // this order, and the message below names that view.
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

      id = R.id.imageTick;
      AppCompatImageButton imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
      // itself, which is why the root is cast for layoutMain below rather than looked up.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root view itself is the main layout
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.textDuration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_episode;
      AppCompatTextView textEpisode = ViewBindings.findChildViewById(rootView, id);
      if (textEpisode == null) {
        break missingId;
      }

      id = R.id.text_season_name;
      AppCompatTextView textSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (textSeasonName == null) {
        break missingId;
      }

      // rootView is cast a second time here and yields the same object as layoutMain; a root that
      // is not a ConstraintLayout has already thrown ClassCastException at the first cast, before
      // textDuration was searched.
      return new ItemWatchListChildBinding((ConstraintLayout) rootView, imagePlayIcon, imagePoster,
          imageTick, layout, layoutMain, textDuration, textEpisode, textSeasonName);
    }
    // Converts the stored numeric ID into its readable resource name, for example one ending in
    // id/text_season_name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
