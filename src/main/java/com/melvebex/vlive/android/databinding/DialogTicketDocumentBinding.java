/*
 * Binds the dialog_ticket_document layout, which has a ConstraintLayout root and two required
 * LinearLayout children. inflate creates the view tree and passes its root to bind, which returns
 * a binding only when both children are found and otherwise throws, naming the missing id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class DialogTicketDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDocument;

  @NonNull
  public final LinearLayout layoutGallery;

  /**
   * Private; bind is the only caller and has already checked both layouts for null.
   */
  private DialogTicketDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDocument, @NonNull LinearLayout layoutGallery) {
    this.rootView = rootView;
    this.layoutDocument = layoutDocument;
    this.layoutGallery = layoutGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not parent, is what bind receives; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_ticket_document, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketDocumentBinding bind(@NonNull View rootView) {
    // Breaks out to the error path at the first required view that is missing.
    int id;
    missingId: {
      // layoutDocument is checked first, so if both layouts are missing the error names
      // layoutDocument.
      id = R.id.layoutDocument;
      LinearLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a wrong root type shows up as
      // ClassCastException only when both children exist.
      return new DialogTicketDocumentBinding((ConstraintLayout) rootView, layoutDocument,
          layoutGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
