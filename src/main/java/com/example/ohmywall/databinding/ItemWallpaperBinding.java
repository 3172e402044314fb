/*
 * Provides typed access to the item_wallpaper layout: a CardView root holding a thumbnail, a
 * button, image and text views, two ConstraintLayouts and an included shimmer layout. inflate
 * builds the tree and delegates to bind. bind finds each child by ID in ASCII order of the ID
 * names, wraps the include in a ShimmerLayoutBinding and passes everything to the private
 * constructor. A missing ID stops bind at the first gap, so a caller never receives a partly
 * filled binding.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

public final class ItemWallpaperBinding implements ViewBinding {
  /**
   * The same object getRoot returns, typed as CardView so callers can use card methods without a
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  /**
   * Field names are camelCase forms of the layout IDs (bg_tag becomes bgTag, tag_text becomes
   * tagText), so search the layout for the underscored ID.
   */
  @NonNull
  public final ConstraintLayout bgTag;

  @NonNull
  public final ConstraintLayout blurView;

  @NonNull
  public final AppCompatButton btn;

  /**
   * A binding, not a View; its children belong to the included shimmer layout.
   */
  @NonNull
  public final ShimmerLayoutBinding shimmerLayout;

  /**
   * Typed as AppCompatImageView, so the view with ID tag_text must be that class or bind fails on
   * the cast.
   */
  @NonNull
  public final AppCompatImageView tagText;

  @NonNull
  public final ImageView thumbnail;

  private ItemWallpaperBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView6,
      @NonNull ConstraintLayout bgTag, @NonNull ConstraintLayout blurView,
      @NonNull AppCompatButton btn, @NonNull ShimmerLayoutBinding shimmerLayout,
      @NonNull AppCompatImageView tagText, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView6 = appCompatTextView6;
    this.bgTag = bgTag;
    this.blurView = blurView;
    this.btn = btn;
    this.shimmerLayout = shimmerLayout;
    this.tagText = tagText;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.appCompatImageView5;
      // The declared type is an unchecked cast on the generic result, so a view of the wrong class
      // throws a ClassCastException here rather than the missing-view error.
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.bg_tag;
      ConstraintLayout bgTag = ViewBindings.findChildViewById(rootView, id);
      if (bgTag == null) {
        break missingId;
      }

      id = R.id.blurView;
      ConstraintLayout blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // Looked up as a plain View and handed to ShimmerLayoutBinding.bind, so the include's own
      // structure is handled there rather than here.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      ShimmerLayoutBinding binding_shimmerLayout = ShimmerLayoutBinding.bind(shimmerLayout);

      id = R.id.tag_text;
      AppCompatImageView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Neighbouring arguments share types, such as appCompatTextView4 and appCompatTextView6, or
      // bgTag and blurView. Swapping them would compile but bind the wrong views.
      return new ItemWallpaperBinding((CardView) rootView, appCompatImageView5, appCompatTextView4,
          appCompatTextView6, bgTag, blurView, btn, binding_shimmerLayout, tagText, thumbnail);
    }
    // Example: if btn were missing, the first five lookups pass, id holds R.id.btn at the break,
    // and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
