/*
 * Binds the dialog_premium_user layout, holding its ConstraintLayout root and ten child views,
 * among them the PremiumUser MaterialCardView, the WatchAd CardView and the close image. Both
 * inflate overloads create the tree from the layout resource and return the result of bind, and
 * bind can also wrap a tree inflated elsewhere. bind looks up the ten ids in a fixed order and
 * builds the instance only when every one is found. Otherwise it throws a NullPointerException
 * that names the first absent id.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogPremiumUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name drops the underscore of the Premium_user id it is looked up by; WatchAd
   * likewise maps to the Watch_Ad id.
   */
  @NonNull
  public final MaterialCardView PremiumUser;

  @NonNull
  public final CardView WatchAd;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ImageView deviceWallpaper;

  @NonNull
  public final ImageView imageView5;

  private DialogPremiumUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView PremiumUser, @NonNull CardView WatchAd,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull ImageView camera,
      @NonNull CardView cardView2, @NonNull AppCompatImageView close,
      @NonNull ImageView deviceWallpaper, @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.PremiumUser = PremiumUser;
    this.WatchAd = WatchAd;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.camera = camera;
    this.cardView2 = cardView2;
    this.close = close;
    this.deviceWallpaper = deviceWallpaper;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The addView below is what attaches it, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_premium_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ten checks run in field order. A layout lacking both close and imageView5 reports close,
    // because the block exits at the first null.
    missingId: {
      id = R.id.Premium_user;
      MaterialCardView PremiumUser = ViewBindings.findChildViewById(rootView, id);
      if (PremiumUser == null) {
        break missingId;
      }

      id = R.id.Watch_Ad;
      CardView WatchAd = ViewBindings.findChildViewById(rootView, id);
      if (WatchAd == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.deviceWallpaper;
      ImageView deviceWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (deviceWallpaper == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The ten views go to the constructor in the same
      // order as its parameters.
      return new DialogPremiumUserBinding((ConstraintLayout) rootView, PremiumUser, WatchAd,
          appCompatImageView2, appCompatTextView2, appCompatTextView3, camera, cardView2, close,
          deviceWallpaper, imageView5);
    }
    // The message is built from the name of whichever id failed; for example, it names the
    // Watch_Ad id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
