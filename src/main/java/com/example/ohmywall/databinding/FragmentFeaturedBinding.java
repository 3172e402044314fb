/*
 * Gives typed access to the views of the fragment_featured layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the tree and hand its root to bind. bind resolves
 * eleven child IDs in a fixed order and passes them to the private constructor, and it also works
 * on a root that was already inflated. A missing ID ends binding with an exception naming the
 * first absent view, so no partial instance is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ohmywall.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentFeaturedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView FavFeatured;

  /**
   * Typed as ShimmerLayout from the io.supercharge library. The layout element with this ID must
   * be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerLayout SaleButton;

  @NonNull
  public final AppCompatTextView Tittle;

  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView more;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, so all twelve arguments have already been checked for null.
   */
  private FragmentFeaturedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView FavFeatured, @NonNull ShimmerLayout SaleButton,
      @NonNull AppCompatTextView Tittle, @NonNull AppCompatButton appCompatButton,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline, @NonNull ImageView more,
      @NonNull Guideline startGuideline, @NonNull RecyclerView tabLayout,
      @NonNull Guideline topGuideline, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.FavFeatured = FavFeatured;
    this.SaleButton = SaleButton;
    this.Tittle = Tittle;
    this.appCompatButton = appCompatButton;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.more = more;
    this.startGuideline = startGuideline;
    this.tabLayout = tabLayout;
    this.topGuideline = topGuideline;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller adds the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root. parent, if given, only
    // supplies LayoutParams until the addView below attaches the root.
    View root = inflater.inflate(R.layout.fragment_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing-ID exception can leave the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Each break lands just after this block with id left at the failing ID; success returns from
    // inside the block and skips the throw.
    missingId: {
      // Order matters for the message: with Fav_Featured and view_pager both absent, the report
      // names Fav_Featured.
      id = R.id.Fav_Featured;
      AppCompatImageView FavFeatured = ViewBindings.findChildViewById(rootView, id);
      if (FavFeatured == null) {
        break missingId;
      }

      id = R.id.SaleButton;
      ShimmerLayout SaleButton = ViewBindings.findChildViewById(rootView, id);
      if (SaleButton == null) {
        break missingId;
      }

      id = R.id.Tittle;
      AppCompatTextView Tittle = ViewBindings.findChildViewById(rootView, id);
      if (Tittle == null) {
        break missingId;
      }

      id = R.id.appCompatButton;
      AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast is applied only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentFeaturedBinding((ConstraintLayout) rootView, FavFeatured, SaleButton,
          Tittle, appCompatButton, bottomGuideline, endGuideline, more, startGuideline, tabLayout,
          topGuideline, viewPager);
    }
    // Converts the failing int ID into its readable resource name, for example one ending in
    // id/more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
