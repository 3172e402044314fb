/*
 * Gives the live-wallpaper preview screen typed handles to the 23 views of fragment_live_preview:
 * a media3 PlayerView, an AppCompatImageView thumbnail, three Lottie animations, a nested
 * ConstraintLayout, several text views and image views, and four Guidelines. Both inflate
 * overloads end in bind, which finds every child by id in a fixed order, throws on the first one
 * missing and otherwise stores them all through the private constructor. The result is
 * all-or-nothing: a returned binding has every field set, and getRoot returns the ConstraintLayout
 * root it was bound to.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.ohmywall.R;

public final class FragmentLivePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Back;

  /**
   * CelebrateAnimation, HeartAnimation and progressbar are LottieAnimationView instances, so their
   * playback is driven through Lottie's API, such as playAnimation().
   */
  @NonNull
  public final LottieAnimationView CelebrateAnimation;

  @NonNull
  public final LottieAnimationView HeartAnimation;

  /**
   * WallpaperInfo is a separate ConstraintLayout from the root; bind finds it as a descendant,
   * never as the root itself.
   */
  @NonNull
  public final ConstraintLayout WallpaperInfo;

  @NonNull
  public final TextView author;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView device;

  @NonNull
  public final TextView dimension;

  @NonNull
  public final ImageView downloadLive;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView info;

  /**
   * liveWallpaper is a media3 PlayerView; it shows no video until a Player is attached to it with
   * setPlayer.
   */
  @NonNull
  public final PlayerView liveWallpaper;

  @NonNull
  public final ImageView options;

  /**
   * progressBar (a RelativeLayout) and progressbar (a LottieAnimationView) differ only in letter
   * case, yet they are two distinct ids and two distinct views, so check which one a change
   * targets.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final LottieAnimationView progressbar;

  /**
   * quality is declared as AppCompatTextView while the other text fields are TextView; the view
   * must be an AppCompatTextView at run time, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView quality;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView size;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  private FragmentLivePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Back,
      @NonNull LottieAnimationView CelebrateAnimation,
      @NonNull LottieAnimationView HeartAnimation,
      @NonNull ConstraintLayout WallpaperInfo,
      @NonNull TextView author,
      @NonNull Guideline bottomGuideline,
      @NonNull ImageView device,
      @NonNull TextView dimension,
      @NonNull ImageView downloadLive,
      @NonNull Guideline endGuideline,
      @NonNull ImageView favorite,
      @NonNull ImageView info,
      @NonNull PlayerView liveWallpaper,
      @NonNull ImageView options,
      @NonNull RelativeLayout progressBar,
      @NonNull LottieAnimationView progressbar,
      @NonNull AppCompatTextView quality,
      @NonNull ImageView share,
      @NonNull TextView size,
      @NonNull Guideline startGuideline,
      @NonNull AppCompatImageView thumbnail,
      @NonNull TextView title,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.Back = Back;
    this.CelebrateAnimation = CelebrateAnimation;
    this.HeartAnimation = HeartAnimation;
    this.WallpaperInfo = WallpaperInfo;
    this.author = author;
    this.bottomGuideline = bottomGuideline;
    this.device = device;
    this.dimension = dimension;
    this.downloadLive = downloadLive;
    this.endGuideline = endGuideline;
    this.favorite = favorite;
    this.info = info;
    this.liveWallpaper = liveWallpaper;
    this.options = options;
    this.progressBar = progressBar;
    this.progressbar = progressbar;
    this.quality = quality;
    this.share = share;
    this.size = size;
    this.startGuideline = startGuideline;
    this.thumbnail = thumbnail;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent-derived layout params, and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a supplied parent only shapes the root's layout
    // params; addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow character-code order, with upper-case ids first (Back, CelebrateAnimation,
      // HeartAnimation, WallpaperInfo) and then lower-case ones, so the first absent id in that
      // order is the one reported.
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.CelebrateAnimation;
      LottieAnimationView CelebrateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (CelebrateAnimation == null) {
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

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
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

      id = R.id.dimension;
      TextView dimension = ViewBindings.findChildViewById(rootView, id);
      if (dimension == null) {
        break missingId;
      }

      id = R.id.downloadLive;
      ImageView downloadLive = ViewBindings.findChildViewById(rootView, id);
      if (downloadLive == null) {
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

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.liveWallpaper;
      PlayerView liveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (liveWallpaper == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById matches the exact int id, so progressBar and progressbar never resolve
      // to each other even though their names differ only in case.
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Because 'B' sorts before 'b', the RelativeLayout is looked up first; if both are missing,
      // the message names progressBar.
      id = R.id.progressbar;
      LottieAnimationView progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.quality;
      AppCompatTextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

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

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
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

      // Every lookup has passed; the root cast is the last check and throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentLivePreviewBinding((ConstraintLayout) rootView, Back, CelebrateAnimation,
          HeartAnimation, WallpaperInfo, author, bottomGuideline, device, dimension, downloadLive,
          endGuideline, favorite, info, liveWallpaper, options, progressBar, progressbar, quality,
          share, size, startGuideline, thumbnail, title, topGuideline);
    }
    // id is the lookup that broke out of the block; a missing thumbnail, for example, yields a
    // message ending in com.example.ohmywall:id/thumbnail, and the NullPointerException carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
