/*
 * Gives typed access to the max_native_medium layout, a ConstraintLayout with nine required views:
 * an ImageView, three TextViews, a Button, two FrameLayouts, a LinearLayout and a nested
 * ConstraintLayout. The inflate overloads inflate R.layout.max_native_medium without attaching,
 * optionally add the root to parent, and delegate to bind. bind looks each view up in a fixed
 * order and constructs the instance only when all nine are found, so every public field is
 * non-null. All fields are final, so they keep the views found at bind time.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * A view binding class for the 'max_native_medium' layout resource.
 *
 * Note: Intended to be used in user code for type-safe interaction with the View hierarchy.
 */
public final class MaxNativeMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView MaxCustomAppIcon;

  @NonNull
  public final TextView MaxCustomBody;

  @NonNull
  public final Button MaxCustomCallToActionNew;

  @NonNull
  public final TextView MaxCustomHeadline;

  @NonNull
  public final FrameLayout MaxMediaView;

  @NonNull
  public final FrameLayout MaxStarRating;

  @NonNull
  public final LinearLayout OptionsView;

  @NonNull
  public final TextView adTxt;

  /**
   * A separate ConstraintLayout found under the root; it is distinct from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout customContainerAds;

  private MaxNativeMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView MaxCustomAppIcon, @NonNull TextView MaxCustomBody,
      @NonNull Button MaxCustomCallToActionNew, @NonNull TextView MaxCustomHeadline,
      @NonNull FrameLayout MaxMediaView, @NonNull FrameLayout MaxStarRating,
      @NonNull LinearLayout OptionsView, @NonNull TextView adTxt,
      @NonNull ConstraintLayout customContainerAds) {
    this.rootView = rootView;
    this.MaxCustomAppIcon = MaxCustomAppIcon;
    this.MaxCustomBody = MaxCustomBody;
    this.MaxCustomCallToActionNew = MaxCustomCallToActionNew;
    this.MaxCustomHeadline = MaxCustomHeadline;
    this.MaxMediaView = MaxMediaView;
    this.MaxStarRating = MaxStarRating;
    this.OptionsView = OptionsView;
    this.adTxt = adTxt;
    this.customContainerAds = customContainerAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxNativeMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxNativeMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns this layout's root; with true it would
    // return parent, which would break the cast in bind.
    View root = inflater.inflate(R.layout.max_native_medium, parent, false);
    // If attachToParent is true, parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxNativeMediumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order shown and id is overwritten before each one, so only the first
    // absent view is reported; if both MaxMediaView and adTxt were missing, the message would name
    // R.id.MaxMediaView.
    missingId: {
      // Resource ids use the layout's names, such as R.id.Max_custom_app_icon, while fields use
      // camel-cased forms; each lookup is paired with its field and constructor argument only by
      // position in this method.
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

      id = R.id.Max_custom_call_to_actionNew;
      Button MaxCustomCallToActionNew = ViewBindings.findChildViewById(rootView, id);
      if (MaxCustomCallToActionNew == null) {
        break missingId;
      }

      id = R.id.Max_custom_headline;
      TextView MaxCustomHeadline = ViewBindings.findChildViewById(rootView, id);
      if (MaxCustomHeadline == null) {
        break missingId;
      }

      id = R.id.MaxMediaView;
      FrameLayout MaxMediaView = ViewBindings.findChildViewById(rootView, id);
      if (MaxMediaView == null) {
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

      id = R.id.custom_containerAds;
      ConstraintLayout customContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (customContainerAds == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here, after all lookups have succeeded.
      return new MaxNativeMediumBinding((ConstraintLayout) rootView, MaxCustomAppIcon,
          MaxCustomBody, MaxCustomCallToActionNew, MaxCustomHeadline, MaxMediaView, MaxStarRating,
          OptionsView, adTxt, customContainerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
