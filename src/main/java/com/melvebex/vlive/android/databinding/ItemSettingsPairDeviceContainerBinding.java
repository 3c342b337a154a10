/*
 * Binds the item_settings_pair_device_container layout: a header text, a LinearLayout container
 * and three CardView entries, inflated directly into a parent the caller supplies. inflate
 * attaches the layout to that parent and binds on it, so the parent is the binding's root. bind
 * looks up the five ids one after another and returns a binding only when all five exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemSettingsPairDeviceContainerBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind keeps whatever container it receives, without a cast.
   */
  @NonNull
  private final View rootView;

  /**
   * pairDeviceConsole, pairDeviceSTB and pairDeviceTv share the CardView type, so they are told
   * apart only by their ids.
   */
  @NonNull
  public final CardView pairDeviceConsole;

  @NonNull
  public final LinearLayout pairDeviceContainer;

  @NonNull
  public final CardView pairDeviceSTB;

  @NonNull
  public final CardView pairDeviceTv;

  @NonNull
  public final AppCompatTextView textHeaderPairDevice;

  /**
   * Parameters follow the lookup order in bind, so a new view added to the layout must be added at
   * the matching position in both places.
   */
  private ItemSettingsPairDeviceContainerBinding(@NonNull View rootView,
      @NonNull CardView pairDeviceConsole, @NonNull LinearLayout pairDeviceContainer,
      @NonNull CardView pairDeviceSTB, @NonNull CardView pairDeviceTv,
      @NonNull AppCompatTextView textHeaderPairDevice) {
    this.rootView = rootView;
    this.pairDeviceConsole = pairDeviceConsole;
    this.pairDeviceContainer = pairDeviceContainer;
    this.pairDeviceSTB = pairDeviceSTB;
    this.pairDeviceTv = pairDeviceTv;
    this.textHeaderPairDevice = textHeaderPairDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsPairDeviceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it receives the inflated views and then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent.
    inflater.inflate(R.layout.item_settings_pair_device_container, parent);
    // Binding runs on parent since the inflated views are now its children.
    return bind(parent);
  }

  @NonNull
  public static ItemSettingsPairDeviceContainerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one.
    int id;
    // The order of checks is pairDeviceConsole, pairDeviceContainer, pairDeviceSTB, pairDeviceTv,
    // textHeaderPairDevice; for example, with pairDeviceSTB and pairDeviceTv both missing, the
    // block exits at the third check and the error names R.id.pairDeviceSTB.
    missingId: {
      id = R.id.pairDeviceConsole;
      CardView pairDeviceConsole = ViewBindings.findChildViewById(rootView, id);
      if (pairDeviceConsole == null) {
        break missingId;
      }

      id = R.id.pairDeviceContainer;
      LinearLayout pairDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (pairDeviceContainer == null) {
        break missingId;
      }

      id = R.id.pairDeviceSTB;
      // The declared type comes from the local variable, so a view with this id that is not a
      // CardView fails here with ClassCastException.
      CardView pairDeviceSTB = ViewBindings.findChildViewById(rootView, id);
      if (pairDeviceSTB == null) {
        break missingId;
      }

      id = R.id.pairDeviceTv;
      CardView pairDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (pairDeviceTv == null) {
        break missingId;
      }

      id = R.id.textHeaderPairDevice;
      AppCompatTextView textHeaderPairDevice = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderPairDevice == null) {
        break missingId;
      }

      // All five lookups succeeded, so no @NonNull field can be null.
      return new ItemSettingsPairDeviceContainerBinding(rootView, pairDeviceConsole,
          pairDeviceContainer, pairDeviceSTB, pairDeviceTv, textHeaderPairDevice);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
