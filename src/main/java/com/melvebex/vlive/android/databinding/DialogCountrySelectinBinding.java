/*
 * Exposes the search field and the country list of the dialog_country_selectin layout as typed
 * fields. The inflate overloads inflate the layout detached and pass the root to bind, and the
 * one-argument form supplies no parent at all. bind resolves each child by id under the root and
 * fails with a NullPointerException naming the first id not found.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binding for dialog_country_selectin.
 */
public final class DialogCountrySelectinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editTextSearch;

  @NonNull
  public final RecyclerView recyclerViewCountry;

  private DialogCountrySelectinBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText editTextSearch, @NonNull RecyclerView recyclerViewCountry) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.recyclerViewCountry = recyclerViewCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountrySelectinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and is never attached
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountrySelectinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the explicit addView below does it instead
    // and would throw on a null parent.
    View root = inflater.inflate(R.layout.dialog_country_selectin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountrySelectinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search field is sought first, so if both views are absent the exception names
      // edit_text_search.
      id = R.id.edit_text_search;
      AppCompatEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewCountry;
      RecyclerView recyclerViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountry == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, even
      // after both lookups succeeded.
      return new DialogCountrySelectinBinding((LinearLayout) rootView, editTextSearch, recyclerViewCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
