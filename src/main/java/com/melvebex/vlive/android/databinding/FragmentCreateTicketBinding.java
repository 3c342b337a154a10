/*
 * Binds the create-ticket form to typed fields: title and message inputs, a category spinner, a
 * grid that holds attached documents, an error text, a header group, and close, attach and create
 * buttons. inflate builds the tree and passes it to bind. bind checks sixteen required children in
 * a fixed order and throws naming the first one that is absent, or else builds one immutable
 * binding over that tree. The binding holds only references, so input validation, spinner contents
 * and button handling all belong to its owner.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.vlive.android.R;

/**
 * Every public field is final and non-null once constructed, because bind refuses to build an
 * instance while any lookup returns null.
 */
public final class FragmentCreateTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonAttachDocument;

  @NonNull
  public final AppCompatButton buttonCreateTicket;

  @NonNull
  public final AppCompatEditText editCreateMessage;

  @NonNull
  public final AppCompatEditText editTicketTitle;

  /**
   * A ConstraintLayout Group references other views by id, and a visibility change made on the
   * group is applied to all of them.
   */
  @NonNull
  public final Group groupHeader;

  /**
   * This field is typed as plain View, not Guideline, so Guideline methods need a cast, while
   * guidelineEnd and guidelineStart are already typed as Guideline.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final AppCompatTextView labelTitle;

  /**
   * This is the platform android.widget.GridLayout, not an AndroidX variant, so only the platform
   * API is available on it.
   */
  @NonNull
  public final GridLayout layoutDocumentContainer;

  /**
   * This is the platform Spinner, so its items come from whatever adapter the owner sets.
   */
  @NonNull
  public final Spinner spinnerSelectedCategory;

  @NonNull
  public final AppCompatTextView textCategory;

  @NonNull
  public final AppCompatTextView textDocument;

  @NonNull
  public final AppCompatTextView textErrorMessage;

  /**
   * viewDivider is a plain View, and any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private and only assigns fields. bind has already null-checked each of the
   * sixteen views.
   */
  private FragmentCreateTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonAttachDocument,
      @NonNull AppCompatButton buttonCreateTicket, @NonNull AppCompatEditText editCreateMessage,
      @NonNull AppCompatEditText editTicketTitle, @NonNull Group groupHeader,
      @NonNull View guideline, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageButton imageButtonClose, @NonNull AppCompatTextView labelTitle,
      @NonNull GridLayout layoutDocumentContainer, @NonNull Spinner spinnerSelectedCategory,
      @NonNull AppCompatTextView textCategory, @NonNull AppCompatTextView textDocument,
      @NonNull AppCompatTextView textErrorMessage, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonAttachDocument = buttonAttachDocument;
    this.buttonCreateTicket = buttonCreateTicket;
    this.editCreateMessage = editCreateMessage;
    this.editTicketTitle = editTicketTitle;
    this.groupHeader = groupHeader;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonClose = imageButtonClose;
    this.labelTitle = labelTitle;
    this.layoutDocumentContainer = layoutDocumentContainer;
    this.spinnerSelectedCategory = spinnerSelectedCategory;
    this.textCategory = textCategory;
    this.textDocument = textDocument;
    this.textErrorMessage = textErrorMessage;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root has no container layout params until the
   * caller attaches it.
   */
  @NonNull
  public static FragmentCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching here
    // would make the inflater return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.fragment_create_ticket, parent, false);
    // Attaching is done by hand, so true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated tree lacks a required id or holds a view of the wrong
    // class.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out of this labelled block to the error
    // path below. For example, if spinnerSelectedCategory is missing, the message names it, and
    // textCategory, textDocument, textErrorMessage and viewDivider are never searched.
    missingId: {
      id = R.id.buttonAttachDocument;
      AppCompatImageButton buttonAttachDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachDocument == null) {
        break missingId;
      }

      id = R.id.buttonCreateTicket;
      AppCompatButton buttonCreateTicket = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateTicket == null) {
        break missingId;
      }

      id = R.id.editCreateMessage;
      AppCompatEditText editCreateMessage = ViewBindings.findChildViewById(rootView, id);
      if (editCreateMessage == null) {
        break missingId;
      }

      id = R.id.editTicketTitle;
      AppCompatEditText editTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTicketTitle == null) {
        break missingId;
      }

      id = R.id.groupHeader;
      // Assigning to Group checks the class at run time, so a non-Group view with this id throws
      // ClassCastException instead of reaching the missing-view error.
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layoutDocumentContainer;
      // The same run-time check applies here: an AndroidX GridLayout or another class under this
      // id throws ClassCastException.
      GridLayout layoutDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentContainer == null) {
        break missingId;
      }

      id = R.id.spinnerSelectedCategory;
      Spinner spinnerSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectedCategory == null) {
        break missingId;
      }

      id = R.id.textCategory;
      AppCompatTextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.textDocument;
      AppCompatTextView textDocument = ViewBindings.findChildViewById(rootView, id);
      if (textDocument == null) {
        break missingId;
      }

      id = R.id.textErrorMessage;
      AppCompatTextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups succeed. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentCreateTicketBinding((ConstraintLayout) rootView, buttonAttachDocument,
          buttonCreateTicket, editCreateMessage, editTicketTitle, groupHeader, guideline,
          guidelineEnd, guidelineStart, imageButtonClose, labelTitle, layoutDocumentContainer,
          spinnerSelectedCategory, textCategory, textDocument, textErrorMessage, viewDivider);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is
    // that of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
