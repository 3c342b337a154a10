/*
 * Binds the item_settings_my_devices layout, a header text and a button that shows the device
 * list, whose views are inflated straight into a parent the caller supplies. inflate attaches the
 * layout to that parent and then binds against the parent, so getRoot returns the parent rather
 * than a new view. bind checks each required id in turn and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class ItemSettingsMyDevicesBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the views were bound in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton showDeviceList;

  @NonNull
  public final AppCompatTextView textHeaderMyDevice;

  private ItemSettingsMyDevicesBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton showDeviceList,
      @NonNull AppCompatTextView textHeaderMyDevice) {
    this.rootView = rootView;
    this.showDeviceList = showDeviceList;
    this.textHeaderMyDevice = textHeaderMyDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is inflated into it and it then serves as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout to parent, so its views end up inside parent.
    inflater.inflate(R.layout.item_settings_my_devices, parent);
    // Binding runs on parent because the inflated views now live there.
    return bind(parent);
  }

  @NonNull
  public static ItemSettingsMyDevicesBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.showDeviceList;
      AppCompatImageButton showDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (showDeviceList == null) {
        break missingId;
      }

      id = R.id.textHeaderMyDevice;
      AppCompatTextView textHeaderMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderMyDevice == null) {
        break missingId;
      }

      // rootView is stored as it is, with no cast, so any View containing both ids can be bound.
      return new ItemSettingsMyDevicesBinding(rootView, showDeviceList, textHeaderMyDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
