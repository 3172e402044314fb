/*
 * Gives typed, final references to the views of the fragment_elite_search__view layout. The
 * inflate overloads build the view tree and pass its root to bind, which looks up each required
 * child by id in a fixed order. bind also wraps the shimmer_layout_elite child in its own
 * ShimmerLayoutBinding and passes everything to the private constructor. bind is the constructor's
 * only caller, so every public field on a returned instance is set once and is non-null. A missing
 * child stops binding with a NullPointerException naming the first absent id, and getRoot returns
 * the ConstraintLayout the search ran under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.ohmywall.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private and is called only from bind, so the only way to get an instance is
 * through bind or one of the inflate methods that end in it.
 */
public final class FragmentEliteSearchViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar BothProgressbar;

  @NonNull
  public final ImageView HDwallpaperEliteSearch;

  @NonNull
  public final LottieAnimationView HeartAnimation;

  @NonNull
  public final ConstraintLayout WallpaperInfoEliteSearch;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final TextView authorEliteSearch;

  @NonNull
  public final ImageView backEliteSearch;

  @NonNull
  public final MaterialCardView both;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView deviceEliteSearch;

  @NonNull
  public final ConstraintLayout dialogApply;

  @NonNull
  public final TextView dimensionEliteSearch;

  @NonNull
  public final ImageView downloadEliteSearch;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView favoriteEliteSearch;

  @NonNull
  public final MaterialCardView home;

  @NonNull
  public final ProgressBar homeProgressbar;

  @NonNull
  public final ImageView infoEliteSearch;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final MaterialCardView lock;

  @NonNull
  public final ProgressBar lockProgressbar;

  @NonNull
  public final ImageView options;

  @NonNull
  public final ProgressBar progressBarEliteSearch;

  @NonNull
  public final ImageView shareEliteSearch;

  /**
   * Holds a nested binding for the included shimmer layout rather than a View; the included root
   * and its children are reached through that object.
   */
  @NonNull
  public final ShimmerLayoutBinding shimmerLayoutElite;

  @NonNull
  public final TextView sizeEliteSearch;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleEliteSearch;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView wallpaperEliteSearch;

  /**
   * Stores each argument unchanged. Many parameters share a type, such as the nine ImageView and
   * four ProgressBar ones, so swapping two of them in the call from bind still compiles and
   * silently wires a field to the wrong view; keep bind's argument order matched to this list.
   */
  private FragmentEliteSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar BothProgressbar, @NonNull ImageView HDwallpaperEliteSearch,
      @NonNull LottieAnimationView HeartAnimation,
      @NonNull ConstraintLayout WallpaperInfoEliteSearch,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull TextView authorEliteSearch,
      @NonNull ImageView backEliteSearch, @NonNull MaterialCardView both,
      @NonNull Guideline bottomGuideline, @NonNull ImageView deviceEliteSearch,
      @NonNull ConstraintLayout dialogApply, @NonNull TextView dimensionEliteSearch,
      @NonNull ImageView downloadEliteSearch, @NonNull Guideline endGuideline,
      @NonNull ImageView favoriteEliteSearch, @NonNull MaterialCardView home,
      @NonNull ProgressBar homeProgressbar, @NonNull ImageView infoEliteSearch,
      @NonNull LottieAnimationView loader, @NonNull MaterialCardView lock,
      @NonNull ProgressBar lockProgressbar, @NonNull ImageView options,
      @NonNull ProgressBar progressBarEliteSearch, @NonNull ImageView shareEliteSearch,
      @NonNull ShimmerLayoutBinding shimmerLayoutElite, @NonNull TextView sizeEliteSearch,
      @NonNull Guideline startGuideline, @NonNull TextView titleEliteSearch,
      @NonNull Guideline topGuideline, @NonNull ImageView wallpaperEliteSearch) {
    this.rootView = rootView;
    this.BothProgressbar = BothProgressbar;
    this.HDwallpaperEliteSearch = HDwallpaperEliteSearch;
    this.HeartAnimation = HeartAnimation;
    this.WallpaperInfoEliteSearch = WallpaperInfoEliteSearch;
    this.appCompatTextView5 = appCompatTextView5;
    this.authorEliteSearch = authorEliteSearch;
    this.backEliteSearch = backEliteSearch;
    this.both = both;
    this.bottomGuideline = bottomGuideline;
    this.deviceEliteSearch = deviceEliteSearch;
    this.dialogApply = dialogApply;
    this.dimensionEliteSearch = dimensionEliteSearch;
    this.downloadEliteSearch = downloadEliteSearch;
    this.endGuideline = endGuideline;
    this.favoriteEliteSearch = favoriteEliteSearch;
    this.home = home;
    this.homeProgressbar = homeProgressbar;
    this.infoEliteSearch = infoEliteSearch;
    this.loader = loader;
    this.lock = lock;
    this.lockProgressbar = lockProgressbar;
    this.options = options;
    this.progressBarEliteSearch = progressBarEliteSearch;
    this.shareEliteSearch = shareEliteSearch;
    this.shimmerLayoutElite = shimmerLayoutElite;
    this.sizeEliteSearch = sizeEliteSearch;
    this.startGuideline = startGuideline;
    this.titleEliteSearch = titleEliteSearch;
    this.topGuideline = topGuideline;
    this.wallpaperEliteSearch = wallpaperEliteSearch;
  }

  /**
   * Returns the same root object that bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflated root gets no layout
   * params from a container and stays detached.
   */
  @NonNull
  public static FragmentEliteSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentEliteSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets the inflater create layout params suited
    // to parent's type while leaving the view unattached; attaching, if asked for, is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_elite_search__view, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root of fragment_elite_search__view. Children are searched for
   * beneath it, and it is cast to ConstraintLayout only after every lookup succeeds, so a root of
   * another type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentEliteSearchViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if BothProgressbar through
      // backEliteSearch are all found but R.id.both is absent, the break at that step leaves id
      // equal to R.id.both and the exception names that resource; later ids are never checked.
      id = R.id.BothProgressbar;
      // If a view with this id exists but is not a ProgressBar, the assignment throws
      // ClassCastException instead of taking the missing-view path; the same holds for every typed
      // lookup below.
      ProgressBar BothProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (BothProgressbar == null) {
        break missingId;
      }

      id = R.id.HDwallpaper_elite_search;
      ImageView HDwallpaperEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (HDwallpaperEliteSearch == null) {
        break missingId;
      }

      id = R.id.HeartAnimation;
      LottieAnimationView HeartAnimation = ViewBindings.findChildViewById(rootView, id);
      if (HeartAnimation == null) {
        break missingId;
      }

      id = R.id.WallpaperInfo_eliteSearch;
      ConstraintLayout WallpaperInfoEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (WallpaperInfoEliteSearch == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.author_eliteSearch;
      TextView authorEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (authorEliteSearch == null) {
        break missingId;
      }

      id = R.id.backEliteSearch;
      ImageView backEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (backEliteSearch == null) {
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

      id = R.id.device_eliteSearch;
      ImageView deviceEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (deviceEliteSearch == null) {
        break missingId;
      }

      id = R.id.dialogApply;
      ConstraintLayout dialogApply = ViewBindings.findChildViewById(rootView, id);
      if (dialogApply == null) {
        break missingId;
      }

      id = R.id.dimension_eliteSearch;
      TextView dimensionEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (dimensionEliteSearch == null) {
        break missingId;
      }

      id = R.id.download_eliteSearch;
      ImageView downloadEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (downloadEliteSearch == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.favorite_eliteSearch;
      ImageView favoriteEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEliteSearch == null) {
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

      id = R.id.info_eliteSearch;
      ImageView infoEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (infoEliteSearch == null) {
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

      id = R.id.progressBar_eliteSearch;
      ProgressBar progressBarEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEliteSearch == null) {
        break missingId;
      }

      id = R.id.share_eliteSearch;
      ImageView shareEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (shareEliteSearch == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_elite;
      // Fetched as a plain View because only its presence is checked here;
      // ShimmerLayoutBinding.bind below takes it as the root of the included layout.
      View shimmerLayoutElite = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutElite == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so any exception raised while binding the included
      // layout propagates at once, before sizeEliteSearch and the lookups after it are made.
      ShimmerLayoutBinding binding_shimmerLayoutElite = ShimmerLayoutBinding.bind(shimmerLayoutElite);

      id = R.id.size_eliteSearch;
      TextView sizeEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (sizeEliteSearch == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title_eliteSearch;
      TextView titleEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleEliteSearch == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.wallpaper_elite_search;
      ImageView wallpaperEliteSearch = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperEliteSearch == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw shimmer View, in the shimmerLayoutElite slot; the
      // argument order must follow the constructor's parameter list.
      return new FragmentEliteSearchViewBinding((ConstraintLayout) rootView, BothProgressbar,
          HDwallpaperEliteSearch, HeartAnimation, WallpaperInfoEliteSearch, appCompatTextView5,
          authorEliteSearch, backEliteSearch, both, bottomGuideline, deviceEliteSearch,
          dialogApply, dimensionEliteSearch, downloadEliteSearch, endGuideline, favoriteEliteSearch,
          home, homeProgressbar, infoEliteSearch, loader, lock, lockProgressbar, options,
          progressBarEliteSearch, shareEliteSearch, binding_shimmerLayoutElite, sizeEliteSearch,
          startGuideline, titleEliteSearch, topGuideline, wallpaperEliteSearch);
    }
    // Reached only through a break, when id still holds the last value assigned before it;
    // getResourceName turns that integer into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is what lets bind promise a non-null result: it either returns a fully
    // populated binding or raises this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
