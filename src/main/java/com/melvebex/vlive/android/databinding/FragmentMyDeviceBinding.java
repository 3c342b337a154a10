/*
 * Binds the fragment_my_device layout to typed references for the add-device button, the device
 * list, its two text views and the two guidelines, plus a nested binding for an included no-data
 * view. Inflating follows the usual route: the layout root comes back unattached and goes to bind.
 * bind looks up each child in order and throws on the first one missing. The included view is
 * reached through its own binding object rather than by id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class FragmentMyDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddNewDevice;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * This field is a binding, not a View. The included layout is wrapped by its own binding class,
   * so the included view is reached through that object's members.
   */
  @NonNull
  public final LayoutNoDataAvailableViewBinding noDataView;

  @NonNull
  public final RecyclerView recyclerViewDevice;

  @NonNull
  public final AppCompatTextView textDeviceLabel;

  @NonNull
  public final TextView txtDeviceLimitCount;

  private FragmentMyDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAddNewDevice, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LayoutNoDataAvailableViewBinding noDataView,
      @NonNull RecyclerView recyclerViewDevice, @NonNull AppCompatTextView textDeviceLabel,
      @NonNull TextView txtDeviceLimitCount) {
    this.rootView = rootView;
    this.buttonAddNewDevice = buttonAddNewDevice;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.noDataView = noDataView;
    this.recyclerViewDevice = recyclerViewDevice;
    this.textDeviceLabel = textDeviceLabel;
    this.txtDeviceLimitCount = txtDeviceLimitCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than the parent. The parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so if several views are absent, the error names the earliest one
    // in this sequence.
    missingId: {
      id = R.id.buttonAddNewDevice;
      AppCompatButton buttonAddNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewDevice == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The include is fetched as a plain View and only then handed to its binding class. A null
      // here reports no_data_view like any other missing view.
      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The nested bind runs at once, before recyclerViewDevice and the later views are looked up.
      // Any exception it raises therefore propagates from this call before those views are
      // checked.
      LayoutNoDataAvailableViewBinding binding_noDataView = LayoutNoDataAvailableViewBinding.bind(noDataView);

      id = R.id.recyclerViewDevice;
      RecyclerView recyclerViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDevice == null) {
        break missingId;
      }

      id = R.id.textDeviceLabel;
      AppCompatTextView textDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceLabel == null) {
        break missingId;
      }

      id = R.id.txtDeviceLimitCount;
      TextView txtDeviceLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceLimitCount == null) {
        break missingId;
      }

      // The nested binding is stored, not the raw include view, so the noDataView field's type
      // differs from the view found by id.
      return new FragmentMyDeviceBinding((ConstraintLayout) rootView, buttonAddNewDevice,
          guidelineEnd, guidelineStart, binding_noDataView, recyclerViewDevice, textDeviceLabel,
          txtDeviceLimitCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
