/*
 * Holds typed references to an attachment preview item's views: a download image button, a
 * document image and a progress bar under a ConstraintLayout root. Either inflate overload
 * inflates the layout without attaching it, adds it to the parent only when asked, and passes the
 * new root to bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first absent one; otherwise it builds the binding, whose fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imageButtonDownload;

  @NonNull
  public final AppCompatImageView imageDocument;

  @NonNull
  public final ProgressBar progressBar;

  private ItemAttachmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imageButtonDownload,
      @NonNull AppCompatImageView imageDocument, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageButtonDownload = imageButtonDownload;
    this.imageDocument = imageDocument;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout parameters from, so the
    // root's layout attributes are not turned into parameters at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If imageButtonDownload is absent, id still holds this value when the block is left, so the
      // message names it even when the other two views are missing as well.
      id = R.id.imageButtonDownload;
      AppCompatImageButton imageButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDownload == null) {
        break missingId;
      }

      id = R.id.imageDocument;
      AppCompatImageView imageDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageDocument == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new ItemAttachmentPreviewBinding((ConstraintLayout) rootView, imageButtonDownload,
          imageDocument, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
