/*
 * Binds the country-selection layout: an app bar, a toolbar with a title, a search field and the
 * country list. inflate builds the tree and hands it to bind, which resolves five children in
 * order and throws naming the first one that is absent. Otherwise bind returns a binding rooted at
 * the ConstraintLayout. The binding holds no adapter or listener, so its owner must configure the
 * list and the search field.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melvebex.vlive.android.R;

public final class FragmentCountrySelectinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatEditText editTextSearch;

  @NonNull
  public final RecyclerView recyclerViewCountry;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so every instance has come through bind's null checks.
   */
  private FragmentCountrySelectinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatEditText editTextSearch,
      @NonNull RecyclerView recyclerViewCountry, @NonNull AppCompatTextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.editTextSearch = editTextSearch;
    this.recyclerViewCountry = recyclerViewCountry;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountrySelectinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountrySelectinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is done below, which keeps root as the
    // inflated view. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_country_selectin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountrySelectinBinding bind(@NonNull View rootView) {
    int id;
    // On the first null, the break leaves id set to the failing id. Lookups after it never run, so
    // the message reports only the earliest absent view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This field is looked up by the resource id edit_text_search, so the field name and the
      // layout id differ.
      id = R.id.edit_text_search;
      AppCompatEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // This field is looked up by the resource id recyclerView_country, not by its camel-case
      // field name.
      id = R.id.recyclerView_country;
      RecyclerView recyclerViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountry == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view with this id that is not an androidx Toolbar fails the assignment's run-time class
      // check with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentCountrySelectinBinding((ConstraintLayout) rootView, appBarLayout,
          editTextSearch, recyclerViewCountry, titleTextView, toolbar);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
