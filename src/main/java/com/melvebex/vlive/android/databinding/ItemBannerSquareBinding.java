/*
 * Wraps an inflated item_banner_square view tree and hands out typed references to its seven child
 * views, so callers skip repeated findViewById work. Both inflate overloads end in bind, which
 * looks each child up and builds the instance through the private constructor. bind can also be
 * called directly on a view inflated elsewhere. The object holds no state beyond these final
 * references, which are fixed at construction.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binding for item_banner_square.
 */
public final class ItemBannerSquareBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imagePlayIcon;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textEpisode;

  @NonNull
  public final AppCompatTextView textSeasonName;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View viewOverlay;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ItemBannerSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imagePlayIcon,
      @NonNull AppCompatImageView imagePoster,
      @NonNull AppCompatTextView textDuration,
      @NonNull AppCompatTextView textEpisode,
      @NonNull AppCompatTextView textSeasonName,
      @NonNull AppCompatTextView textView,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.imagePlayIcon = imagePlayIcon;
    this.imagePoster = imagePoster;
    this.textDuration = textDuration;
    this.textEpisode = textEpisode;
    this.textSeasonName = textSeasonName;
    this.textView = textView;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent but leaves
    // attaching to the next step. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_banner_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSquareBinding bind(@NonNull View rootView) {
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

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new ItemBannerSquareBinding((ConstraintLayout) rootView, imagePlayIcon, imagePoster, textDuration, textEpisode, textSeasonName, textView, viewOverlay);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, a
    // layout lacking textDuration yields a message ending in id/textDuration, and the views after
    // it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
