/*
 * Gives typed access to the languages_item layout: a CardView root containing a clickable
 * ConstraintLayout, a CircleImageView flag and a name TextView. inflate creates the tree and
 * passes it to bind, which looks up those three children by ID and throws naming the first absent
 * one. parentCard is not a child but the root card itself, so getRoot() and parentCard return the
 * same object.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LanguagesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clickable;

  /**
   * The layout's flag view must be a CircleImageView or a subclass, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView flag;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final CardView parentCard;

  private LanguagesItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clickable,
      @NonNull CircleImageView flag, @NonNull TextView name, @NonNull CardView parentCard) {
    this.rootView = rootView;
    this.clickable = clickable;
    this.flag = flag;
    this.name = name;
    this.parentCard = parentCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must be non-null,
    // since addView below is called on it.
    View root = inflater.inflate(R.layout.languages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.clickable;
      ConstraintLayout clickable = ViewBindings.findChildViewById(rootView, id);
      if (clickable == null) {
        break missingId;
      }

      id = R.id.flag;
      CircleImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name;
      // name is the last lookup, so a missing name is reported only when clickable and flag were
      // both found.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. A root that is not a CardView fails here with a
      // ClassCastException before the constructor runs.
      CardView parentCard = (CardView) rootView;

      return new LanguagesItemBinding((CardView) rootView, clickable, flag, name, parentCard);
    }
    // Reached only through break, with id naming the first missing view in the order clickable,
    // flag, name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
