/*
 * Gives typed, non-null access to the two guidelines and the date text of the
 * item_notification_header layout. inflate creates the root view and passes it to bind. bind finds
 * each child by id in order and throws NullPointerException naming the first one missing. getRoot
 * returns the ConstraintLayout stored at construction.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemNotificationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEndMain;

  @NonNull
  public final Guideline guidelineStartMain;

  @NonNull
  public final AppCompatTextView textDate;

  private ItemNotificationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEndMain, @NonNull Guideline guidelineStartMain,
      @NonNull AppCompatTextView textDate) {
    this.rootView = rootView;
    this.guidelineEndMain = guidelineEndMain;
    this.guidelineStartMain = guidelineStartMain;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_notification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id holding its value. For example, if textDate
    // is absent, both guideline lookups succeed, id becomes R.id.textDate and the exception names
    // it.
    missingId: {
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

      id = R.id.textDate;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // The cast follows all lookups, so a root of the wrong type surfaces as ClassCastException
      // only once every child has been found.
      return new ItemNotificationHeaderBinding((ConstraintLayout) rootView, guidelineEndMain,
          guidelineStartMain, textDate);
    }
    // The numeric id is turned into its resource name so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
