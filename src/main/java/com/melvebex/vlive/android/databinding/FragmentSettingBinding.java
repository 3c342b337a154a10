/*
 * Wraps the fragment_setting layout, whose root is a StickyScrollView, in a holder of its seven
 * constraint groups. inflate builds the tree and passes it to bind. bind resolves each group by id
 * and throws, naming the first one that is absent. The root serves twice, as getRoot's result and
 * as layoutMain, so both refer to the same object.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;
import com.melvebex.vlive.android.base.widget.StickyScrollView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final StickyScrollView rootView;

  @NonNull
  public final Group groupEditProfile;

  @NonNull
  public final Group groupMyBill;

  @NonNull
  public final Group groupMyDevice;

  @NonNull
  public final Group groupProfileList;

  @NonNull
  public final Group groupPurchase;

  /**
   * This is the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final StickyScrollView layoutMain;

  @NonNull
  public final Group myPlansGroup;

  @NonNull
  public final Group mySettings;

  private FragmentSettingBinding(@NonNull StickyScrollView rootView,
      @NonNull Group groupEditProfile, @NonNull Group groupMyBill, @NonNull Group groupMyDevice,
      @NonNull Group groupProfileList, @NonNull Group groupPurchase,
      @NonNull StickyScrollView layoutMain, @NonNull Group myPlansGroup, @NonNull Group mySettings) {
    this.rootView = rootView;
    this.groupEditProfile = groupEditProfile;
    this.groupMyBill = groupMyBill;
    this.groupMyDevice = groupMyDevice;
    this.groupProfileList = groupProfileList;
    this.groupPurchase = groupPurchase;
    this.layoutMain = layoutMain;
    this.myPlansGroup = myPlansGroup;
    this.mySettings = mySettings;
  }

  @Override
  @NonNull
  public StickyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Only the failure path reaches the code after this block. The lookup order decides which
    // absent group the exception names; groupEditProfile is checked first.
    missingId: {
      id = R.id.groupEditProfile;
      Group groupEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (groupEditProfile == null) {
        break missingId;
      }

      id = R.id.groupMyBill;
      Group groupMyBill = ViewBindings.findChildViewById(rootView, id);
      if (groupMyBill == null) {
        break missingId;
      }

      id = R.id.groupMyDevice;
      Group groupMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (groupMyDevice == null) {
        break missingId;
      }

      id = R.id.groupProfileList;
      Group groupProfileList = ViewBindings.findChildViewById(rootView, id);
      if (groupProfileList == null) {
        break missingId;
      }

      id = R.id.groupPurchase;
      Group groupPurchase = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchase == null) {
        break missingId;
      }

      // The root itself becomes layoutMain. The cast throws ClassCastException when bind is given
      // a root that is not a StickyScrollView. It runs before the last two lookups, so such a root
      // fails here even if myPlansGroup is also absent.
      StickyScrollView layoutMain = (StickyScrollView) rootView;

      id = R.id.myPlansGroup;
      Group myPlansGroup = ViewBindings.findChildViewById(rootView, id);
      if (myPlansGroup == null) {
        break missingId;
      }

      id = R.id.mySettings;
      Group mySettings = ViewBindings.findChildViewById(rootView, id);
      if (mySettings == null) {
        break missingId;
      }

      return new FragmentSettingBinding((StickyScrollView) rootView, groupEditProfile, groupMyBill,
          groupMyDevice, groupProfileList, groupPurchase, layoutMain, myPlansGroup, mySettings);
    }
    // The message carries the full resource name, for example
    // com.melvebex.vlive.android:id/mySettings when that group is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
