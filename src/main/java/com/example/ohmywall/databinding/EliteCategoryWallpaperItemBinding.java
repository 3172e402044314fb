/*
 * Binds the elite_category_wallpaper_item layout, whose root is a CardView holding an included
 * shimmer layout and a ShapeableImageView thumbnail. bind finds the include's root by id, wraps it
 * in ShimmerLayoutBinding, then finds the thumbnail. Any null lookup ends in a
 * NullPointerException naming the id.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class EliteCategoryWallpaperItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the binding of the included shimmer layout, so its children are reached through this
   * object rather than looked up again.
   */
  @NonNull
  public final ShimmerLayoutBinding shimmerLayout;

  @NonNull
  public final ShapeableImageView thumbnail;

  private EliteCategoryWallpaperItemBinding(@NonNull CardView rootView,
      @NonNull ShimmerLayoutBinding shimmerLayout, @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EliteCategoryWallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EliteCategoryWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.elite_category_wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EliteCategoryWallpaperItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The include is wrapped right after its null check and before thumbnail is looked up. So
      // ShimmerLayoutBinding.bind runs even when thumbnail later turns out to be missing.
      ShimmerLayoutBinding binding_shimmerLayout = ShimmerLayoutBinding.bind(shimmerLayout);

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView, unlike the ConstraintLayout roots of most of the
      // other bindings.
      return new EliteCategoryWallpaperItemBinding((CardView) rootView, binding_shimmerLayout,
          thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
