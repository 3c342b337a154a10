/*
 * Binds the progress button layout: a LinearLayout root with a button, a progress bar and a text
 * view. Inflation routes through bind, which resolves the three children by id. It then returns
 * them with the root, or throws a NullPointerException carrying the resource name of the first
 * missing child.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ProgressButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelNextEpisode;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final AppCompatTextView textViewButton;

  /**
   * Only bind calls this, and only after all three lookups succeeded.
   */
  private ProgressButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelNextEpisode, @NonNull ProgressBar buttonProgressBar,
      @NonNull AppCompatTextView textViewButton) {
    this.rootView = rootView;
    this.btnCancelNextEpisode = btnCancelNextEpisode;
    this.buttonProgressBar = buttonProgressBar;
    this.textViewButton = textViewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The view is inflated without attaching. It is added to parent below only when attachToRoot
    // is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.progress_button_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in the order btnCancelNextEpisode, button_progress_bar, text_view_button. With
    // the button present and the progress bar absent, the block exits with id set to
    // R.id.button_progress_bar, and the text view lookup never runs.
    missingId: {
      id = R.id.btnCancelNextEpisode;
      AppCompatButton btnCancelNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNextEpisode == null) {
        break missingId;
      }

      id = R.id.button_progress_bar;
      ProgressBar buttonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = R.id.text_view_button;
      AppCompatTextView textViewButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the bound root has a different
      // type.
      return new ProgressButtonLayoutBinding((LinearLayout) rootView, btnCancelNextEpisode,
          buttonProgressBar, textViewButton);
    }
    // getResourceName resolves the id through the root's Resources, so the message shows the
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
