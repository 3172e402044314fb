/*
 * Gives typed access to the views of the layout_aftercall layout. Both inflate overloads inflate
 * R.layout.layout_aftercall and pass the root to bind. bind looks up six required child views by
 * id, casts the root to ConstraintLayout and hands everything to the private constructor. Because
 * bind is the only way to build an instance, every public view field is non-null once a binding
 * exists.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the 'layout_aftercall' layout resource.
 *
 * Note: Intended to be used in user code for type-safe interaction with the View hierarchy.
 */
public final class LayoutAftercallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ChangeWallpaper;

  @NonNull
  public final AppCompatTextView ShareWallpaper;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final CircleImageView circleImageView2;

  @NonNull
  public final CardView img1;

  @NonNull
  public final CardView img2;

  private LayoutAftercallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ChangeWallpaper, @NonNull AppCompatTextView ShareWallpaper,
      @NonNull CircleImageView circleImageView, @NonNull CircleImageView circleImageView2,
      @NonNull CardView img1, @NonNull CardView img2) {
    this.rootView = rootView;
    this.ChangeWallpaper = ChangeWallpaper;
    this.ShareWallpaper = ShareWallpaper;
    this.circleImageView = circleImageView;
    this.circleImageView2 = circleImageView2;
    this.img1 = img1;
    this.img2 = img2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAftercallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAftercallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than parent, which bind can then cast; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_aftercall, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAftercallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before every lookup, so after a break it still holds the view that was not found;
    // for example, a missing ShareWallpaper leaves id as R.id.ShareWallpaper.
    missingId: {
      id = R.id.ChangeWallpaper;
      AppCompatTextView ChangeWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ChangeWallpaper == null) {
        break missingId;
      }

      id = R.id.ShareWallpaper;
      AppCompatTextView ShareWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ShareWallpaper == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.circleImageView2;
      CircleImageView circleImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView2 == null) {
        break missingId;
      }

      id = R.id.img1;
      CardView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      CardView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, such as the root
      // of a different layout.
      return new LayoutAftercallBinding((ConstraintLayout) rootView, ChangeWallpaper,
          ShareWallpaper, circleImageView, circleImageView2, img1, img2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
