/*
 * Binds the six views of the mob_auto_play layout, whose root is a ConstraintLayout, to typed
 * final fields. The inflate overloads inflate that layout and pass the root to bind. bind looks up
 * each child id in order and either builds the binding through the private constructor or throws,
 * naming the first id it could not find. Every lookup is required, so a successfully built
 * instance has no null view references.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class MobAutoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton autoCancel;

  @NonNull
  public final AppCompatImageButton autoPlay;

  @NonNull
  public final AppCompatImageView autoPoster;

  @NonNull
  public final ProgressBar autoProgress;

  @NonNull
  public final AppCompatTextView autoTitle;

  @NonNull
  public final AppCompatTextView autoTitleLabel;

  /**
   * Called only from bind, after all six lookups returned non-null views.
   */
  private MobAutoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton autoCancel,
      @NonNull AppCompatImageButton autoPlay, @NonNull AppCompatImageView autoPoster,
      @NonNull ProgressBar autoProgress, @NonNull AppCompatTextView autoTitle,
      @NonNull AppCompatTextView autoTitleLabel) {
    this.rootView = rootView;
    this.autoCancel = autoCancel;
    this.autoPlay = autoPlay;
    this.autoPoster = autoPoster;
    this.autoProgress = autoProgress;
    this.autoTitle = autoTitle;
    this.autoTitleLabel = autoTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, and parent, when
    // given, only supplies its layout parameters. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.mob_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobAutoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // With no optional lookups, the id left at a break is always that of the first missing view.
      // For instance, a missing auto_poster is reported as auto_poster even when later ids are
      // also absent.
      id = R.id.auto_cancel;
      AppCompatButton autoCancel = ViewBindings.findChildViewById(rootView, id);
      if (autoCancel == null) {
        break missingId;
      }

      id = R.id.auto_play;
      AppCompatImageButton autoPlay = ViewBindings.findChildViewById(rootView, id);
      if (autoPlay == null) {
        break missingId;
      }

      id = R.id.auto_poster;
      AppCompatImageView autoPoster = ViewBindings.findChildViewById(rootView, id);
      if (autoPoster == null) {
        break missingId;
      }

      id = R.id.auto_progress;
      ProgressBar autoProgress = ViewBindings.findChildViewById(rootView, id);
      if (autoProgress == null) {
        break missingId;
      }

      id = R.id.auto_title;
      AppCompatTextView autoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoTitle == null) {
        break missingId;
      }

      id = R.id.auto_title_label;
      AppCompatTextView autoTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoTitleLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MobAutoPlayBinding((ConstraintLayout) rootView, autoCancel, autoPlay, autoPoster,
          autoProgress, autoTitle, autoTitleLabel);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
