/*
 * Wraps the shimmer_layout layout, whose root is itself a ShimmerLayout. inflate inflates
 * R.layout.shimmer_layout and calls bind, which needs no child lookups because the only exposed
 * view is the root.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.ohmywall.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * A view binding class for the 'shimmer_layout' layout resource.
 *
 * Note: Intended to be used in user code for type-safe interaction with the View hierarchy.
 */
public final class ShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final ShimmerLayout shimmerViewContainer;

  private ShimmerLayoutBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ShimmerLayout itself is returned for bind to cast;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShimmerLayout.
    ShimmerLayout shimmerViewContainer = (ShimmerLayout) rootView;

    return new ShimmerLayoutBinding((ShimmerLayout) rootView, shimmerViewContainer);
  }
}
