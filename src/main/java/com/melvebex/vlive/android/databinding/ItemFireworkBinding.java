/*
 * Binds the item_firework layout: a CardView root that holds a caption text view and a thumbnail
 * image view. inflate builds the tree, attaches it only when asked, and passes it to bind. bind
 * looks up each child by id in turn and, if one is absent, throws an error naming that id's
 * resource.
 */
package com.melvebex.vlive.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.loopnow.fireworklibrary.views.FireworkImageView;
import com.melvebex.vlive.android.R;

public final class ItemFireworkBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatTextView caption;

  public final FireworkImageView thumbnail;

  private ItemFireworkBinding(CardView rootView, AppCompatTextView caption,
      FireworkImageView thumbnail) {
    this.rootView = rootView;
    this.caption = caption;
    this.thumbnail = thumbnail;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemFireworkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFireworkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters. Attaching happens below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_firework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFireworkBinding bind(View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the single throw
    // below, and the method returns only when both views are found. Example: if caption is present
    // but thumbnail is missing, id is R.id.thumbnail at the break, and the message names the
    // thumbnail resource.
    missingId: {
      id = R.id.caption;
      AppCompatTextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      FireworkImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so a root of another type gives a
      // ClassCastException rather than the missing-view error.
      return new ItemFireworkBinding((CardView) rootView, caption, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
