/*
 * Binds the item_banner layout, whose root is a ShimmerFrameLayout from the shimmer library, to
 * typed fields for its images, text views, containers and two plain View elements. inflate
 * inflates the layout and passes the root to bind. bind looks up fifteen children by id under the
 * root; shimmer is not looked up but taken from the root itself after all lookups succeed. Any
 * missing child ends bind with a NullPointerException that names the first absent id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.melvebex.vlive.android.R;

/**
 * Binding for item_banner. The root ShimmerFrameLayout is exposed twice, through getRoot and through shimmer.
 */
public final class ItemBannerBinding implements ViewBinding {
  /**
   * Same object as shimmer, so changes through either reference affect the same view.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatImageView imagePlayIcon;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final AppCompatImageView imgTitle;

  /**
   * A ConstraintLayout that is a child of the root, found by the id named layout, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView playButton;

  /**
   * Filled by casting the root in bind instead of by an id lookup, so no missing id can ever be
   * reported for it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textEpisode;

  @NonNull
  public final AppCompatTextView textObjectTag;

  @NonNull
  public final AppCompatTextView textSeasonName;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView txtMetadata;

  /**
   * Declared only as View, so callers get no type-specific methods; the layout may use any view
   * type for it.
   */
  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final AppCompatImageView watchList;

  @NonNull
  public final LinearLayout watchNowLayout;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as shimmer.
   */
  private ItemBannerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatImageView imagePlayIcon,
      @NonNull AppCompatImageView imagePoster,
      @NonNull AppCompatImageView imgTitle,
      @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView playButton,
      @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatTextView textDuration,
      @NonNull AppCompatTextView textEpisode,
      @NonNull AppCompatTextView textObjectTag,
      @NonNull AppCompatTextView textSeasonName,
      @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView txtMetadata,
      @NonNull View viewGradient,
      @NonNull View viewOverlay,
      @NonNull AppCompatImageView watchList,
      @NonNull LinearLayout watchNowLayout) {
    this.rootView = rootView;
    this.imagePlayIcon = imagePlayIcon;
    this.imagePoster = imagePoster;
    this.imgTitle = imgTitle;
    this.layout = layout;
    this.playButton = playButton;
    this.shimmer = shimmer;
    this.textDuration = textDuration;
    this.textEpisode = textEpisode;
    this.textObjectTag = textObjectTag;
    this.textSeasonName = textSeasonName;
    this.textView = textView;
    this.txtMetadata = txtMetadata;
    this.viewGradient = viewGradient;
    this.viewOverlay = viewOverlay;
    this.watchList = watchList;
    this.watchNowLayout = watchNowLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the root is attached by the explicit addView,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups follow field order, and the first missing view in that order is the one reported.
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

      id = R.id.imgTitle;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.playButton;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.textDuration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      // The id is text_episode while the field is textEpisode, so the exception shows text_episode
      // when this view is missing; text_season_name below works the same way.
      id = R.id.text_episode;
      AppCompatTextView textEpisode = ViewBindings.findChildViewById(rootView, id);
      if (textEpisode == null) {
        break missingId;
      }

      id = R.id.textObjectTag;
      AppCompatTextView textObjectTag = ViewBindings.findChildViewById(rootView, id);
      if (textObjectTag == null) {
        break missingId;
      }

      id = R.id.text_season_name;
      AppCompatTextView textSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (textSeasonName == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtMetadata;
      AppCompatTextView txtMetadata = ViewBindings.findChildViewById(rootView, id);
      if (txtMetadata == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.watchList;
      AppCompatImageView watchList = ViewBindings.findChildViewById(rootView, id);
      if (watchList == null) {
        break missingId;
      }

      id = R.id.watchNowLayout;
      LinearLayout watchNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchNowLayout == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups passed; a root that is not a ShimmerFrameLayout throws
      // ClassCastException here.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      // The same root reference appears as both the first and the seventh argument, which is how
      // getRoot and shimmer come to return one object.
      return new ItemBannerBinding((ShimmerFrameLayout) rootView, imagePlayIcon, imagePoster, imgTitle, layout, playButton, shimmer, textDuration, textEpisode, textObjectTag, textSeasonName, textView, txtMetadata, viewGradient, viewOverlay, watchList, watchNowLayout);
    }
    // id names the first missing child: if watchList is absent but everything before it was found,
    // the message names watchList and watchNowLayout is never sought.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
