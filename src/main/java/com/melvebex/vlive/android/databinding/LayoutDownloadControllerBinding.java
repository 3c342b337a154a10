/*
 * Wraps the download controller layout, a LinearLayout root holding eight children: five image
 * views, a text label, a FrameLayout and a ProgressBar. inflate builds the tree and calls bind,
 * which finds all eight by ID in a fixed order before calling the private constructor; bind also
 * works alone on an existing tree. The binding only holds references; showing or hiding the image
 * views and updating the progress bar is left to the callers that use it.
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

public final class LayoutDownloadControllerBinding implements ViewBinding {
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

  /**
   * Private, so instances exist only after bind has found all eight children and checked each one
   * for null.
   */
  private LayoutDownloadControllerBinding(@NonNull LinearLayout rootView,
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
  public static LayoutDownloadControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the controller's LinearLayout;
    // addView attaches it when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_download_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadControllerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view in this
    // order, download first and download_start last; later views are not checked once one fails.
    missingId: {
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

      // The FrameLayout is looked up by its own ID, independently of the image views found around
      // it.
      id = R.id.download_pause_resume;
      FrameLayout downloadPauseResume = ViewBindings.findChildViewById(rootView, id);
      if (downloadPauseResume == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // This field is the framework ProgressBar rather than an AppCompat widget, so the cast into
      // the declared type must match the layout's element.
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

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, after all
      // eight children have been found.
      return new LayoutDownloadControllerBinding((LinearLayout) rootView, download, downloadComplete,
          downloadLabel, downloadPause, downloadPauseResume, downloadProgress, downloadQueue,
          downloadStart);
    }
    // getResourceName turns the stored ID into its readable name, for example one ending in
    // id/download_queue when only that view is absent, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
