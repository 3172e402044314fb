/*
 * Gives typed access to the max_native_small layout, a ConstraintLayout with six required views:
 * an ImageView, three TextViews, a FrameLayout and a LinearLayout. inflate inflates
 * R.layout.max_native_small without attaching, optionally adds the root to parent, and calls bind.
 * bind checks the views in a fixed order and builds the instance only when all six exist. It uses
 * the same resource ids as MaxNativeMediumBinding, such as R.id.Max_custom_app_icon, but has no
 * media view, button or nested container.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

/**
 * A view binding class for the 'max_native_small' layout resource.
 *
 * Note: Intended to be used in user code for type-safe interaction with the View hierarchy.
 */
public final class MaxNativeSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView MaxCustomAppIcon;

  @NonNull
  public final TextView MaxCustomBody;

  @NonNull
  public final TextView MaxCustomHeadline;

  @NonNull
  public final FrameLayout MaxStarRating;

  @NonNull
  public final LinearLayout OptionsView;

  @NonNull
  public final TextView adTxt;

  private MaxNativeSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView MaxCustomAppIcon, @NonNull TextView MaxCustomBody,
      @NonNull TextView MaxCustomHeadline, @NonNull FrameLayout MaxStarRating,
      @NonNull LinearLayout OptionsView, @NonNull TextView adTxt) {
    this.rootView = rootView;
    this.MaxCustomAppIcon = MaxCustomAppIcon;
    this.MaxCustomBody = MaxCustomBody;
    this.MaxCustomHeadline = MaxCustomHeadline;
    this.MaxStarRating = MaxStarRating;
    this.OptionsView = OptionsView;
    this.adTxt = adTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxNativeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.max_native_small, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxNativeSmallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so after a break it names the absent view; for example, if
    // only R.id.OptionsView is missing, the first four lookups pass and the message names that id.
    missingId: {
      id = R.id.Max_custom_app_icon;
      ImageView MaxCustomAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (MaxCustomAppIcon == null) {
        break missingId;
      }

      id = R.id.Max_custom_body;
      TextView MaxCustomBody = ViewBindings.findChildViewById(rootView, id);
      if (MaxCustomBody == null) {
        break missingId;
      }

      id = R.id.Max_custom_headline;
      TextView MaxCustomHeadline = ViewBindings.findChildViewById(rootView, id);
      if (MaxCustomHeadline == null) {
        break missingId;
      }

      id = R.id.MaxStarRating;
      FrameLayout MaxStarRating = ViewBindings.findChildViewById(rootView, id);
      if (MaxStarRating == null) {
        break missingId;
      }

      id = R.id.OptionsView;
      LinearLayout OptionsView = ViewBindings.findChildViewById(rootView, id);
      if (OptionsView == null) {
        break missingId;
      }

      id = R.id.ad_txt;
      TextView adTxt = ViewBindings.findChildViewById(rootView, id);
      if (adTxt == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new MaxNativeSmallBinding((ConstraintLayout) rootView, MaxCustomAppIcon,
          MaxCustomBody, MaxCustomHeadline, MaxStarRating, OptionsView, adTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
