/*
 * Binds the views of the fragment_view_ticket layout to typed fields: a comment list, a message
 * input with send and attachment controls, a document grid, and an included ticket layout. inflate
 * builds the layout and passes its root to bind, which can also be called on an existing view.
 * bind resolves each child by id in order and throws, naming the first id it cannot find. The
 * included layout is bound through ItemTicketBinding.bind, and its binding is stored in place of a
 * raw view. The root is exposed twice, as getRoot and as layoutMainViewTicket.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

public final class FragmentViewTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonAttachment;

  @NonNull
  public final AppCompatImageView buttonSend;

  @NonNull
  public final AppCompatEditText editMessage;

  @NonNull
  public final Group groupMain;

  @NonNull
  public final Guideline guidelineEndMain;

  @NonNull
  public final Guideline guidelineStartMain;

  /**
   * A CardView holds the chat message area; its children are not bound here unless listed as
   * fields of their own.
   */
  @NonNull
  public final CardView layoutChatMessage;

  @NonNull
  public final GridLayout layoutDocumentContainer;

  /**
   * This is the same object as rootView, taken from the root itself rather than looked up by id,
   * so it can never be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout layoutMainViewTicket;

  /**
   * Holds a nested binding rather than a View; the included layout's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final ItemTicketBinding layoutViewTicket;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final ScrollView scrollLayoutViewTicket;

  @NonNull
  public final AppCompatTextView textPreviousComments;

  @NonNull
  public final ConstraintLayout ticketInputLayout;

  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View viewDivider2;

  private FragmentViewTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonAttachment, @NonNull AppCompatImageView buttonSend,
      @NonNull AppCompatEditText editMessage, @NonNull Group groupMain,
      @NonNull Guideline guidelineEndMain, @NonNull Guideline guidelineStartMain,
      @NonNull CardView layoutChatMessage, @NonNull GridLayout layoutDocumentContainer,
      @NonNull ConstraintLayout layoutMainViewTicket, @NonNull ItemTicketBinding layoutViewTicket,
      @NonNull RecyclerView recyclerComment, @NonNull ScrollView scrollLayoutViewTicket,
      @NonNull AppCompatTextView textPreviousComments, @NonNull ConstraintLayout ticketInputLayout,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.buttonAttachment = buttonAttachment;
    this.buttonSend = buttonSend;
    this.editMessage = editMessage;
    this.groupMain = groupMain;
    this.guidelineEndMain = guidelineEndMain;
    this.guidelineStartMain = guidelineStartMain;
    this.layoutChatMessage = layoutChatMessage;
    this.layoutDocumentContainer = layoutDocumentContainer;
    this.layoutMainViewTicket = layoutMainViewTicket;
    this.layoutViewTicket = layoutViewTicket;
    this.recyclerComment = recyclerComment;
    this.scrollLayoutViewTicket = scrollLayoutViewTicket;
    this.textPreviousComments = textPreviousComments;
    this.ticketInputLayout = ticketInputLayout;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and the root stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root, which bind requires.
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewTicketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it identifies the first child that came
      // back null. If, for example, buttonSend resolves but editMessage does not, the exception
      // names editMessage.
      id = R.id.buttonAttachment;
      AppCompatTextView buttonAttachment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachment == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      AppCompatImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editMessage;
      AppCompatEditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.groupMain;
      Group groupMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMain == null) {
        break missingId;
      }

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

      id = R.id.layoutChatMessage;
      CardView layoutChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatMessage == null) {
        break missingId;
      }

      id = R.id.layoutDocumentContainer;
      GridLayout layoutDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentContainer == null) {
        break missingId;
      }

      // No lookup is done here because this view is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and that happens before the
      // remaining lookups run.
      ConstraintLayout layoutMainViewTicket = (ConstraintLayout) rootView;

      // The include is first found as a plain View, and a missing include is reported like any
      // other id. Only after that is it bound below.
      id = R.id.layoutViewTicket;
      View layoutViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewTicket == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the included view; any exception it raises passes
      // through here uncaught and is not turned into this method's missing-id message.
      ItemTicketBinding binding_layoutViewTicket = ItemTicketBinding.bind(layoutViewTicket);

      id = R.id.recyclerComment;
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.scrollLayoutViewTicket;
      ScrollView scrollLayoutViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayoutViewTicket == null) {
        break missingId;
      }

      id = R.id.textPreviousComments;
      AppCompatTextView textPreviousComments = ViewBindings.findChildViewById(rootView, id);
      if (textPreviousComments == null) {
        break missingId;
      }

      id = R.id.ticketInputLayout;
      ConstraintLayout ticketInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketInputLayout == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // This point is reached only when every lookup succeeded. Both rootView and
      // layoutMainViewTicket are passed the same object.
      return new FragmentViewTicketBinding((ConstraintLayout) rootView, buttonAttachment,
          buttonSend, editMessage, groupMain, guidelineEndMain, guidelineStartMain, layoutChatMessage,
          layoutDocumentContainer, layoutMainViewTicket, binding_layoutViewTicket, recyclerComment,
          scrollLayoutViewTicket, textPreviousComments, ticketInputLayout, viewDivider2);
    }
    // This runs only after a break. getResourceName turns the failing id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
