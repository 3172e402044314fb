/*
 * Holds typed references to every view of the item_preview_wallpaper layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and passes its root to bind. bind
 * finds each child by ID in case-sensitive ASCII order of the ID names, capitals first, and binds
 * the included shimmer layout through ShimmerLayoutBinding. It then passes everything to the
 * private constructor. The field wallpaperBinding is not looked up but is the root itself. If a
 * layout edit removes or renames any listed ID, bind throws at the first one missing, so callers
 * get every reference or none.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.ohmywall.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPreviewWallpaperBinding implements ViewBinding {
  /**
   * The object returned by getRoot; it is also exposed publicly as wallpaperBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar BothProgressbar;

  @NonNull
  public final ImageView HDwallpaper;

  @NonNull
  public final LottieAnimationView HeartAnimation;

  /**
   * WallpaperInfo and dialogApply are ConstraintLayouts nested below the root; their lookups need
   * only the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout WallpaperInfo;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final TextView author;

  @NonNull
  public final MaterialCardView both;

  /**
   * Guidelines are bound like any other view, so removing one from the layout also makes bind
   * throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView device;

  @NonNull
  public final ConstraintLayout dialogApply;

  @NonNull
  public final TextView dimension;

  @NonNull
  public final ImageView download;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final MaterialCardView home;

  @NonNull
  public final ProgressBar homeProgressbar;

  @NonNull
  public final ImageView info;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final MaterialCardView lock;

  @NonNull
  public final ProgressBar lockProgressbar;

  @NonNull
  public final ImageView options;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final ImageView share;

  /**
   * A nested binding for the included shimmer layout, not a View; its children are reached through
   * its own fields.
   */
  @NonNull
  public final ShimmerLayoutBinding shimmerLayout;

  @NonNull
  public final TextView size;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The layout's videoView must be a Media3 PlayerView or a subclass, or the assignment in bind
   * fails.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ImageView wallpaper;

  /**
   * Not a child: bind sets it to the root view, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout wallpaperBinding;

  /**
   * Private, so instances come only from bind. It stores the references without checking them and
   * relies on bind having already rejected nulls.
   */
  private ItemPreviewWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar BothProgressbar, @NonNull ImageView HDwallpaper,
      @NonNull LottieAnimationView HeartAnimation, @NonNull ConstraintLayout WallpaperInfo,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull TextView author,
      @NonNull MaterialCardView both, @NonNull Guideline bottomGuideline, @NonNull ImageView device,
      @NonNull ConstraintLayout dialogApply, @NonNull TextView dimension,
      @NonNull ImageView download, @NonNull Guideline endGuideline, @NonNull ImageView favorite,
      @NonNull MaterialCardView home, @NonNull ProgressBar homeProgressbar,
      @NonNull ImageView info, @NonNull LottieAnimationView loader, @NonNull MaterialCardView lock,
      @NonNull ProgressBar lockProgressbar, @NonNull ImageView options, @NonNull ImageView overlay,
      @NonNull ImageView share, @NonNull ShimmerLayoutBinding shimmerLayout,
      @NonNull TextView size, @NonNull Guideline startGuideline, @NonNull TextView title,
      @NonNull Guideline topGuideline, @NonNull PlayerView videoView, @NonNull ImageView wallpaper,
      @NonNull ConstraintLayout wallpaperBinding) {
    this.rootView = rootView;
    this.BothProgressbar = BothProgressbar;
    this.HDwallpaper = HDwallpaper;
    this.HeartAnimation = HeartAnimation;
    this.WallpaperInfo = WallpaperInfo;
    this.appCompatTextView5 = appCompatTextView5;
    this.author = author;
    this.both = both;
    this.bottomGuideline = bottomGuideline;
    this.device = device;
    this.dialogApply = dialogApply;
    this.dimension = dimension;
    this.download = download;
    this.endGuideline = endGuideline;
    this.favorite = favorite;
    this.home = home;
    this.homeProgressbar = homeProgressbar;
    this.info = info;
    this.loader = loader;
    this.lock = lock;
    this.lockProgressbar = lockProgressbar;
    this.options = options;
    this.overlay = overlay;
    this.share = share;
    this.shimmerLayout = shimmerLayout;
    this.size = size;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
    this.videoView = videoView;
    this.wallpaper = wallpaper;
    this.wallpaperBinding = wallpaperBinding;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers can use it as a ConstraintLayout without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; the inflater is told never to attach.
    View root = inflater.inflate(R.layout.item_preview_wallpaper, parent, false);
    if (attachToParent) {
      // Precondition: with attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but its root must be a ConstraintLayout that contains every ID below.
   */
  @NonNull
  public static ItemPreviewWallpaperBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    // id is written before each lookup, so when a check breaks out it still holds the ID that
    // failed.
    missingId: {
      id = R.id.BothProgressbar;
      // findChildViewById is generic, so the declared type acts as an unchecked cast. If the view
      // with this ID is another class, a ClassCastException is thrown on this assignment instead
      // of the missing-view error.
      ProgressBar BothProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (BothProgressbar == null) {
        break missingId;
      }

      id = R.id.HDwallpaper;
      ImageView HDwallpaper = ViewBindings.findChildViewById(rootView, id);
      if (HDwallpaper == null) {
        break missingId;
      }

      id = R.id.HeartAnimation;
      LottieAnimationView HeartAnimation = ViewBindings.findChildViewById(rootView, id);
      if (HeartAnimation == null) {
        break missingId;
      }

      id = R.id.WallpaperInfo;
      ConstraintLayout WallpaperInfo = ViewBindings.findChildViewById(rootView, id);
      if (WallpaperInfo == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      // This lookup requires an AppCompatTextView, while author, dimension, size and title need
      // only TextView. A plain TextView with this ID would therefore fail the cast.
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.both;
      // both, home and lock must each be a MaterialCardView. The three ProgressBars are separate
      // lookups by their own IDs, not found through these cards.
      MaterialCardView both = ViewBindings.findChildViewById(rootView, id);
      if (both == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.device;
      ImageView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.dialogApply;
      ConstraintLayout dialogApply = ViewBindings.findChildViewById(rootView, id);
      if (dialogApply == null) {
        break missingId;
      }

      id = R.id.dimension;
      TextView dimension = ViewBindings.findChildViewById(rootView, id);
      if (dimension == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.home;
      MaterialCardView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.homeProgressbar;
      ProgressBar homeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (homeProgressbar == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.lock;
      MaterialCardView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lockProgressbar;
      ProgressBar lockProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (lockProgressbar == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // Found as a plain View because it is handed to ShimmerLayoutBinding.bind, which builds the
      // nested binding stored in shimmerLayout.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Runs as soon as the include is found, so whatever ShimmerLayoutBinding.bind does happens
      // before size and the later IDs are checked.
      ShimmerLayoutBinding binding_shimmerLayout = ShimmerLayoutBinding.bind(shimmerLayout);

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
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

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // Not a lookup. The root is reused, so this cast and the one in the constructor call both
      // require the root to be a ConstraintLayout.
      ConstraintLayout wallpaperBinding = (ConstraintLayout) rootView;

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order, because neighbours such as options, overlay and share share a type and a
      // swap would compile and bind the wrong views.
      return new ItemPreviewWallpaperBinding((ConstraintLayout) rootView, BothProgressbar,
          HDwallpaper, HeartAnimation, WallpaperInfo, appCompatTextView5, author, both,
          bottomGuideline, device, dialogApply, dimension, download, endGuideline, favorite, home,
          homeProgressbar, info, loader, lock, lockProgressbar, options, overlay, share,
          binding_shimmerLayout, size, startGuideline, title, topGuideline, videoView, wallpaper,
          wallpaperBinding);
    }
    // Example: if the layout lacked dimension, the checks through dialogApply pass and id holds
    // R.id.dimension at the break. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though the cause is a missing view, so crash reports
    // list the failure under that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
