/*
 * Binds layout_fire_work_container: a LinearLayout root that holds a title text view and a
 * ViewStub. The root fills two fields, rootView and viewFireWorkContainer, which hold the same
 * object. inflate builds the tree, attaches it only when asked, and calls bind. bind checks the
 * title first and the stub second, then throws naming the first id it could not find.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvebex.vlive.android.R;

public final class LayoutFireWorkContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView textFireWorkViewTitle;

  /**
   * Same object as rootView, found by casting the root, not by an id lookup.
   */
  public final LinearLayout viewFireWorkContainer;

  public final ViewStub viewStub;

  private LayoutFireWorkContainerBinding(LinearLayout rootView,
      AppCompatTextView textFireWorkViewTitle,
      LinearLayout viewFireWorkContainer, ViewStub viewStub) {
    this.rootView = rootView;
    this.textFireWorkViewTitle = textFireWorkViewTitle;
    this.viewFireWorkContainer = viewFireWorkContainer;
    this.viewStub = viewStub;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFireWorkContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFireWorkContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fire_work_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFireWorkContainerBinding bind(View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Any failed lookup breaks out to the shared throw after this block. Example: if the title is
    // found but the stub is not, id holds R.id.view_stub at the break, and the message names
    // view_stub.
    missingId: {
      id = R.id.text_fire_work_view_title;
      AppCompatTextView textFireWorkViewTitle = rootView.findViewById(id);
      if (textFireWorkViewTitle == null) {
        break missingId;
      }

      // The container is the root itself, so an unexpected root type throws a ClassCastException
      // here, before the stub is checked.
      LinearLayout viewFireWorkContainer = (LinearLayout) rootView;

      id = R.id.view_stub;
      // Once a ViewStub is inflated it removes itself from its parent. Binding a tree whose stub
      // has already been inflated therefore finds nothing for this id and throws with view_stub
      // named.
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new LayoutFireWorkContainerBinding((LinearLayout) rootView, textFireWorkViewTitle,
          viewFireWorkContainer, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
