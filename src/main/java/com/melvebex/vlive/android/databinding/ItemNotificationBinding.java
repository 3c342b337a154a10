/*
 * Gives typed, non-null access to the views of the item_notification layout, whose root is a
 * SwipeRevealLayout. inflate creates the root and passes it to bind. bind resolves twelve children
 * by id in a fixed order, reuses the root itself as layoutMain, and throws NullPointerException
 * naming the first id it cannot find. Otherwise it stores all of them in final fields. getRoot and
 * layoutMain therefore refer to the same SwipeRevealLayout instance.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;
import com.melvebex.vlive.android.util.SwipeRevealLayout;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final AppCompatButton buttonCET;

  @NonNull
  public final AppCompatImageView buttonPlay;

  @NonNull
  public final CardView cardPoster;

  @NonNull
  public final ConstraintLayout foregroundView;

  /**
   * Bound like any other child: although a Guideline draws nothing, a missing guideline id aborts
   * bind exactly as a missing text view would.
   */
  @NonNull
  public final Guideline guidelineEndMain;

  @NonNull
  public final Guideline guidelineStartMain;

  @NonNull
  public final AppCompatImageView imagePoster;

  @NonNull
  public final ConstraintLayout innerView;

  /**
   * Not looked up as a child: bind assigns the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final SwipeRevealLayout layoutMain;

  @NonNull
  public final AppCompatTextView textDelete;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ItemNotificationBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull AppCompatButton buttonCET, @NonNull AppCompatImageView buttonPlay,
      @NonNull CardView cardPoster, @NonNull ConstraintLayout foregroundView,
      @NonNull Guideline guidelineEndMain, @NonNull Guideline guidelineStartMain,
      @NonNull AppCompatImageView imagePoster, @NonNull ConstraintLayout innerView,
      @NonNull SwipeRevealLayout layoutMain, @NonNull AppCompatTextView textDelete,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textDuration,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonCET = buttonCET;
    this.buttonPlay = buttonPlay;
    this.cardPoster = cardPoster;
    this.foregroundView = foregroundView;
    this.guidelineEndMain = guidelineEndMain;
    this.guidelineStartMain = guidelineStartMain;
    this.imagePoster = imagePoster;
    this.innerView = innerView;
    this.layoutMain = layoutMain;
    this.textDelete = textDelete;
    this.textDescription = textDescription;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false lets the parent supply layout params without adding the
    // view. The add below happens only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw at the end, with id still holding the
    // failing lookup's value.
    missingId: {
      // Order matters for error reporting: if buttonCET and textTitle are both absent, the search
      // stops here and only buttonCET is named.
      id = R.id.buttonCET;
      AppCompatButton buttonCET = ViewBindings.findChildViewById(rootView, id);
      if (buttonCET == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      AppCompatImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.cardPoster;
      CardView cardPoster = ViewBindings.findChildViewById(rootView, id);
      if (cardPoster == null) {
        break missingId;
      }

      id = R.id.foregroundView;
      ConstraintLayout foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.guidelineEndMain;
      Guideline guidelineEndMain = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndMain == null) {
        break missingId;
      }

      id = R.id.guidelineStartMain;
      Guideline guidelineStartMain = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartMain == null) {
        break missingId;
      }

      id = R.id.imagePoster;
      AppCompatImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.innerView;
      ConstraintLayout innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. If it is not a SwipeRevealLayout,
      // ClassCastException is thrown only after the first eight views were found. A view missing
      // among those eight is reported first instead.
      SwipeRevealLayout layoutMain = (SwipeRevealLayout) rootView;

      id = R.id.textDelete;
      AppCompatTextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDuration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casts rootView again for the root field; both casts yield the same object already held in
      // layoutMain.
      return new ItemNotificationBinding((SwipeRevealLayout) rootView, buttonCET, buttonPlay,
          cardPoster, foregroundView, guidelineEndMain, guidelineStartMain, imagePoster, innerView,
          layoutMain, textDelete, textDescription, textDuration, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
