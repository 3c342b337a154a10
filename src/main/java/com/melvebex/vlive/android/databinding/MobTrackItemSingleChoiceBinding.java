/*
 * Wraps the single-choice track item layout, whose root is itself an AppCompatCheckedTextView with
 * no child views to look up. Both inflate methods end in bind, which only null-checks and casts
 * the root.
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

public final class MobTrackItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  private MobTrackItemSingleChoiceBinding(@NonNull AppCompatCheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MobTrackItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobTrackItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates detached and attaches afterwards only if asked; parent must be non-null when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.mob_track_item_single_choice, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobTrackItemSingleChoiceBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView before the cast; a root of
    // any other type fails the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MobTrackItemSingleChoiceBinding((AppCompatCheckedTextView) rootView);
  }
}
