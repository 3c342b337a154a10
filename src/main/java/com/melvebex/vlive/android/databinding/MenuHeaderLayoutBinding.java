/*
 * Binds the views of the menu_header_layout resource, a tree rooted at a ScrollView, to typed
 * final fields so callers can reach them without repeated lookups. Both inflate overloads inflate
 * that layout and hand the resulting root to bind. bind looks up each child id in a fixed order,
 * storing the id before each required lookup. It then either builds the instance through the
 * private constructor or throws, naming the first required view it could not find. Four lookups
 * are optional and may leave their fields null; apart from the views, the instance holds no state,
 * and getRoot returns the same ScrollView that bind received.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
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

public final class MenuHeaderLayoutBinding implements ViewBinding {
  /**
   * The ScrollView that bind received, whether freshly inflated or passed in by the caller. It is
   * kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonAbout;

  @NonNull
  public final AppCompatButton buttonHelp;

  @NonNull
  public final AppCompatButton buttonLogin;

  @NonNull
  public final AppCompatButton buttonLogout;

  @NonNull
  public final AppCompatButton buttonSubscribeNow;

  @NonNull
  public final AppCompatButton buttonTickets;

  @NonNull
  public final CardView cardViewImageAdd;

  /**
   * A ConstraintLayout Group has no children of its own, but changes to its visibility apply to
   * every view it references in the layout.
   */
  @NonNull
  public final Group groupMenuBottomElement;

  /**
   * A required lookup typed as a plain View, so any view class carrying this id satisfies it.
   */
  @NonNull
  public final View guideline;

  /**
   * One of four fields that bind fills without a presence check. It is null when no child carries
   * this id, so callers must test it before use.
   */
  @Nullable
  public final View guideline2;

  /**
   * Optional like guideline2: null when the tree has no child with this id.
   */
  @Nullable
  public final Guideline guidelineEnd;

  /**
   * Optional like guideline2: null when the tree has no child with this id.
   */
  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageAd;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final AppCompatImageButton imageButtonClosePoster;

  @NonNull
  public final AppCompatImageButton imageButtonSetting;

  @NonNull
  public final AppCompatTextView imageNotificationIndicator;

  @NonNull
  public final AppCompatImageView imagePlaceholder;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewNotification;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutNotification;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  /**
   * An inner ConstraintLayout whose id is root. It is not the object getRoot returns, which is the
   * outer ScrollView held in rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView textNotificationCount;

  @NonNull
  public final AppCompatTextView textPoweredBy;

  @NonNull
  public final AppCompatTextView textProfileCount;

  @NonNull
  public final AppCompatTextView textProfileShortName;

  @NonNull
  public final AppCompatTextView textRole;

  @NonNull
  public final AppCompatTextView textUserEmail;

  @NonNull
  public final AppCompatTextView textUserName;

  @NonNull
  public final AppCompatTextView textVersionCode;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * The last of the four optional fields. bind passes it through as found, possibly null.
   */
  @Nullable
  public final View viewDividerBottom;

  private MenuHeaderLayoutBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton buttonAbout,
      @NonNull AppCompatButton buttonHelp, @NonNull AppCompatButton buttonLogin,
      @NonNull AppCompatButton buttonLogout, @NonNull AppCompatButton buttonSubscribeNow,
      @NonNull AppCompatButton buttonTickets, @NonNull CardView cardViewImageAdd,
      @NonNull Group groupMenuBottomElement, @NonNull View guideline, @Nullable View guideline2,
      @Nullable Guideline guidelineEnd, @Nullable Guideline guidelineStart,
      @NonNull AppCompatImageView imageAd, @NonNull AppCompatImageButton imageButtonClose,
      @NonNull AppCompatImageButton imageButtonClosePoster,
      @NonNull AppCompatImageButton imageButtonSetting,
      @NonNull AppCompatTextView imageNotificationIndicator,
      @NonNull AppCompatImageView imagePlaceholder, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageViewNotification,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout layoutNotification,
      @NonNull ConstraintLayout layoutProfile, @NonNull RecyclerView recyclerViewMenu,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView textNotificationCount,
      @NonNull AppCompatTextView textPoweredBy, @NonNull AppCompatTextView textProfileCount,
      @NonNull AppCompatTextView textProfileShortName, @NonNull AppCompatTextView textRole,
      @NonNull AppCompatTextView textUserEmail, @NonNull AppCompatTextView textUserName,
      @NonNull AppCompatTextView textVersionCode, @NonNull View viewDivider,
      @NonNull View viewDivider2, @Nullable View viewDividerBottom) {
    this.rootView = rootView;
    this.buttonAbout = buttonAbout;
    this.buttonHelp = buttonHelp;
    this.buttonLogin = buttonLogin;
    this.buttonLogout = buttonLogout;
    this.buttonSubscribeNow = buttonSubscribeNow;
    this.buttonTickets = buttonTickets;
    this.cardViewImageAdd = cardViewImageAdd;
    this.groupMenuBottomElement = groupMenuBottomElement;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageAd = imageAd;
    this.imageButtonClose = imageButtonClose;
    this.imageButtonClosePoster = imageButtonClosePoster;
    this.imageButtonSetting = imageButtonSetting;
    this.imageNotificationIndicator = imageNotificationIndicator;
    this.imagePlaceholder = imagePlaceholder;
    this.imageView = imageView;
    this.imageViewNotification = imageViewNotification;
    this.layoutHeader = layoutHeader;
    this.layoutNotification = layoutNotification;
    this.layoutProfile = layoutProfile;
    this.recyclerViewMenu = recyclerViewMenu;
    this.root = root;
    this.textNotificationCount = textNotificationCount;
    this.textPoweredBy = textPoweredBy;
    this.textProfileCount = textProfileCount;
    this.textProfileShortName = textProfileShortName;
    this.textRole = textRole;
    this.textUserEmail = textUserEmail;
    this.textUserName = textUserName;
    this.textVersionCode = textVersionCode;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.viewDividerBottom = viewDividerBottom;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static MenuHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static MenuHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout root itself rather
    // than parent. Here parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.menu_header_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root, not parent, as the value later handed to
      // bind.
      parent.addView(root);
    }
    // bind can still throw here if a required id is absent, and by then root has already been
    // added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, including one inflated elsewhere.
   * rootView itself must be a ScrollView, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static MenuHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // name. For example, if buttonAbout is found but buttonHelp is not, the break at the second
      // check leaves id equal to R.id.buttonHelp, and the message names buttonHelp.
      id = R.id.buttonAbout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // on no match; the check below turns that null into a break.
      AppCompatButton buttonAbout = ViewBindings.findChildViewById(rootView, id);
      if (buttonAbout == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      AppCompatButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      AppCompatButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      AppCompatButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonSubscribeNow;
      AppCompatButton buttonSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribeNow == null) {
        break missingId;
      }

      id = R.id.buttonTickets;
      AppCompatButton buttonTickets = ViewBindings.findChildViewById(rootView, id);
      if (buttonTickets == null) {
        break missingId;
      }

      id = R.id.cardViewImageAdd;
      CardView cardViewImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImageAdd == null) {
        break missingId;
      }

      id = R.id.group_menu_bottom_element;
      Group groupMenuBottomElement = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuBottomElement == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The next three lookups skip both the id assignment and the null check. A missing
      // guideline2, guidelineEnd or guidelineStart just leaves that local null and does not stop
      // the binding.
      View guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);

      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);

      // Required checks resume here. id still holds R.id.guideline after the optional lookups, so
      // reassigning it is what makes a missing imageAd be reported under its own name.
      id = R.id.imageAd;
      AppCompatImageView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageButtonClosePoster;
      AppCompatImageButton imageButtonClosePoster = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClosePoster == null) {
        break missingId;
      }

      id = R.id.imageButtonSetting;
      AppCompatImageButton imageButtonSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSetting == null) {
        break missingId;
      }

      id = R.id.imageNotificationIndicator;
      AppCompatTextView imageNotificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageNotificationIndicator == null) {
        break missingId;
      }

      id = R.id.imagePlaceholder;
      AppCompatImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewNotification;
      AppCompatImageView imageViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotification == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutNotification;
      ConstraintLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.recyclerViewMenu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      // Looks up the inner view with id root, which is separate from rootView. If it is missing,
      // the message names root.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.textNotificationCount;
      AppCompatTextView textNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationCount == null) {
        break missingId;
      }

      id = R.id.textPoweredBy;
      AppCompatTextView textPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (textPoweredBy == null) {
        break missingId;
      }

      id = R.id.textProfileCount;
      AppCompatTextView textProfileCount = ViewBindings.findChildViewById(rootView, id);
      if (textProfileCount == null) {
        break missingId;
      }

      id = R.id.textProfileShortName;
      AppCompatTextView textProfileShortName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileShortName == null) {
        break missingId;
      }

      id = R.id.textRole;
      AppCompatTextView textRole = ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.textUserEmail;
      AppCompatTextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }

      id = R.id.textUserName;
      AppCompatTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.textVersionCode;
      AppCompatTextView textVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (textVersionCode == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Optional like the guideline lookups: a null result goes straight to the constructor.
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, R.id.viewDividerBottom);

      // Reached only when every required lookup succeeded. The cast still throws
      // ClassCastException if the layout root is not a ScrollView, even with all children present.
      return new MenuHeaderLayoutBinding((ScrollView) rootView, buttonAbout, buttonHelp,
          buttonLogin, buttonLogout, buttonSubscribeNow, buttonTickets, cardViewImageAdd,
          groupMenuBottomElement, guideline, guideline2, guidelineEnd, guidelineStart, imageAd,
          imageButtonClose, imageButtonClosePoster, imageButtonSetting, imageNotificationIndicator,
          imagePlaceholder, imageView, imageViewNotification, layoutHeader, layoutNotification,
          layoutProfile, recyclerViewMenu, root, textNotificationCount, textPoweredBy,
          textProfileCount, textProfileShortName, textRole, textUserEmail, textUserName,
          textVersionCode, viewDivider, viewDivider2, viewDividerBottom);
    }
    // Runs only after a break. getResourceName turns the integer id into its full resource name so
    // the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method ends here with an exception, so no partial binding is ever returned and a caller
    // never sees a @NonNull field holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
