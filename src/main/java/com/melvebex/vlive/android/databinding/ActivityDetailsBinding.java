/*
 * Binds the activity_details layout, whose root is a ConstraintLayout, to one typed field per
 * child view. Both inflate methods end in bind, which searches below the root for each id in a
 * fixed order and stops at the first required view it cannot find. Some lookups have no null
 * check, so those fields stay null when the layout in use lacks that id. Every field marked
 * NonNull is therefore filled on any returned instance, while fields marked Nullable must be
 * checked by callers before use. layoutDetails is not looked up; it is the root itself.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melvebex.player.exo.ui.DownloadView;
import com.melvebex.vlive.android.R;

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nullable because bind looks this view up without a null check; a layout without this id still
   * binds and leaves the field null. barrier, buttonBack, buttonClose, guideline1,
   * progressCircularRelated, toolBarDetailPage and viewGradientBottom follow the same rule.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @Nullable
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierView;

  @Nullable
  public final AppCompatImageButton buttonBack;

  @Nullable
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final AppCompatImageButton buttonPlay;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline endGuide;

  /**
   * These are ConstraintLayout Group helpers: changing a group's visibility changes the visibility
   * of every view the group references in the layout.
   */
  @NonNull
  public final Group groupCast;

  @NonNull
  public final Group groupCrew;

  @NonNull
  public final Group groupToolbarAction;

  /**
   * Typed as plain View, so only View methods are available without a cast, and it may be null
   * like the other optional views.
   */
  @Nullable
  public final View guideline1;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final AppCompatImageView imagePosterMusic;

  /**
   * This is the same object as rootView, because bind assigns the root directly instead of
   * searching for it. It can therefore never be missing, unlike the other required views.
   */
  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  public final ProgressBar progressCircularRelated;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textAudioLanguage;

  @NonNull
  public final AppCompatTextView textCast;

  @NonNull
  public final AppCompatTextView textCastLabel;

  @NonNull
  public final AppCompatTextView textCrew;

  @NonNull
  public final AppCompatTextView textCrewLabel;

  @NonNull
  public final AppCompatTextView textDescription;

  /**
   * The four AppCompatCheckedTextView fields (textDislike, textLike, textShare, textWatchlist)
   * carry a checked state, read and set through isChecked and setChecked, in addition to their
   * text.
   */
  @NonNull
  public final AppCompatCheckedTextView textDislike;

  @NonNull
  public final DownloadView textDownload;

  @NonNull
  public final AppCompatCheckedTextView textLike;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textNoInternet;

  @NonNull
  public final AppCompatTextView textObjectTag;

  @NonNull
  public final AppCompatTextView textRating;

  @NonNull
  public final AppCompatTextView textSeasons;

  @NonNull
  public final AppCompatCheckedTextView textShare;

  @NonNull
  public final AppCompatTextView textSubTitle;

  @NonNull
  public final AppCompatTextView textSubtitleLanguage;

  @NonNull
  public final AppCompatTextView textTag;

  @NonNull
  public final AppCompatTextView textViews;

  @NonNull
  public final AppCompatCheckedTextView textWatchlist;

  @Nullable
  public final Toolbar toolBarDetailPage;

  @Nullable
  public final View viewGradientBottom;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, after confirming that every NonNull argument was found. It
   * stores each reference as given and does no lookups of its own.
   */
  private ActivityDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @Nullable AppBarLayout appBarLayout, @Nullable Barrier barrier, @NonNull Barrier barrierView,
      @Nullable AppCompatImageButton buttonBack, @Nullable AppCompatImageButton buttonClose,
      @NonNull AppCompatImageButton buttonPlay,
      @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Guideline endGuide,
      @NonNull Group groupCast, @NonNull Group groupCrew, @NonNull Group groupToolbarAction,
      @Nullable View guideline1, @NonNull AppCompatImageView imagePoster,
      @NonNull AppCompatImageView imagePosterMusic, @NonNull ConstraintLayout layoutDetails,
      @NonNull ProgressBar progressBar, @Nullable ProgressBar progressCircularRelated,
      @NonNull RecyclerView recyclerViewTag, @NonNull Guideline startGuide,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textAudioLanguage,
      @NonNull AppCompatTextView textCast, @NonNull AppCompatTextView textCastLabel,
      @NonNull AppCompatTextView textCrew, @NonNull AppCompatTextView textCrewLabel,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatCheckedTextView textDislike,
      @NonNull DownloadView textDownload, @NonNull AppCompatCheckedTextView textLike,
      @NonNull AppCompatTextView textMessage, @NonNull AppCompatTextView textNoInternet,
      @NonNull AppCompatTextView textObjectTag, @NonNull AppCompatTextView textRating,
      @NonNull AppCompatTextView textSeasons, @NonNull AppCompatCheckedTextView textShare,
      @NonNull AppCompatTextView textSubTitle, @NonNull AppCompatTextView textSubtitleLanguage,
      @NonNull AppCompatTextView textTag, @NonNull AppCompatTextView textViews,
      @NonNull AppCompatCheckedTextView textWatchlist, @Nullable Toolbar toolBarDetailPage,
      @Nullable View viewGradientBottom, @NonNull View viewHorizontalLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.barrierView = barrierView;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.buttonPlay = buttonPlay;
    this.collapseToolbar = collapseToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.endGuide = endGuide;
    this.groupCast = groupCast;
    this.groupCrew = groupCrew;
    this.groupToolbarAction = groupToolbarAction;
    this.guideline1 = guideline1;
    this.imagePoster = imagePoster;
    this.imagePosterMusic = imagePosterMusic;
    this.layoutDetails = layoutDetails;
    this.progressBar = progressBar;
    this.progressCircularRelated = progressCircularRelated;
    this.recyclerViewTag = recyclerViewTag;
    this.startGuide = startGuide;
    this.tabLayout = tabLayout;
    this.textAudioLanguage = textAudioLanguage;
    this.textCast = textCast;
    this.textCastLabel = textCastLabel;
    this.textCrew = textCrew;
    this.textCrewLabel = textCrewLabel;
    this.textDescription = textDescription;
    this.textDislike = textDislike;
    this.textDownload = textDownload;
    this.textLike = textLike;
    this.textMessage = textMessage;
    this.textNoInternet = textNoInternet;
    this.textObjectTag = textObjectTag;
    this.textRating = textRating;
    this.textSeasons = textSeasons;
    this.textShare = textShare;
    this.textSubTitle = textSubTitle;
    this.textSubtitleLanguage = textSubtitleLanguage;
    this.textTag = textTag;
    this.textViews = textViews;
    this.textWatchlist = textWatchlist;
    this.toolBarDetailPage = toolBarDetailPage;
    this.viewGradientBottom = viewGradientBottom;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout root, which is also exposed as layoutDetails.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so parent only supplies layout params
   * and bind finishes before the root is added. When attachToParent is true, parent must not be
   * null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup that fails breaks out of this block with id still holding that view's
    // id. Code after the block turns that id into a name for the exception. The check order
    // decides which view is reported when several are missing: if both appBar and viewPager are
    // absent, appBar is named, because it is checked first.
    missingId: {
      // findChildViewById searches the views below rootView and skips rootView itself. That is why
      // the root is taken by a cast further down rather than looked up.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // There is no null check here, so a missing appBarLayout leaves a null field and the lookups
      // continue. id is overwritten by the next assignment before any break can happen, so the
      // exception never names an optional view.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.buttonClose;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.buttonPlay;
      AppCompatImageButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.collapseToolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.groupCast;
      Group groupCast = ViewBindings.findChildViewById(rootView, id);
      if (groupCast == null) {
        break missingId;
      }

      id = R.id.groupCrew;
      Group groupCrew = ViewBindings.findChildViewById(rootView, id);
      if (groupCrew == null) {
        break missingId;
      }

      id = R.id.groupToolbarAction;
      Group groupToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (groupToolbarAction == null) {
        break missingId;
      }

      // guideline1 is optional, like appBarLayout: it is assigned without a check and passed on as
      // possibly null.
      id = R.id.guideline1;
      View guideline1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imagePoster;
      AppCompatImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.imagePosterMusic;
      AppCompatImageView imagePosterMusic = ViewBindings.findChildViewById(rootView, id);
      if (imagePosterMusic == null) {
        break missingId;
      }

      // The root is the details container itself, so this cast needs no id. It can only fail with
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout layoutDetails = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The field name progressCircularRelated is the camel-case form of this underscore-style id.
      // Like the other unchecked lookups, it may be null.
      id = R.id.progress_circular_related;
      ProgressBar progressCircularRelated = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recyclerViewTag;
      RecyclerView recyclerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textAudioLanguage;
      AppCompatTextView textAudioLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textAudioLanguage == null) {
        break missingId;
      }

      id = R.id.textCast;
      AppCompatTextView textCast = ViewBindings.findChildViewById(rootView, id);
      if (textCast == null) {
        break missingId;
      }

      id = R.id.textCastLabel;
      AppCompatTextView textCastLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCastLabel == null) {
        break missingId;
      }

      id = R.id.textCrew;
      AppCompatTextView textCrew = ViewBindings.findChildViewById(rootView, id);
      if (textCrew == null) {
        break missingId;
      }

      id = R.id.textCrewLabel;
      AppCompatTextView textCrewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCrewLabel == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDislike;
      AppCompatCheckedTextView textDislike = ViewBindings.findChildViewById(rootView, id);
      if (textDislike == null) {
        break missingId;
      }

      // This lookup expects a DownloadView, a custom view type, under the textDownload id, and it
      // is required like the text views around it.
      id = R.id.textDownload;
      DownloadView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.textLike;
      AppCompatCheckedTextView textLike = ViewBindings.findChildViewById(rootView, id);
      if (textLike == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      AppCompatTextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.textObjectTag;
      AppCompatTextView textObjectTag = ViewBindings.findChildViewById(rootView, id);
      if (textObjectTag == null) {
        break missingId;
      }

      id = R.id.textRating;
      AppCompatTextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.textSeasons;
      AppCompatTextView textSeasons = ViewBindings.findChildViewById(rootView, id);
      if (textSeasons == null) {
        break missingId;
      }

      id = R.id.textShare;
      AppCompatCheckedTextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      AppCompatTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textSubtitleLanguage;
      AppCompatTextView textSubtitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleLanguage == null) {
        break missingId;
      }

      id = R.id.textTag;
      AppCompatTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.textViews;
      AppCompatTextView textViews = ViewBindings.findChildViewById(rootView, id);
      if (textViews == null) {
        break missingId;
      }

      id = R.id.textWatchlist;
      AppCompatCheckedTextView textWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (textWatchlist == null) {
        break missingId;
      }

      // This toolbar is optional and its id is underscore-style. A null result does not stop
      // binding.
      id = R.id.tool_bar_detail_page;
      Toolbar toolBarDetailPage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewGradientBottom;
      View viewGradientBottom = ViewBindings.findChildViewById(rootView, id);

      // viewHorizontalLine and viewPager are the last two required views. A layout lacking either
      // one fails here even if every earlier view was found.
      id = R.id.viewHorizontalLine;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This point is reached only when every required lookup returned non-null. Optional views
      // that were not found are passed as null, and the root is passed twice: once as rootView and
      // once as layoutDetails.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, appBar, appBarLayout, barrier,
          barrierView, buttonBack, buttonClose, buttonPlay, collapseToolbar, coordinatorLayout,
          endGuide, groupCast, groupCrew, groupToolbarAction, guideline1, imagePoster,
          imagePosterMusic, layoutDetails, progressBar, progressCircularRelated, recyclerViewTag,
          startGuide, tabLayout, textAudioLanguage, textCast, textCastLabel, textCrew,
          textCrewLabel, textDescription, textDislike, textDownload, textLike, textMessage,
          textNoInternet, textObjectTag, textRating, textSeasons, textShare, textSubTitle,
          textSubtitleLanguage, textTag, textViews, textWatchlist, toolBarDetailPage,
          viewGradientBottom, viewHorizontalLine, viewPager);
    }
    // This line is reached only through a break. getResourceName returns the full resource name in
    // package:type/entry form, so a missing textCast produces a message ending in id/textCast,
    // prefixed with the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
