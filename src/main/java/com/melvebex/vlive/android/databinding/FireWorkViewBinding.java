/*
 * Binds the fire_work_view layout, whose root is the VideoFeedView itself, so getRoot() and
 * integratedVideofeed return the same object. inflate builds the view tree, attaches it to the
 * parent only when asked, and then hands it to bind, which casts the root.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.loopnow.fireworklibrary.views.VideoFeedView;
import com.melvebex.vlive.android.R;

public final class FireWorkViewBinding implements ViewBinding {
  private final VideoFeedView rootView;

  public final VideoFeedView integratedVideofeed;

  private FireWorkViewBinding(VideoFeedView rootView,
      VideoFeedView integratedVideofeed) {
    this.rootView = rootView;
    this.integratedVideofeed = integratedVideofeed;
  }

  @Override
  public VideoFeedView getRoot() {
    return rootView;
  }

  public static FireWorkViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FireWorkViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps one path for both cases. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    // The one-argument overload passes null and false, so it never reaches addView.
    View root = inflater.inflate(R.layout.fire_work_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FireWorkViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id here. The root is cast directly, so a layout whose root is not a
    // VideoFeedView fails with a ClassCastException.
    VideoFeedView integratedVideofeed = (VideoFeedView) rootView;

    return new FireWorkViewBinding((VideoFeedView) rootView, integratedVideofeed);
  }
}
