/*
 * Binds the activity_login layout, whose root is itself a FragmentContainerView. bind does no
 * child lookups, so binding fails only on a null view or on a root of another type. The single
 * public field and getRoot return the same object.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melvebex.vlive.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentLoginContainer;

  private ActivityLoginBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentLoginContainer) {
    this.rootView = rootView;
    this.fragmentLoginContainer = fragmentLoginContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null argument early, so this check throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done here: the container is the root itself, and the cast throws
    // ClassCastException if the root is not a FragmentContainerView.
    FragmentContainerView fragmentLoginContainer = (FragmentContainerView) rootView;

    return new ActivityLoginBinding((FragmentContainerView) rootView, fragmentLoginContainer);
  }
}
