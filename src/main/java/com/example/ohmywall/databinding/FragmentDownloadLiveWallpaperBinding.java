/*
 * Binds the views of the download-live-wallpaper layout to typed final fields, so callers do not
 * need their own findViewById calls. A binding comes from either inflate overload, which inflates
 * the layout and passes the root to bind. It can also come from calling bind directly on a view
 * inflated elsewhere. bind looks up every required child, and the private constructor runs only
 * once all six are found. getRoot returns the ConstraintLayout root, for a fragment to use as its
 * view.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentDownloadLiveWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonApplyWallpaper;

  @NonNull
  public final TextView loadingTxt;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView progressTxt;

  /**
   * Distinct from toolbar below: the two IDs differ only in letter case, so each resolves to its
   * own view.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final RelativeLayout toolbar;

  private FragmentDownloadLiveWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonApplyWallpaper, @NonNull TextView loadingTxt,
      @NonNull CircularProgressIndicator progress, @NonNull TextView progressTxt,
      @NonNull ConstraintLayout toolBar, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonApplyWallpaper = buttonApplyWallpaper;
    this.loadingTxt = loadingTxt;
    this.progress = progress;
    this.progressTxt = progressTxt;
    this.toolBar = toolBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_live_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadLiveWallpaperBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to report its resource name.
    int id;
    // Each lookup sets id first, so when a break leaves the block, id still holds the ID that was
    // not found. Views are checked in field order, and only the first missing one is reported.
    missingId: {
      id = R.id.buttonApplyWallpaper;
      AppCompatButton buttonApplyWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyWallpaper == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressTxt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new FragmentDownloadLiveWallpaperBinding((ConstraintLayout) rootView,
          buttonApplyWallpaper, loadingTxt, progress, progressTxt, toolBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
