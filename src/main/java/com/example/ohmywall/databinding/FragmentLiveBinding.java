/*
 * Binds fragment_live, a screen with a ViewPager2 pager, a category RecyclerView, two image views,
 * a title, an AppCompatButton, a ShimmerLayout and four Guidelines, all inside a ConstraintLayout
 * root. The static inflate methods create the view tree and pass it to bind, which resolves eleven
 * children by id one after another. The private constructor only stores them, so every field is
 * final and fixed for the life of the binding, and getRoot hands back the same root that was
 * bound.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ohmywall.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Favourite is an AppCompatImageView while more is a plain ImageView; each declared type must
   * match the actual widget, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView Favourite;

  @NonNull
  public final RecyclerView LiveCategoryRV;

  @NonNull
  public final ViewPager2 LiveViewPager;

  /**
   * SaleButton is typed as the shimmer library's ShimmerLayout, not a button class, so only View
   * and ShimmerLayout methods are available on it.
   */
  @NonNull
  public final ShimmerLayout SaleButton;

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
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView Favourite, @NonNull RecyclerView LiveCategoryRV,
      @NonNull ViewPager2 LiveViewPager, @NonNull ShimmerLayout SaleButton,
      @NonNull AppCompatButton appCompatButton, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView more, @NonNull Guideline startGuideline,
      @NonNull TextView title, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.Favourite = Favourite;
    this.LiveCategoryRV = LiveCategoryRV;
    this.LiveViewPager = LiveViewPager;
    this.SaleButton = SaleButton;
    this.appCompatButton = appCompatButton;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.more = more;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the result has no parent and no parent-derived layout params, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id it is about to look up before the lookup, so when a break leaves
      // the block, id names exactly the absent child.
      id = R.id.Favourite;
      AppCompatImageView Favourite = ViewBindings.findChildViewById(rootView, id);
      if (Favourite == null) {
        break missingId;
      }

      id = R.id.LiveCategoryRV;
      RecyclerView LiveCategoryRV = ViewBindings.findChildViewById(rootView, id);
      if (LiveCategoryRV == null) {
        break missingId;
      }

      id = R.id.LiveViewPager;
      ViewPager2 LiveViewPager = ViewBindings.findChildViewById(rootView, id);
      if (LiveViewPager == null) {
        break missingId;
      }

      id = R.id.SaleButton;
      ShimmerLayout SaleButton = ViewBindings.findChildViewById(rootView, id);
      if (SaleButton == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // All eleven lookups have passed; the root cast is the last check and throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentLiveBinding((ConstraintLayout) rootView, Favourite, LiveCategoryRV,
          LiveViewPager, SaleButton, appCompatButton, bottomGuideline, endGuideline, more,
          startGuideline, title, topGuideline);
    }
    // If, for example, LiveViewPager is missing, the message ends in
    // com.example.ohmywall:id/LiveViewPager, and no later lookup is attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
