/*
 * Gives typed access to the views of one add-document item: a cancel button, a document image, a
 * progress bar and a name text, all under a ConstraintLayout root. inflate loads the layout
 * without attaching it, adds it to the parent only when asked, and passes the new root to bind.
 * bind looks up the four children in a fixed order and stops at the first absent one with a
 * NullPointerException that names that view's resource. The instance is built only when all four
 * were found.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemAddDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final AppCompatImageView imageDocument;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textDocumentName;

  private ItemAddDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonCancel, @NonNull AppCompatImageView imageDocument,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView textDocumentName) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.imageDocument = imageDocument;
    this.progressBar = progressBar;
    this.textDocumentName = textDocumentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_document, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are missing the error names the
      // earliest one. For example, with both imageDocument and textDocumentName absent, the block
      // is left at imageDocument and textDocumentName is never checked.
      id = R.id.buttonCancel;
      AppCompatImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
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

      id = R.id.textDocumentName;
      AppCompatTextView textDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (textDocumentName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type fails here.
      return new ItemAddDocumentBinding((ConstraintLayout) rootView, buttonCancel, imageDocument,
          progressBar, textDocumentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
