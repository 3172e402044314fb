/*
 * Wraps the custom_tab_layout view tree in an object whose final fields hold six child views, so
 * callers reach them without repeated lookups. Either inflate overload builds the tree from the
 * layout resource and hands its root to bind, and bind can also wrap a tree inflated elsewhere.
 * bind finds each child by id in a fixed order and wraps the shimmer_layout include in its own
 * ShimmerLayoutBinding. It either returns a fully populated instance or throws.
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

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ActivatedTAB;

  @NonNull
  public final TextView count;

  /**
   * A binding for the included shimmer layout, not a raw view; that layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final ShimmerLayoutBinding shimmerLayout;

  @NonNull
  public final CardView shimmerViewContainerCard;

  @NonNull
  public final CircleImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  private CustomTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ActivatedTAB, @NonNull TextView count,
      @NonNull ShimmerLayoutBinding shimmerLayout, @NonNull CardView shimmerViewContainerCard,
      @NonNull CircleImageView tabIcon, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.ActivatedTAB = ActivatedTAB;
    this.count = count;
    this.shimmerLayout = shimmerLayout;
    this.shimmerViewContainerCard = shimmerViewContainerCard;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params for the root. Attaching is done separately below, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so when several views are absent the message names the first one.
    // For example, with count and tabTitle both missing, id is left at R.id.count.
    missingId: {
      id = R.id.ActivatedTAB;
      CircleImageView ActivatedTAB = ViewBindings.findChildViewById(rootView, id);
      if (ActivatedTAB == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      ShimmerLayoutBinding binding_shimmerLayout = ShimmerLayoutBinding.bind(shimmerLayout);

      id = R.id.shimmer_view_container_card;
      CardView shimmerViewContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerCard == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      CircleImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomTabLayoutBinding((ConstraintLayout) rootView, ActivatedTAB, count,
          binding_shimmerLayout, shimmerViewContainerCard, tabIcon, tabTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
