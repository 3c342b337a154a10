/*
 * Gives typed access to the dialog_track_selection layout. Its CardView root holds a ScrollView,
 * three TrackSelectionView instances with their LinearLayout containers and labels, two dividers
 * and a close button. The inflate overloads build the tree and pass its root to bind. bind looks
 * up thirteen children by id, casts the root, and builds the binding only when all are found;
 * otherwise it throws, naming the first missing id. The root is exposed twice, through getRoot and
 * through the public rootView field.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.player.exo.ui.TrackSelectionView;
import com.melvebex.vlive.android.R;

public final class DialogTrackSelectionBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the single root for both root parameters, so this is the same
   * CardView object as the public rootView field.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final LinearLayout audioContainer;

  @NonNull
  public final View audioDivider;

  @NonNull
  public final TrackSelectionView audioTrack;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final AppCompatTextView labelLanguage;

  @NonNull
  public final AppCompatTextView labelQuality;

  @NonNull
  public final AppCompatTextView labelSubTitle;

  @NonNull
  public final LinearLayout qualityContainer;

  @NonNull
  public final TrackSelectionView qualityTrack;

  /**
   * Lets callers reach the root CardView as a field; it is the object getRoot returns.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout subTitleContainer;

  @NonNull
  public final TrackSelectionView subTitleTrack;

  @NonNull
  public final View textDivider;

  /**
   * The first parameter fills the private root and rootView2 fills the public rootView; bind
   * passes the same view for both, and the remaining arguments must stay in the order of the call
   * in bind.
   */
  private DialogTrackSelectionBinding(@NonNull CardView rootView,
      @NonNull LinearLayout audioContainer, @NonNull View audioDivider,
      @NonNull TrackSelectionView audioTrack, @NonNull AppCompatImageButton buttonClose,
      @NonNull AppCompatTextView labelLanguage, @NonNull AppCompatTextView labelQuality,
      @NonNull AppCompatTextView labelSubTitle, @NonNull LinearLayout qualityContainer,
      @NonNull TrackSelectionView qualityTrack, @NonNull CardView rootView2,
      @NonNull ScrollView scrollView, @NonNull LinearLayout subTitleContainer,
      @NonNull TrackSelectionView subTitleTrack, @NonNull View textDivider) {
    this.root = rootView;
    this.audioContainer = audioContainer;
    this.audioDivider = audioDivider;
    this.audioTrack = audioTrack;
    this.buttonClose = buttonClose;
    this.labelLanguage = labelLanguage;
    this.labelQuality = labelQuality;
    this.labelSubTitle = labelSubTitle;
    this.qualityContainer = qualityContainer;
    this.qualityTrack = qualityTrack;
    this.rootView = rootView2;
    this.scrollView = scrollView;
    this.subTitleContainer = subTitleContainer;
    this.subTitleTrack = subTitleTrack;
    this.textDivider = textDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static DialogTrackSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the CardView root is returned for bind; parent, if
    // given, only supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_track_selection, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackSelectionBinding bind(@NonNull View rootView) {
    // Breaks out to the error path at the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the view that failed, such
      // as R.id.audioDivider when only that divider is absent.
      id = R.id.audioContainer;
      LinearLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audioDivider;
      View audioDivider = ViewBindings.findChildViewById(rootView, id);
      if (audioDivider == null) {
        break missingId;
      }

      id = R.id.audioTrack;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // but of another class fails with ClassCastException rather than through the missing-id
      // path.
      TrackSelectionView audioTrack = ViewBindings.findChildViewById(rootView, id);
      if (audioTrack == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.labelLanguage;
      AppCompatTextView labelLanguage = ViewBindings.findChildViewById(rootView, id);
      if (labelLanguage == null) {
        break missingId;
      }

      id = R.id.labelQuality;
      AppCompatTextView labelQuality = ViewBindings.findChildViewById(rootView, id);
      if (labelQuality == null) {
        break missingId;
      }

      id = R.id.labelSubTitle;
      AppCompatTextView labelSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubTitle == null) {
        break missingId;
      }

      id = R.id.qualityContainer;
      LinearLayout qualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualityContainer == null) {
        break missingId;
      }

      id = R.id.qualityTrack;
      TrackSelectionView qualityTrack = ViewBindings.findChildViewById(rootView, id);
      if (qualityTrack == null) {
        break missingId;
      }

      // This cast runs before the scrollView lookup, so a root that is not a CardView throws
      // ClassCastException here even if later views are missing.
      CardView rootView2 = (CardView) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitleContainer;
      LinearLayout subTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContainer == null) {
        break missingId;
      }

      id = R.id.subTitleTrack;
      TrackSelectionView subTitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTrack == null) {
        break missingId;
      }

      id = R.id.textDivider;
      View textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      // rootView and rootView2 are the same object cast twice; once the earlier cast has
      // succeeded, this one cannot fail.
      return new DialogTrackSelectionBinding((CardView) rootView, audioContainer, audioDivider,
          audioTrack, buttonClose, labelLanguage, labelQuality, labelSubTitle, qualityContainer,
          qualityTrack, rootView2, scrollView, subTitleContainer, subTitleTrack, textDivider);
    }
    // Only a break reaches this point; getResourceName turns the failing id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
