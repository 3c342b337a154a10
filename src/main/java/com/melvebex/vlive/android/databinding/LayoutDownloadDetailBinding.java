/*
 * Holds direct references to the eight child views of the download detail layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree from R.layout.layout_download_detail
 * and pass it to bind. bind looks up each child by id and throws if any is absent, so a returned
 * binding always has every field set. Callers read the views through the public final fields. If
 * inflate did not attach the root, they add getRoot() to a hierarchy themselves.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class LayoutDownloadDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final AppCompatImageView downloadComplete;

  @NonNull
  public final AppCompatTextView downloadLabel;

  @NonNull
  public final AppCompatImageView downloadPause;

  @NonNull
  public final FrameLayout downloadPauseResume;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final AppCompatImageView downloadQueue;

  @NonNull
  public final AppCompatImageView downloadStart;

  private LayoutDownloadDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView download, @NonNull AppCompatImageView downloadComplete,
      @NonNull AppCompatTextView downloadLabel, @NonNull AppCompatImageView downloadPause,
      @NonNull FrameLayout downloadPauseResume, @NonNull ProgressBar downloadProgress,
      @NonNull AppCompatImageView downloadQueue, @NonNull AppCompatImageView downloadStart) {
    this.rootView = rootView;
    this.download = download;
    this.downloadComplete = downloadComplete;
    this.downloadLabel = downloadLabel;
    this.downloadPause = downloadPause;
    this.downloadPauseResume = downloadPauseResume;
    this.downloadProgress = downloadProgress;
    this.downloadQueue = downloadQueue;
    this.downloadStart = downloadStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater would return parent instead of
    // the new root, and bind would then search the wrong view; parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_download_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // id is written before each lookup so that a break leaves it holding the failing id. For
      // example, if download_label is absent, the block exits with id equal to R.id.download_label
      // after the first two checks have passed.
      id = R.id.download;
      AppCompatImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_complete;
      AppCompatImageView downloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (downloadComplete == null) {
        break missingId;
      }

      id = R.id.download_label;
      AppCompatTextView downloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadLabel == null) {
        break missingId;
      }

      id = R.id.download_pause;
      AppCompatImageView downloadPause = ViewBindings.findChildViewById(rootView, id);
      if (downloadPause == null) {
        break missingId;
      }

      id = R.id.download_pause_resume;
      FrameLayout downloadPauseResume = ViewBindings.findChildViewById(rootView, id);
      if (downloadPauseResume == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_queue;
      AppCompatImageView downloadQueue = ViewBindings.findChildViewById(rootView, id);
      if (downloadQueue == null) {
        break missingId;
      }

      id = R.id.download_start;
      AppCompatImageView downloadStart = ViewBindings.findChildViewById(rootView, id);
      if (downloadStart == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutDownloadDetailBinding((LinearLayout) rootView, download, downloadComplete,
          downloadLabel, downloadPause, downloadPauseResume, downloadProgress, downloadQueue,
          downloadStart);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
