/*
 * Holds the two children of the fragment_tablet_setting layout: a frame container and a navigation
 * side menu. bind finds them after inflate builds the tree, and throws, naming the first one that
 * is absent. tabletSettings and getRoot both return the root ConstraintLayout, which is the same
 * object.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.melvebex.vlive.android.R;

public final class FragmentTabletSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final NavigationView navSideMenu;

  @NonNull
  public final ConstraintLayout tabletSettings;

  private FragmentTabletSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull NavigationView navSideMenu,
      @NonNull ConstraintLayout tabletSettings) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.navSideMenu = navSideMenu;
    this.tabletSettings = tabletSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabletSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabletSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_tablet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabletSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.navSideMenu;
      NavigationView navSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (navSideMenu == null) {
        break missingId;
      }

      // No lookup is needed here, because the root itself is tabletSettings. The cast throws
      // ClassCastException if bind receives a root of another type.
      ConstraintLayout tabletSettings = (ConstraintLayout) rootView;

      return new FragmentTabletSettingBinding((ConstraintLayout) rootView, mainContainer,
          navSideMenu, tabletSettings);
    }
    // The message names the missing view by full resource name, for example
    // com.melvebex.vlive.android:id/navSideMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
