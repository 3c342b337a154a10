/*
 * Binds the item_settings_my_purchases_container layout, a header text and a button that shows the
 * purchase list, inflated straight into a parent the caller supplies. inflate attaches the layout
 * to that parent and binds against it, so getRoot returns the parent. bind looks up the two ids in
 * a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemSettingsMyPurchasesContainerBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container bind received.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton showPurchaseList;

  @NonNull
  public final AppCompatTextView textHeaderMyPurchase;

  private ItemSettingsMyPurchasesContainerBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton showPurchaseList,
      @NonNull AppCompatTextView textHeaderMyPurchase) {
    this.rootView = rootView;
    this.showPurchaseList = showPurchaseList;
    this.textHeaderMyPurchase = textHeaderMyPurchase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsMyPurchasesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it both receives the inflated views and becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views directly to parent.
    inflater.inflate(R.layout.item_settings_my_purchases_container, parent);
    // Binding on parent works because the inflated children now live inside it.
    return bind(parent);
  }

  @NonNull
  public static ItemSettingsMyPurchasesContainerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.showPurchaseList;
      // showPurchaseList is checked first, so if both views are missing the error names
      // R.id.showPurchaseList.
      AppCompatImageButton showPurchaseList = ViewBindings.findChildViewById(rootView, id);
      if (showPurchaseList == null) {
        break missingId;
      }

      id = R.id.textHeaderMyPurchase;
      AppCompatTextView textHeaderMyPurchase = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderMyPurchase == null) {
        break missingId;
      }

      // No cast is applied, so any View that holds both ids can be bound.
      return new ItemSettingsMyPurchasesContainerBinding(rootView, showPurchaseList,
          textHeaderMyPurchase);
    }
    // Reached only by a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
