/*
 * Inflates or wraps the main activity layout and holds typed references to views found in it.
 * inflate creates the view tree and hands it to bind. bind looks up each child by id and builds
 * the binding only when every one is found; otherwise it throws and names the first absent id. The
 * fields are final and are set once in the private constructor, so a binding can be obtained only
 * through inflate or bind.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import com.melvebex.vlive.android.R;

/**
 * Binding for activity_main. The root DrawerLayout is exposed twice, through getRoot and through drawerLayout; the navigation view's header 0 is menu_header_layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recyclerViewTopMenu;

  @NonNull
  public final AppCompatTextView textNoInternet;

  @NonNull
  public final AppCompatImageView titleImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarRoot;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView,
      @NonNull RecyclerView recyclerViewTopMenu,
      @NonNull AppCompatTextView textNoInternet,
      @NonNull AppCompatImageView titleImageView,
      @NonNull AppCompatTextView titleTextView,
      @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.recyclerViewTopMenu = recyclerViewTopMenu;
    this.textNoInternet = textNoInternet;
    this.titleImageView = titleImageView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added below instead. This makes inflate return
    // the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches beneath rootView, so the root itself is never matched by these
      // lookups.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTopMenu;
      RecyclerView recyclerViewTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopMenu == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      AppCompatTextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      AppCompatImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      LinearLayout toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      // The root is the drawer itself, so it is cast rather than looked up. A layout with a root
      // of another type would throw ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, drawerLayout, navigationView, recyclerViewTopMenu, textNoInternet, titleImageView, titleTextView, toolbar, toolbarRoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a binding with a null field from ever being built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
