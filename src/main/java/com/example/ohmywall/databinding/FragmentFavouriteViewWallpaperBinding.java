/*
 * Holds typed references to the views of the fragment_favourite_view_wallpaper layout, so callers
 * can use them without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind resolves each child by ID and passes them all to the private constructor,
 * and it can also be called directly on a root inflated elsewhere. Instances never change once
 * built, and none is created unless every listed ID is found. The shimmer_layout_fav child is
 * exposed as its own ShimmerLayoutBinding rather than as a raw view.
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

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Each public
 * field maps one layout ID to its widget type, and all fields are final and non-null once
 * construction succeeds.
 */
public final class FragmentFavouriteViewWallpaperBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar BothProgressbar;

  @NonNull
  public final ImageView HDWallpaperFav;

  @NonNull
  public final LottieAnimationView HeartAnimation;

  @NonNull
  public final ConstraintLayout WallpaperInfoFav;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final TextView authorFav;

  @NonNull
  public final ImageView backFav;

  @NonNull
  public final MaterialCardView both;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout dialogApply;

  @NonNull
  public final TextView dimensionFav;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView favoriteFav;

  @NonNull
  public final ImageView favouriteDevice;

  @NonNull
  public final ImageView favouriteDownload;

  @NonNull
  public final ImageView favouriteShare;

  @NonNull
  public final MaterialCardView home;

  @NonNull
  public final ProgressBar homeProgressbar;

  @NonNull
  public final ImageView infoFav;

  @NonNull
  public final MaterialCardView lock;

  @NonNull
  public final ProgressBar lockProgressbar;

  @NonNull
  public final ImageView options;

  @NonNull
  public final LottieAnimationView progressBarFav;

  /**
   * A nested binding for an included layout rather than a view; the included layout's widgets are
   * reached through this object's own fields.
   */
  @NonNull
  public final ShimmerLayoutBinding shimmerLayoutFav;

  @NonNull
  public final TextView sizeFav;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleFav;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final PlayerView videoViewFav;

  @NonNull
  public final ImageView wallpaperFav;

  /**
   * Private so that bind is the only path to an instance, which means every argument has already
   * passed a null check; the constructor only stores references and checks nothing itself.
   */
  private FragmentFavouriteViewWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar BothProgressbar, @NonNull ImageView HDWallpaperFav,
      @NonNull LottieAnimationView HeartAnimation, @NonNull ConstraintLayout WallpaperInfoFav,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull TextView authorFav,
      @NonNull ImageView backFav, @NonNull MaterialCardView both,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout dialogApply,
      @NonNull TextView dimensionFav, @NonNull Guideline endGuideline,
      @NonNull ImageView favoriteFav, @NonNull ImageView favouriteDevice,
      @NonNull ImageView favouriteDownload, @NonNull ImageView favouriteShare,
      @NonNull MaterialCardView home, @NonNull ProgressBar homeProgressbar,
      @NonNull ImageView infoFav, @NonNull MaterialCardView lock,
      @NonNull ProgressBar lockProgressbar, @NonNull ImageView options,
      @NonNull LottieAnimationView progressBarFav, @NonNull ShimmerLayoutBinding shimmerLayoutFav,
      @NonNull TextView sizeFav, @NonNull Guideline startGuideline, @NonNull TextView titleFav,
      @NonNull Guideline topGuideline, @NonNull PlayerView videoViewFav,
      @NonNull ImageView wallpaperFav) {
    // Only references are copied here; the widgets stay owned by the view tree under rootView, so
    // this binding describes exactly that one tree.
    this.rootView = rootView;
    this.BothProgressbar = BothProgressbar;
    this.HDWallpaperFav = HDWallpaperFav;
    this.HeartAnimation = HeartAnimation;
    this.WallpaperInfoFav = WallpaperInfoFav;
    this.appCompatTextView5 = appCompatTextView5;
    this.authorFav = authorFav;
    this.backFav = backFav;
    this.both = both;
    this.bottomGuideline = bottomGuideline;
    this.dialogApply = dialogApply;
    this.dimensionFav = dimensionFav;
    this.endGuideline = endGuideline;
    this.favoriteFav = favoriteFav;
    this.favouriteDevice = favouriteDevice;
    this.favouriteDownload = favouriteDownload;
    this.favouriteShare = favouriteShare;
    this.home = home;
    this.homeProgressbar = homeProgressbar;
    this.infoFav = infoFav;
    this.lock = lock;
    this.lockProgressbar = lockProgressbar;
    this.options = options;
    this.progressBarFav = progressBarFav;
    this.shimmerLayoutFav = shimmerLayoutFav;
    this.sizeFav = sizeFav;
    this.startGuideline = startGuideline;
    this.titleFav = titleFav;
    this.topGuideline = topGuideline;
    this.videoViewFav = videoViewFav;
    this.wallpaperFav = wallpaperFav;
  }

  /**
   * Returns the exact root that was passed to bind, not a copy or wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteViewWallpaperBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes have no container
    // to build LayoutParams from; the caller must place the returned root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteViewWallpaperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. parent is still used to build matching
    // LayoutParams, and inflate then returns the layout's own root instead of parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_favourite_view_wallpaper, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required ID is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteViewWallpaperBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Labelled block: each failed lookup breaks out past the return, leaving id set to the ID that
    // failed, and control falls through to the throw below. A complete pass returns from inside
    // the block and never reaches the throw.
    missingId: {
      id = R.id.BothProgressbar;
      // findChildViewById is generic, so the result is cast to the declared type by the
      // assignment. A view with this ID but an unrelated class fails with ClassCastException
      // instead of taking the break path.
      ProgressBar BothProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (BothProgressbar == null) {
        break missingId;
      }

      id = R.id.HD_wallpaper_fav;
      ImageView HDWallpaperFav = ViewBindings.findChildViewById(rootView, id);
      if (HDWallpaperFav == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if both HeartAnimation and wallpaper_fav are
      // absent, the block stops here and the message names HeartAnimation only.
      id = R.id.HeartAnimation;
      LottieAnimationView HeartAnimation = ViewBindings.findChildViewById(rootView, id);
      if (HeartAnimation == null) {
        break missingId;
      }

      id = R.id.WallpaperInfo_fav;
      ConstraintLayout WallpaperInfoFav = ViewBindings.findChildViewById(rootView, id);
      if (WallpaperInfoFav == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.author_fav;
      TextView authorFav = ViewBindings.findChildViewById(rootView, id);
      if (authorFav == null) {
        break missingId;
      }

      id = R.id.backFav;
      ImageView backFav = ViewBindings.findChildViewById(rootView, id);
      if (backFav == null) {
        break missingId;
      }

      id = R.id.both;
      MaterialCardView both = ViewBindings.findChildViewById(rootView, id);
      if (both == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.dialogApply;
      ConstraintLayout dialogApply = ViewBindings.findChildViewById(rootView, id);
      if (dialogApply == null) {
        break missingId;
      }

      id = R.id.dimension_fav;
      TextView dimensionFav = ViewBindings.findChildViewById(rootView, id);
      if (dimensionFav == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.favorite_fav;
      ImageView favoriteFav = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFav == null) {
        break missingId;
      }

      id = R.id.favourite_device;
      ImageView favouriteDevice = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDevice == null) {
        break missingId;
      }

      id = R.id.favourite_download;
      ImageView favouriteDownload = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDownload == null) {
        break missingId;
      }

      id = R.id.favourite_share;
      ImageView favouriteShare = ViewBindings.findChildViewById(rootView, id);
      if (favouriteShare == null) {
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

      id = R.id.info_fav;
      ImageView infoFav = ViewBindings.findChildViewById(rootView, id);
      if (infoFav == null) {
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

      id = R.id.progressBar_fav;
      LottieAnimationView progressBarFav = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFav == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_fav;
      // Fetched as a plain View because it is only handed on to ShimmerLayoutBinding.bind, which
      // resolves that included layout's own children.
      View shimmerLayoutFav = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFav == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, and it does so before size_fav
      // and the IDs after it are checked.
      ShimmerLayoutBinding binding_shimmerLayoutFav = ShimmerLayoutBinding.bind(shimmerLayoutFav);

      id = R.id.size_fav;
      TextView sizeFav = ViewBindings.findChildViewById(rootView, id);
      if (sizeFav == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title_fav;
      TextView titleFav = ViewBindings.findChildViewById(rootView, id);
      if (titleFav == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.videoView_fav;
      PlayerView videoViewFav = ViewBindings.findChildViewById(rootView, id);
      if (videoViewFav == null) {
        break missingId;
      }

      id = R.id.wallpaper_fav;
      ImageView wallpaperFav = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperFav == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout. It runs only after
      // every child lookup succeeds, so a wrong root type shows up as ClassCastException rather
      // than as a missing-ID error.
      return new FragmentFavouriteViewWallpaperBinding((ConstraintLayout) rootView,
          BothProgressbar, HDWallpaperFav, HeartAnimation, WallpaperInfoFav, appCompatTextView5,
          authorFav, backFav, both, bottomGuideline, dialogApply, dimensionFav, endGuideline,
          favoriteFav, favouriteDevice, favouriteDownload, favouriteShare, home, homeProgressbar,
          infoFav, lock, lockProgressbar, options, progressBarFav, binding_shimmerLayoutFav,
          sizeFav, startGuideline, titleFav, topGuideline, videoViewFav, wallpaperFav);
    }
    // id still holds the last ID tried, which is the one that failed. getResourceName turns that
    // int into a package:type/entry string; for example, if the options lookup broke out, the name
    // ends in id/options.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
