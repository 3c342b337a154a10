/*
 * Binds a container layout whose views are inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding root. Its only inflate method therefore requires a parent, and
 * bind searches that parent for the list button and the header text.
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

public final class ItemsSettingsMyBillContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton showBillList;

  @NonNull
  public final AppCompatTextView textHeaderMyBills;

  private ItemsSettingsMyBillContainerBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton showBillList, @NonNull AppCompatTextView textHeaderMyBills) {
    this.rootView = rootView;
    this.showBillList = showBillList;
    this.textHeaderMyBills = textHeaderMyBills;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsSettingsMyBillContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the inflate target and the binding root, so a null parent is rejected up
    // front with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views into parent, which is why bind is given
    // parent rather than the inflated result.
    inflater.inflate(R.layout.items_settings_my_bill_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemsSettingsMyBillContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.showBillList;
      AppCompatImageButton showBillList = ViewBindings.findChildViewById(rootView, id);
      if (showBillList == null) {
        break missingId;
      }

      id = R.id.textHeaderMyBills;
      AppCompatTextView textHeaderMyBills = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderMyBills == null) {
        break missingId;
      }

      // rootView is not cast, so any View is accepted, but a root that is not a ViewGroup makes
      // every lookup return null and ends in the exception below.
      return new ItemsSettingsMyBillContainerBinding(rootView, showBillList, textHeaderMyBills);
    }
    // The first missing view's ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
