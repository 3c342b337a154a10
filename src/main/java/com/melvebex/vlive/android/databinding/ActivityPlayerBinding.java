/*
 * Holds typed references to the views of the activity_player layout, whose root is a
 * ConstraintLayout, and builds them through the same inflate-then-bind path. bind looks up each id
 * in order and throws, naming the first one it cannot find. nextEpisodeBtnLayout is found as a
 * plain View and then wrapped by ProgressButtonLayoutBinding, so this binding holds that nested
 * binding rather than the view. The root is cast rather than searched for and also fills the root
 * field.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.player.core.ui.AutoPlayView;
import com.melvebex.player.core.ui.playlist.PlayListView;
import com.melvebex.player.exo.ui.ExoPlayerView;
import com.melvebex.vlive.android.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoPlayView autoPlayView;

  @NonNull
  public final AppCompatTextView bottomLabel;

  @NonNull
  public final AppCompatButton btnSkipIntro;

  @NonNull
  public final RelativeLayout contentAdvisoryLayout;

  @NonNull
  public final ExoPlayerView exoPlayerView;

  @NonNull
  public final View label;

  /**
   * Stores the nested binding for this entry, not the View found under its id.
   */
  @NonNull
  public final ProgressButtonLayoutBinding nextEpisodeBtnLayout;

  @NonNull
  public final PlayListView playListView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, because bind casts the root into this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textFingerPrint;

  @NonNull
  public final AppCompatTextView topLabel;

  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoPlayView autoPlayView, @NonNull AppCompatTextView bottomLabel,
      @NonNull AppCompatButton btnSkipIntro, @NonNull RelativeLayout contentAdvisoryLayout,
      @NonNull ExoPlayerView exoPlayerView, @NonNull View label,
      @NonNull ProgressButtonLayoutBinding nextEpisodeBtnLayout, @NonNull PlayListView playListView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull TextView textFingerPrint, @NonNull AppCompatTextView topLabel) {
    this.rootView = rootView;
    this.autoPlayView = autoPlayView;
    this.bottomLabel = bottomLabel;
    this.btnSkipIntro = btnSkipIntro;
    this.contentAdvisoryLayout = contentAdvisoryLayout;
    this.exoPlayerView = exoPlayerView;
    this.label = label;
    this.nextEpisodeBtnLayout = nextEpisodeBtnLayout;
    this.playListView = playListView;
    this.progressBar = progressBar;
    this.root = root;
    this.textFingerPrint = textFingerPrint;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only on request; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error after the block names the view that was missing.
    int id;
    missingId: {
      id = R.id.autoPlayView;
      AutoPlayView autoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayView == null) {
        break missingId;
      }

      id = R.id.bottomLabel;
      AppCompatTextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.btnSkipIntro;
      AppCompatButton btnSkipIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipIntro == null) {
        break missingId;
      }

      id = R.id.contentAdvisoryLayout;
      RelativeLayout contentAdvisoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentAdvisoryLayout == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      ExoPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nextEpisodeBtnLayout;
      // Looked up as a plain View because it is handed to another binding rather than stored
      // directly; a null here reports nextEpisodeBtnLayout as missing.
      View nextEpisodeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeBtnLayout == null) {
        break missingId;
      }
      // Whatever the nested bind checks or throws happens here, before playListView and the later
      // ids are looked up.
      ProgressButtonLayoutBinding binding_nextEpisodeBtnLayout = ProgressButtonLayoutBinding.bind(nextEpisodeBtnLayout);

      id = R.id.playListView;
      PlayListView playListView = ViewBindings.findChildViewById(rootView, id);
      if (playListView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not found by id, since the search only covers descendants; a root that is not
      // a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textFingerPrint;
      TextView textFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (textFingerPrint == null) {
        break missingId;
      }

      id = R.id.topLabel;
      AppCompatTextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // Reached only when all lookups succeed, and the nested binding is passed in place of the
      // raw view.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, autoPlayView, bottomLabel,
          btnSkipIntro, contentAdvisoryLayout, exoPlayerView, label, binding_nextEpisodeBtnLayout,
          playListView, progressBar, root, textFingerPrint, topLabel);
    }
    // Resolves the id left by the failed lookup into its resource name; for example, a missing
    // topLabel yields a name ending in id/topLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
