/*
 * Binds the fragment_tickets layout. bind looks up every id but requires only a fixed set: the two
 * main guidelines, the no-data include, radioGroupTicket with its open and close buttons, and
 * recyclerViewTicket. Every other view is stored as null when the root lacks it, instead of
 * causing an error. Callers must therefore null-check the @Nullable fields, because the same
 * binding class serves roots that contain only part of the tree. getRoot and rootLayout return the
 * same ConstraintLayout.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final Barrier barrierEnd;

  @Nullable
  public final AppCompatTextView buttonAttachment;

  @Nullable
  public final AppCompatImageView buttonClear;

  @Nullable
  public final AppCompatImageView buttonSend;

  @Nullable
  public final AppCompatEditText editMessage;

  @Nullable
  public final Group groupComments;

  @NonNull
  public final Guideline guidelineEndMain;

  @NonNull
  public final Guideline guidelineStartMain;

  @Nullable
  public final CardView layoutChatMessage;

  @Nullable
  public final GridLayout layoutCommentDocumentContainer;

  /**
   * This field is a nested binding for the included no-data layout, not a raw view.
   */
  @NonNull
  public final LayoutNoDataAvailableViewBinding noDataView;

  @NonNull
  public final RadioButton radioButtonTicketClose;

  @NonNull
  public final RadioButton radioButtonTicketOpen;

  @NonNull
  public final RadioGroup radioGroupTicket;

  @Nullable
  public final RecyclerView recyclerComment;

  @NonNull
  public final RecyclerView recyclerViewTicket;

  /**
   * rootLayout is the same object as rootView, because bind assigns it from the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final ConstraintLayout scrollLayoutViewTicket;

  @Nullable
  public final AppCompatTextView textPreviousComments;

  @Nullable
  public final AppCompatTextView textTicketTitle;

  @Nullable
  public final AppCompatTextView textTitleType;

  @Nullable
  public final AppCompatTextView textViewDateTime;

  @Nullable
  public final View viewDivider2;

  private FragmentTicketsBinding(@NonNull ConstraintLayout rootView, @Nullable Barrier barrierEnd,
      @Nullable AppCompatTextView buttonAttachment, @Nullable AppCompatImageView buttonClear,
      @Nullable AppCompatImageView buttonSend, @Nullable AppCompatEditText editMessage,
      @Nullable Group groupComments, @NonNull Guideline guidelineEndMain,
      @NonNull Guideline guidelineStartMain, @Nullable CardView layoutChatMessage,
      @Nullable GridLayout layoutCommentDocumentContainer,
      @NonNull LayoutNoDataAvailableViewBinding noDataView,
      @NonNull RadioButton radioButtonTicketClose, @NonNull RadioButton radioButtonTicketOpen,
      @NonNull RadioGroup radioGroupTicket, @Nullable RecyclerView recyclerComment,
      @NonNull RecyclerView recyclerViewTicket, @NonNull ConstraintLayout rootLayout,
      @Nullable ConstraintLayout scrollLayoutViewTicket,
      @Nullable AppCompatTextView textPreviousComments, @Nullable AppCompatTextView textTicketTitle,
      @Nullable AppCompatTextView textTitleType, @Nullable AppCompatTextView textViewDateTime,
      @Nullable View viewDivider2) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.buttonAttachment = buttonAttachment;
    this.buttonClear = buttonClear;
    this.buttonSend = buttonSend;
    this.editMessage = editMessage;
    this.groupComments = groupComments;
    this.guidelineEndMain = guidelineEndMain;
    this.guidelineStartMain = guidelineStartMain;
    this.layoutChatMessage = layoutChatMessage;
    this.layoutCommentDocumentContainer = layoutCommentDocumentContainer;
    this.noDataView = noDataView;
    this.radioButtonTicketClose = radioButtonTicketClose;
    this.radioButtonTicketOpen = radioButtonTicketOpen;
    this.radioGroupTicket = radioGroupTicket;
    this.recyclerComment = recyclerComment;
    this.recyclerViewTicket = recyclerViewTicket;
    this.rootLayout = rootLayout;
    this.scrollLayoutViewTicket = scrollLayoutViewTicket;
    this.textPreviousComments = textPreviousComments;
    this.textTicketTitle = textTicketTitle;
    this.textTitleType = textTitleType;
    this.textViewDateTime = textViewDateTime;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // id holds the required view being looked up, so a missing one can be named in the exception.
    // Views absent from some layout variants are optional and may be null.
    int id;
    // Optional lookups pass their ids directly and leave the id variable untouched. At the throw,
    // id therefore always holds the required id that just failed, never an optional one.
    missingId: {
      // Optional lookups never break out of the block, so a null result here goes straight into
      // the constructor.
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, R.id.barrierEnd);

      AppCompatTextView buttonAttachment = ViewBindings.findChildViewById(rootView, R.id.buttonAttachment);

      AppCompatImageView buttonClear = ViewBindings.findChildViewById(rootView, R.id.buttonClear);

      AppCompatImageView buttonSend = ViewBindings.findChildViewById(rootView, R.id.buttonSend);

      AppCompatEditText editMessage = ViewBindings.findChildViewById(rootView, R.id.editMessage);

      Group groupComments = ViewBindings.findChildViewById(rootView, R.id.groupComments);

      // This is the first required check: if both guidelines are absent, the message names
      // guidelineEndMain.
      id = R.id.guidelineEndMain;
      Guideline guidelineEndMain = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndMain == null) {
        break missingId;
      }

      id = R.id.guidelineStartMain;
      Guideline guidelineStartMain = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartMain == null) {
        break missingId;
      }

      CardView layoutChatMessage = ViewBindings.findChildViewById(rootView, R.id.layoutChatMessage);

      GridLayout layoutCommentDocumentContainer = ViewBindings.findChildViewById(rootView,
          R.id.layoutCommentDocumentContainer);

      id = R.id.no_data_view;
      // The include is found as a plain View and wrapped in its own binding, which resolves the
      // included layout's children.
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      LayoutNoDataAvailableViewBinding binding_noDataView = LayoutNoDataAvailableViewBinding.bind(noDataView);

      id = R.id.radioButtonTicketClose;
      RadioButton radioButtonTicketClose = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTicketClose == null) {
        break missingId;
      }

      id = R.id.radioButtonTicketOpen;
      RadioButton radioButtonTicketOpen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTicketOpen == null) {
        break missingId;
      }

      id = R.id.radioGroupTicket;
      RadioGroup radioGroupTicket = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTicket == null) {
        break missingId;
      }

      // recyclerComment is optional while recyclerViewTicket below is required, so a root that has
      // only the ticket list still binds.
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, R.id.recyclerComment);

      id = R.id.recyclerViewTicket;
      RecyclerView recyclerViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTicket == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout. It comes after
      // all required checks, so a missing required view is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      ConstraintLayout scrollLayoutViewTicket = ViewBindings.findChildViewById(rootView,
          R.id.scrollLayoutViewTicket);

      AppCompatTextView textPreviousComments = ViewBindings.findChildViewById(rootView,
          R.id.textPreviousComments);

      AppCompatTextView textTicketTitle = ViewBindings.findChildViewById(rootView, R.id.textTicketTitle);

      AppCompatTextView textTitleType = ViewBindings.findChildViewById(rootView, R.id.textTitleType);

      AppCompatTextView textViewDateTime = ViewBindings.findChildViewById(rootView, R.id.textViewDateTime);

      View viewDivider2 = ViewBindings.findChildViewById(rootView, R.id.viewDivider2);

      // The arguments must follow the constructor's parameter order. Several share a type: five
      // AppCompatTextViews, two AppCompatImageViews, two RecyclerViews and three
      // ConstraintLayouts. Swapping two of the same type still compiles but wires views into the
      // wrong fields.
      return new FragmentTicketsBinding((ConstraintLayout) rootView, barrierEnd, buttonAttachment,
          buttonClear, buttonSend, editMessage, groupComments, guidelineEndMain, guidelineStartMain,
          layoutChatMessage, layoutCommentDocumentContainer, binding_noDataView,
          radioButtonTicketClose, radioButtonTicketOpen, radioGroupTicket, recyclerComment,
          recyclerViewTicket, rootLayout, scrollLayoutViewTicket, textPreviousComments,
          textTicketTitle, textTitleType, textViewDateTime, viewDivider2);
    }
    // The exception names only the first absent required view, for example
    // com.melvebex.vlive.android:id/recyclerViewTicket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
