/*
 * Binds the item_settings_my_plans_container layout, which holds a header text, a button for
 * adding plans and a RecyclerView for the plan list, inflated directly into a parent the caller
 * supplies. inflate attaches the layout to the parent and binds on the parent, so the parent
 * becomes the binding's root. bind resolves the three ids in a fixed order and, if any is missing,
 * throws a NullPointerException naming the first missing id, so it never returns a partly filled
 * binding.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemSettingsMyPlansContainerBinding implements ViewBinding {
  /**
   * Holds the container the views were bound in, typed as a plain View because no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton imageAddPlans;

  @NonNull
  public final RecyclerView recyclerViePlans;

  @NonNull
  public final AppCompatTextView textHeaderMyPlans;

  private ItemSettingsMyPlansContainerBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton imageAddPlans, @NonNull RecyclerView recyclerViePlans,
      @NonNull AppCompatTextView textHeaderMyPlans) {
    this.rootView = rootView;
    this.imageAddPlans = imageAddPlans;
    this.recyclerViePlans = recyclerViePlans;
    this.textHeaderMyPlans = textHeaderMyPlans;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsMyPlansContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout is inflated into parent and parent then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent.
    inflater.inflate(R.layout.item_settings_my_plans_container, parent);
    // The returned binding's getRoot is parent itself.
    return bind(parent);
  }

  @NonNull
  public static ItemSettingsMyPlansContainerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one.
    int id;
    // The checks run in the order imageAddPlans, recyclerViePlans, textHeaderMyPlans; for example,
    // if only the RecyclerView is missing, the block exits with id holding R.id.recyclerViePlans.
    missingId: {
      id = R.id.imageAddPlans;
      AppCompatImageButton imageAddPlans = ViewBindings.findChildViewById(rootView, id);
      if (imageAddPlans == null) {
        break missingId;
      }

      id = R.id.recyclerViePlans;
      RecyclerView recyclerViePlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViePlans == null) {
        break missingId;
      }

      id = R.id.textHeaderMyPlans;
      AppCompatTextView textHeaderMyPlans = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderMyPlans == null) {
        break missingId;
      }

      // Every lookup succeeded, so each @NonNull field holds a real view.
      return new ItemSettingsMyPlansContainerBinding(rootView, imageAddPlans, recyclerViePlans,
          textHeaderMyPlans);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
