/*
 * Binds the nine views of the mob_play_list layout, rooted at a ConstraintLayout, to typed final
 * fields, including two RecyclerViews and the Barrier, Guideline and Group helpers. The inflate
 * overloads inflate that layout and hand the root to bind. bind checks each child id in a fixed
 * order and either builds the instance or throws with the name of the first id it could not find.
 * All nine lookups are required, so no field of a built instance is null.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class MobPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final AppCompatImageButton playListClose;

  @NonNull
  public final RecyclerView playListRecyclerView;

  @NonNull
  public final AppCompatTextView playListTitle;

  @NonNull
  public final RecyclerView recyclerViewSeason;

  /**
   * A ConstraintLayout Group owns no children itself, but changes to its visibility apply to the
   * views it references in the layout.
   */
  @NonNull
  public final Group seasonContainer;

  @NonNull
  public final TextView seasonTitle;

  @NonNull
  public final TextView textSeasonName;

  /**
   * Only bind calls this, after every argument was checked non-null.
   */
  private MobPlayListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Guideline guideline75, @NonNull AppCompatImageButton playListClose,
      @NonNull RecyclerView playListRecyclerView, @NonNull AppCompatTextView playListTitle,
      @NonNull RecyclerView recyclerViewSeason, @NonNull Group seasonContainer,
      @NonNull TextView seasonTitle, @NonNull TextView textSeasonName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideline75 = guideline75;
    this.playListClose = playListClose;
    this.playListRecyclerView = playListRecyclerView;
    this.playListTitle = playListTitle;
    this.recyclerViewSeason = recyclerViewSeason;
    this.seasonContainer = seasonContainer;
    this.seasonTitle = seasonTitle;
    this.textSeasonName = textSeasonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached, without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root. Attaching happens
    // in the next step instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mob_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an existing view tree as well as a fresh one. Lookups search below rootView, so the
   * ids must belong to its descendants, and rootView itself must be a ConstraintLayout for the
   * final cast.
   */
  @NonNull
  public static MobPlayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Each id is stored before its lookup. For example, if barrier and guideline75 exist but
      // play_list_close does not, the break leaves id as R.id.play_list_close and the message
      // names it.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.guideline75;
      Guideline guideline75 = ViewBindings.findChildViewById(rootView, id);
      if (guideline75 == null) {
        break missingId;
      }

      id = R.id.play_list_close;
      AppCompatImageButton playListClose = ViewBindings.findChildViewById(rootView, id);
      if (playListClose == null) {
        break missingId;
      }

      id = R.id.play_list_recycler_view;
      RecyclerView playListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playListRecyclerView == null) {
        break missingId;
      }

      id = R.id.play_list_title;
      AppCompatTextView playListTitle = ViewBindings.findChildViewById(rootView, id);
      if (playListTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_season;
      RecyclerView recyclerViewSeason = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSeason == null) {
        break missingId;
      }

      id = R.id.season_container;
      Group seasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonContainer == null) {
        break missingId;
      }

      id = R.id.season_title;
      TextView seasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonTitle == null) {
        break missingId;
      }

      id = R.id.text_season_name;
      TextView textSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (textSeasonName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MobPlayListBinding((ConstraintLayout) rootView, barrier, guideline75, playListClose,
          playListRecyclerView, playListTitle, recyclerViewSeason, seasonContainer, seasonTitle,
          textSeasonName);
    }
    // Converts the stored id into its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
