/*
 * Holds the close button and the three sign-in buttons of the dialog_login layout. inflate builds
 * the view tree and bind collects the four children in a fixed order: close button, then
 * btnGoogleSignIn, btnFbSignIn and btnLogin. The first child that cannot be found stops the lookup
 * and is reported by resource name in a NullPointerException, so a layout that only partly matches
 * never yields a binding.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binding for dialog_login.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final AppCompatButton btnGoogleSignIn;

  @NonNull
  public final AppCompatButton btnFbSignIn;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton imageButtonClose, @NonNull AppCompatButton btnGoogleSignIn, @NonNull AppCompatButton btnFbSignIn, @NonNull AppCompatButton btnLogin) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnFbSignIn = btnFbSignIn;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is attached just when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // If imageButtonClose and btnGoogleSignIn are found but btnFbSignIn is not, id was last set to
    // R.id.btnFbSignIn, so that name appears in the exception and btnLogin is never looked up.
    missingId: {
      id = R.id.imageButtonClose;
      AppCompatImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignIn;
      AppCompatButton btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.btnFbSignIn;
      AppCompatButton btnFbSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnFbSignIn == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      return new DialogLoginBinding((LinearLayout) rootView, imageButtonClose, btnGoogleSignIn, btnFbSignIn, btnLogin);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
