/*
 * Binds fragment_wallpaper_preview's views into final fields: the back button, the live-wallpaper
 * progress bar and the pager. inflate reads the layout and passes the root to bind. bind searches
 * beneath that root for each id in turn, and any absent view stops the binding with an exception.
 * After that, callers use the fields directly, and getRoot returns the FrameLayout root.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ohmywall.R;

/**
 * Holds the views of fragment_wallpaper_preview: the preview pager, its back button and the live
 * wallpaper progress bar.
 */
public final class FragmentWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progressbarLiveWallpaper;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWallpaperPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView back, @NonNull ProgressBar progressbarLiveWallpaper,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.progressbarLiveWallpaper = progressbarLiveWallpaper;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView, not by the inflater. A true value with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is back, then the progress bar, then the pager. Only the first missing view
    // is reported, because the block exits at that point.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progressbarLiveWallpaper;
      ProgressBar progressbarLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLiveWallpaper == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The id must be on a ViewPager2, since the found view is returned as that type.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentWallpaperPreviewBinding((FrameLayout) rootView, back,
          progressbarLiveWallpaper, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only viewPager is missing, the first two lookups succeed. id is then
    // R.id.viewPager, and the message ends in that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
