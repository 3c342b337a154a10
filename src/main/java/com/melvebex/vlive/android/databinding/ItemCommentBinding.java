/*
 * Binds item_comment, a LinearLayout root holding a nested LinearLayout and three text views, into
 * final typed fields. The inflate overloads build the layout and pass its root to bind. bind
 * checks the four children in declaration order and either returns the binding or throws, naming
 * the first missing id.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Binding for item_comment: one message of a ticket, its author, date and attachments.
 */
public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, a container, so unlike the text fields it can hold child views.
   */
  @NonNull
  public final LinearLayout layoutCommentDocuments;

  @NonNull
  public final AppCompatTextView textComment;

  @NonNull
  public final AppCompatTextView textCommentBy;

  @NonNull
  public final AppCompatTextView textCommentDate;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCommentDocuments,
      @NonNull AppCompatTextView textComment, @NonNull AppCompatTextView textCommentBy,
      @NonNull AppCompatTextView textCommentDate) {
    this.rootView = rootView;
    this.layoutCommentDocuments = layoutCommentDocuments;
    this.textComment = textComment;
    this.textCommentBy = textCommentBy;
    this.textCommentDate = textCommentDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. When attachToParent is true the root is added
    // to parent afterwards, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it on the failed id. If layoutCommentDocuments
    // is missing, the three text views are not looked up at all.
    int id;
    missingId: {
      id = R.id.layoutCommentDocuments;
      LinearLayout layoutCommentDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentDocuments == null) {
        break missingId;
      }

      id = R.id.textComment;
      AppCompatTextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.textCommentBy;
      AppCompatTextView textCommentBy = ViewBindings.findChildViewById(rootView, id);
      if (textCommentBy == null) {
        break missingId;
      }

      id = R.id.textCommentDate;
      AppCompatTextView textCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (textCommentDate == null) {
        break missingId;
      }

      // Reached only once all four lookups have succeeded. The root must itself be a LinearLayout
      // or the cast throws.
      return new ItemCommentBinding((LinearLayout) rootView, layoutCommentDocuments, textComment,
          textCommentBy, textCommentDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
