/*
 * Gives typed access to the close button and the profile list of the dialog_choose_profile layout.
 * Either inflate overload builds the view tree without attaching it and passes the root to bind,
 * which can also be called on a root inflated elsewhere. bind either returns a binding holding
 * both children or throws, so a returned binding never carries a null field.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binding for dialog_choose_profile.
 */
public final class DialogChooseProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final RecyclerView rcvProfiles;

  private DialogChooseProfileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton close, @NonNull RecyclerView rcvProfiles) {
    this.rootView = rootView;
    this.close = close;
    this.rcvProfiles = rcvProfiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseProfileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being sought, so a break leaves it naming the missing one: with
    // close present and rcvProfiles absent, the message names rcvProfiles.
    missingId: {
      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rcvProfiles;
      RecyclerView rcvProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rcvProfiles == null) {
        break missingId;
      }

      return new DialogChooseProfileBinding((LinearLayout) rootView, close, rcvProfiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
