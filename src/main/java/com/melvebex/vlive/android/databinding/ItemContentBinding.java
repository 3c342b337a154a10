/*
 * Binds item_content, a card rooted in a CardView, to typed fields for its fourteen child views
 * plus the root. The two inflate methods build the layout and pass its root to bind, and bind
 * alone serves views inflated elsewhere. Each child is looked up once in a fixed order. The root
 * is cast only after every lookup has passed, so a missing child is reported before any problem
 * with the cast. The references are final, so a binding always points at the views it was built
 * with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binding for item_content. The root CardView is exposed twice, through getRoot and through cardView.
 */
public final class ItemContentBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as cardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, set from the cast in bind. Typed as CardView so card-specific methods
   * need no cast.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imagePlayIcon;

  @NonNull
  public final AppCompatImageView imagePoster;

  /**
   * Typed as AppCompatImageButton, a subclass of ImageView, while the other image fields are
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageButton imageTick;

  @NonNull
  public final AppCompatImageView imgTopRecommended;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Bound like the text views. This binding sets no value on it, so its range and progress come
   * from the layout or the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textEpisode;

  @NonNull
  public final AppCompatTextView textEpisodeCount;

  @NonNull
  public final AppCompatTextView textLive;

  @NonNull
  public final AppCompatTextView textMoviesDuration;

  @NonNull
  public final AppCompatTextView textNewMovies;

  @NonNull
  public final AppCompatTextView textSeasonName;

  @NonNull
  public final AppCompatTextView textSeeAll;

  @NonNull
  public final View viewOverlay;

  /**
   * Private constructor; bind is its only caller and has checked every view for null before
   * calling it.
   */
  private ItemContentBinding(@NonNull CardView rootView,
      @NonNull CardView cardView,
      @NonNull AppCompatImageView imagePlayIcon,
      @NonNull AppCompatImageView imagePoster,
      @NonNull AppCompatImageButton imageTick,
      @NonNull AppCompatImageView imgTopRecommended,
      @NonNull ConstraintLayout layout,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textEpisode,
      @NonNull AppCompatTextView textEpisodeCount,
      @NonNull AppCompatTextView textLive,
      @NonNull AppCompatTextView textMoviesDuration,
      @NonNull AppCompatTextView textNewMovies,
      @NonNull AppCompatTextView textSeasonName,
      @NonNull AppCompatTextView textSeeAll,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imagePlayIcon = imagePlayIcon;
    this.imagePoster = imagePoster;
    this.imageTick = imageTick;
    this.imgTopRecommended = imgTopRecommended;
    this.layout = layout;
    this.progressBar = progressBar;
    this.textEpisode = textEpisode;
    this.textEpisodeCount = textEpisodeCount;
    this.textLive = textLive;
    this.textMoviesDuration = textMoviesDuration;
    this.textNewMovies = textNewMovies;
    this.textSeasonName = textSeasonName;
    this.textSeeAll = textSeeAll;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only to compute layout params. Attaching, when asked for, is the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing one leaves the block with its id.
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

      id = R.id.imageTick;
      AppCompatImageButton imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.imgTopRecommended;
      AppCompatImageView imgTopRecommended = ViewBindings.findChildViewById(rootView, id);
      if (imgTopRecommended == null) {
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

      // The field textEpisode maps to the snake-case id text_episode, as textSeasonName maps to
      // text_season_name, so searching the layout for the field name will not find these two.
      id = R.id.text_episode;
      AppCompatTextView textEpisode = ViewBindings.findChildViewById(rootView, id);
      if (textEpisode == null) {
        break missingId;
      }

      id = R.id.textEpisodeCount;
      AppCompatTextView textEpisodeCount = ViewBindings.findChildViewById(rootView, id);
      if (textEpisodeCount == null) {
        break missingId;
      }

      id = R.id.textLive;
      AppCompatTextView textLive = ViewBindings.findChildViewById(rootView, id);
      if (textLive == null) {
        break missingId;
      }

      id = R.id.textMoviesDuration;
      AppCompatTextView textMoviesDuration = ViewBindings.findChildViewById(rootView, id);
      if (textMoviesDuration == null) {
        break missingId;
      }

      id = R.id.textNewMovies;
      AppCompatTextView textNewMovies = ViewBindings.findChildViewById(rootView, id);
      if (textNewMovies == null) {
        break missingId;
      }

      id = R.id.text_season_name;
      AppCompatTextView textSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (textSeasonName == null) {
        break missingId;
      }

      id = R.id.textSeeAll;
      AppCompatTextView textSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textSeeAll == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Done only after all fourteen lookups have passed. The cast throws ClassCastException if
      // the layout root is not a CardView.
      CardView cardView = (CardView) rootView;

      // Argument order follows the constructor. Swapping two views of the same type, such as
      // textLive and textNewMovies, would compile and silently bind the wrong views.
      return new ItemContentBinding((CardView) rootView, cardView, imagePlayIcon, imagePoster, imageTick, imgTopRecommended, layout, progressBar, textEpisode, textEpisodeCount, textLive, textMoviesDuration, textNewMovies, textSeasonName, textSeeAll, viewOverlay);
    }
    // id here is the first of the fourteen lookups that failed. With imageTick missing, the
    // message ends in id/imageTick and later views such as progressBar go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
