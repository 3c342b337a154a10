/*
 * Binds the fragment_password layout to its password field, the TextInputLayout and the
 * forgot-password text view. Both inflate methods end in bind, which looks up the three children
 * in order. bind either returns a complete binding or throws an exception naming the first missing
 * id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melvebex.vlive.android.R;

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonForgotPassword;

  /**
   * Bound by its own id alongside inputPassword, so each of the two must carry its own id in the
   * layout for bind to succeed.
   */
  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final TextInputLayout inputPassword;

  private FragmentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonForgotPassword, @NonNull AppCompatEditText editPassword,
      @NonNull TextInputLayout inputPassword) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.editPassword = editPassword;
    this.inputPassword = inputPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. A non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.buttonForgotPassword;
      TextView buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.editPassword;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentPasswordBinding((ConstraintLayout) rootView, buttonForgotPassword,
          editPassword, inputPassword);
    }
    // Converts the failed id into its resource name so the message points at the view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
