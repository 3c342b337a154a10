/*
 * Binds the item_season_for_download layout, whose root is itself the single checked text view, so
 * getRoot and textSeasonName return the same object. inflate builds the layout detached unless
 * asked to attach and then hands off to bind, which needs no id lookup.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.melvebex.vlive.android.R;

public final class ItemSeasonForDownloadBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView textSeasonName;

  private ItemSeasonForDownloadBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView textSeasonName) {
    this.rootView = rootView;
    this.textSeasonName = textSeasonName;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonForDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonForDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_season_for_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonForDownloadBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with the argument's name instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root itself is the text view, and any other view type throws
    // ClassCastException here.
    AppCompatCheckedTextView textSeasonName = (AppCompatCheckedTextView) rootView;

    return new ItemSeasonForDownloadBinding((AppCompatCheckedTextView) rootView, textSeasonName);
  }
}
