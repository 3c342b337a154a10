/*
 * Gives typed access to the views of the profile item layout. bind finds the profile image, name
 * text, lock icon and delete icon by id below the root. It wraps them only if all four exist, and
 * otherwise throws with the first missing id's name; inflate is a shortcut that inflates and then
 * binds.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binds item_profile.
 */
public final class ItemProfileBinding implements ViewBinding {
  /**
   * Here the top element is a ConstraintLayout, so getRoot returns that type and bind's cast
   * expects it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageProfile;

  @NonNull
  public final AppCompatTextView textProfileName;

  @NonNull
  public final AppCompatImageView imageLock;

  @NonNull
  public final AppCompatImageView imageDelete;

  private ItemProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageProfile,
      @NonNull AppCompatTextView textProfileName,
      @NonNull AppCompatImageView imageLock,
      @NonNull AppCompatImageView imageDelete) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.textProfileName = textProfileName;
    this.imageLock = imageLock;
    this.imageDelete = imageDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the root is added by hand, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not match rootView itself, so these ids must sit on descendants of
      // the root, not on the root.
      id = R.id.imageProfile;
      AppCompatImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.textProfileName;
      AppCompatTextView textProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileName == null) {
        break missingId;
      }

      id = R.id.imageLock;
      AppCompatImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      AppCompatImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      // All four locals are non-null here; a root of any other class than ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemProfileBinding((ConstraintLayout) rootView, imageProfile, textProfileName, imageLock, imageDelete);
    }
    // Builds the message from the resource name of the id that broke the block, so a failed
    // imageLock lookup is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
