/*
 * Binds the views of the fragment_verifycaptcha layout to typed fields: a captcha image, a text
 * entry wrapped in a TextInputLayout, two labels, a verify button and a Guideline. Views come from
 * inflate, which builds the layout and calls bind on its root, or from a direct call to bind on an
 * existing view. bind fetches the seven children by id in order and throws a NullPointerException
 * naming the first one that is missing. Only a fully resolved set reaches the private constructor.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melvebex.vlive.android.R;

public final class FragmentVerifycaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonVerify;

  @NonNull
  public final AppCompatEditText editCharacters;

  /**
   * A Guideline is an invisible line that other views constrain to; it does not draw anything.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView imageCaptcha;

  /**
   * A TextInputLayout wraps editCharacters and carries hint and error display, while the entered
   * text is read from editCharacters.
   */
  @NonNull
  public final TextInputLayout inputCharacters;

  @NonNull
  public final AppCompatTextView textAnotherCharacters;

  @NonNull
  public final AppCompatTextView textEnterCharacters;

  private FragmentVerifycaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonVerify, @NonNull AppCompatEditText editCharacters,
      @NonNull Guideline guidelineEnd, @NonNull AppCompatImageView imageCaptcha,
      @NonNull TextInputLayout inputCharacters, @NonNull AppCompatTextView textAnotherCharacters,
      @NonNull AppCompatTextView textEnterCharacters) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.editCharacters = editCharacters;
    this.guidelineEnd = guidelineEnd;
    this.imageCaptcha = imageCaptcha;
    this.inputCharacters = inputCharacters;
    this.textAnotherCharacters = textAnotherCharacters;
    this.textEnterCharacters = textEnterCharacters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifycaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes yield no layout params, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifycaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root, so bind gets the right view. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent to avoid
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_verifycaptcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifycaptchaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it at the first missing view. For
      // example, if buttonVerify and editCharacters resolve but guidelineEnd does not, the
      // exception names guidelineEnd.
      id = R.id.buttonVerify;
      AppCompatButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.editCharacters;
      AppCompatEditText editCharacters = ViewBindings.findChildViewById(rootView, id);
      if (editCharacters == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.image_captcha;
      AppCompatImageView imageCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptcha == null) {
        break missingId;
      }

      id = R.id.inputCharacters;
      TextInputLayout inputCharacters = ViewBindings.findChildViewById(rootView, id);
      if (inputCharacters == null) {
        break missingId;
      }

      id = R.id.text_another_characters;
      AppCompatTextView textAnotherCharacters = ViewBindings.findChildViewById(rootView, id);
      if (textAnotherCharacters == null) {
        break missingId;
      }

      id = R.id.text_enter_characters;
      AppCompatTextView textEnterCharacters = ViewBindings.findChildViewById(rootView, id);
      if (textEnterCharacters == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all seven lookups succeed.
      return new FragmentVerifycaptchaBinding((ConstraintLayout) rootView, buttonVerify,
          editCharacters, guidelineEnd, imageCaptcha, inputCharacters, textAnotherCharacters,
          textEnterCharacters);
    }
    // Only reached through a break. getResourceName yields the package:type/entry form of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
