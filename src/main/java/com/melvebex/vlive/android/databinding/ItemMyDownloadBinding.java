/*
 * Gives typed, non-null access to the views of the item_my_download layout. Either inflate
 * overload creates the root view and passes it to bind. bind looks up each required child by id,
 * stops at the first one that is absent and throws NullPointerException naming it. Otherwise it
 * builds the binding from the root and the nine looked-up views. The fields are final, so a
 * binding stays tied to the one view tree it was built from, and getRoot returns that tree's top
 * view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.player.exo.ui.DownloadView;
import com.melvebex.vlive.android.R;
import com.melvebex.vlive.android.base.widget.ExpandableTextView;

public final class ItemMyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root view itself into this field, so it is always the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final DownloadView downloadView;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final AppCompatImageView radioButtonSelection;

  @NonNull
  public final ExpandableTextView textContentDescription;

  @NonNull
  public final AppCompatTextView textContentName;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textExpireOn;

  @NonNull
  public final AppCompatTextView textTag;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemMyDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull DownloadView downloadView,
      @NonNull CardView imageContainer, @NonNull AppCompatImageView imagePoster,
      @NonNull ProgressBar progressHorizontal, @NonNull AppCompatImageView radioButtonSelection,
      @NonNull ExpandableTextView textContentDescription,
      @NonNull AppCompatTextView textContentName, @NonNull AppCompatTextView textDuration,
      @NonNull AppCompatTextView textExpireOn, @NonNull AppCompatTextView textTag) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.downloadView = downloadView;
    this.imageContainer = imageContainer;
    this.imagePoster = imagePoster;
    this.progressHorizontal = progressHorizontal;
    this.radioButtonSelection = radioButtonSelection;
    this.textContentDescription = textContentDescription;
    this.textContentName = textContentName;
    this.textDuration = textDuration;
    this.textExpireOn = textExpireOn;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to be resolved
   * against. Use the three-argument form when the view goes into a list or another ViewGroup.
   */
  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root
    // without adding it. The add is done just below and only on request. When attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out past the return to the throw below. At that point
    // id still holds the id whose lookup failed.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails at once with
      // ClassCastException rather than a missing-view error.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and the first missing view ends the search, so only one id
      // is ever reported. For example, if both imagePoster and textTag are absent, only
      // imagePoster is named.
      id = R.id.downloadView;
      DownloadView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imagePoster;
      AppCompatImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.radioButtonSelection;
      AppCompatImageView radioButtonSelection = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelection == null) {
        break missingId;
      }

      id = R.id.textContentDescription;
      ExpandableTextView textContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (textContentDescription == null) {
        break missingId;
      }

      id = R.id.textContentName;
      AppCompatTextView textContentName = ViewBindings.findChildViewById(rootView, id);
      if (textContentName == null) {
        break missingId;
      }

      id = R.id.textDuration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_expire_on;
      AppCompatTextView textExpireOn = ViewBindings.findChildViewById(rootView, id);
      if (textExpireOn == null) {
        break missingId;
      }

      id = R.id.textTag;
      AppCompatTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      return new ItemMyDownloadBinding((ConstraintLayout) rootView, contentRoot, downloadView,
          imageContainer, imagePoster, progressHorizontal, radioButtonSelection,
          textContentDescription, textContentName, textDuration, textExpireOn, textTag);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view, for example by its textDuration entry, instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
