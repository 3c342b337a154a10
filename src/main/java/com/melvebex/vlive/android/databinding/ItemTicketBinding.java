/*
 * Holds typed references to the views of the item_ticket layout, so callers reach them without
 * repeated id lookups. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind finds each required child by id under that root, casts the root to
 * ConstraintLayout and builds the instance through the private constructor. Fields are final and
 * set once, so a binding always reflects the tree it was built from. A layout lacking any required
 * id makes bind throw instead of returning a partial binding.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class ItemTicketBinding implements ViewBinding {
  /**
   * Top view of the bound tree, exposed only through getRoot; every public view field below was
   * found as one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageAttachment;

  @NonNull
  public final AppCompatImageView imageComment;

  @NonNull
  public final AppCompatImageView imageRecentAttachment;

  @NonNull
  public final AppCompatImageView imageRecentComment;

  @NonNull
  public final ConstraintLayout layoutAttachment;

  @NonNull
  public final ConstraintLayout layoutComments;

  /**
   * Found by id like the others, so it is a child under the root ConstraintLayout, not the root
   * itself.
   */
  @NonNull
  public final CardView layoutItemTicket;

  @NonNull
  public final AppCompatTextView textAttachmentCount;

  @NonNull
  public final AppCompatTextView textCategoryType;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textMessageCount;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores the references.
   */
  private ItemTicketBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView imageAttachment,
      @NonNull AppCompatImageView imageComment, @NonNull AppCompatImageView imageRecentAttachment,
      @NonNull AppCompatImageView imageRecentComment,
      @NonNull ConstraintLayout layoutAttachment, @NonNull ConstraintLayout layoutComments,
      @NonNull CardView layoutItemTicket, @NonNull AppCompatTextView textAttachmentCount,
      @NonNull AppCompatTextView textCategoryType, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textMessageCount, @NonNull AppCompatTextView textTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageAttachment = imageAttachment;
    this.imageComment = imageComment;
    this.imageRecentAttachment = imageRecentAttachment;
    this.imageRecentComment = imageRecentComment;
    this.layoutAttachment = layoutAttachment;
    this.layoutComments = layoutComments;
    this.layoutItemTicket = layoutItemTicket;
    this.textAttachmentCount = textAttachmentCount;
    this.textCategoryType = textCategoryType;
    this.textDate = textDate;
    this.textMessageCount = textMessageCount;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned view stays the layout's own root
   * and the parent only supplies matching layout params; attaching is then done by hand. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws while the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding every required id. Otherwise it
   * throws a NullPointerException naming the missing id, or a ClassCastException from the root
   * cast.
   */
  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The block is only left early through break, so the code after it runs only when a lookup
    // failed.
    missingId: {
      id = R.id.guidelineEnd;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // the result is assigned to the declared type, so a view of another class under this id
      // fails with ClassCastException.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageAttachment;
      AppCompatImageView imageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.imageComment;
      AppCompatImageView imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.imageRecentAttachment;
      AppCompatImageView imageRecentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageRecentAttachment == null) {
        break missingId;
      }

      id = R.id.imageRecentComment;
      AppCompatImageView imageRecentComment = ViewBindings.findChildViewById(rootView, id);
      if (imageRecentComment == null) {
        break missingId;
      }

      id = R.id.layoutAttachment;
      ConstraintLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layoutComments;
      ConstraintLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.layoutItemTicket;
      CardView layoutItemTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTicket == null) {
        break missingId;
      }

      id = R.id.textAttachmentCount;
      AppCompatTextView textAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (textAttachmentCount == null) {
        break missingId;
      }

      id = R.id.textCategoryType;
      AppCompatTextView textCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryType == null) {
        break missingId;
      }

      id = R.id.textDate;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textMessageCount;
      AppCompatTextView textMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (textMessageCount == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast only here, after the
      // children were found.
      return new ItemTicketBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          imageAttachment, imageComment, imageRecentAttachment, imageRecentComment,
          layoutAttachment, layoutComments, layoutItemTicket, textAttachmentCount, textCategoryType,
          textDate, textMessageCount, textTitle, viewDivider);
    }
    // id still holds the value set just before the failing lookup, so the message names the first
    // missing view; for example, it names R.id.textDate when every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
