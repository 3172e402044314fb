/*
 * Gives typed access to the views of the fragment_featured_in_app layout. The two inflate
 * overloads inflate that layout and pass its root to bind. bind looks up thirteen child IDs in a
 * fixed order and stops at the first absent one with an exception that names it; otherwise it
 * passes all of them to the private constructor. Every field is final, so a binding always points
 * at the single view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

public final class FragmentFeaturedInAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final AppCompatTextView HeadingName;

  @NonNull
  public final AppCompatTextView PrivacyPolicy;

  /**
   * Declared as CardView, like proceedToPayment. The element with this ID must be a CardView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CardView RestoreBtn;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imageView3;

  /**
   * img is an AppCompatImageView, while Back and imageView3 are plain ImageView. Each lookup is
   * checked against its own declared type through the generic assignment.
   */
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final CardView proceedToPayment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView termsOfService;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private: bind is the only caller, so each stored reference has already passed a null check.
   */
  private FragmentFeaturedInAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Back,
      @NonNull AppCompatTextView HeadingName, @NonNull AppCompatTextView PrivacyPolicy,
      @NonNull CardView RestoreBtn, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView imageView3, @NonNull AppCompatImageView img,
      @NonNull CardView proceedToPayment, @NonNull RecyclerView recyclerView,
      @NonNull Guideline startGuideline, @NonNull AppCompatTextView termsOfService,
      @NonNull Guideline topGuideline) {
    // Stores references only; the views remain owned by the tree under rootView.
    this.rootView = rootView;
    this.Back = Back;
    this.HeadingName = HeadingName;
    this.PrivacyPolicy = PrivacyPolicy;
    this.RestoreBtn = RestoreBtn;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.imageView3 = imageView3;
    this.img = img;
    this.proceedToPayment = proceedToPayment;
    this.recyclerView = recyclerView;
    this.startGuideline = startGuideline;
    this.termsOfService = termsOfService;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes have no container
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root rather than parent, which bind requires;
    // parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_featured_in_app, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure here can leave the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedInAppBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Each break jumps past the return with id holding the failing ID; only a full pass returns
    // from inside the block.
    missingId: {
      // Back is checked first, so if it and topGuideline are both missing, the message names Back.
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.HeadingName;
      AppCompatTextView HeadingName = ViewBindings.findChildViewById(rootView, id);
      if (HeadingName == null) {
        break missingId;
      }

      id = R.id.PrivacyPolicy;
      AppCompatTextView PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.RestoreBtn;
      CardView RestoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (RestoreBtn == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.proceedToPayment;
      CardView proceedToPayment = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found; a non-ConstraintLayout root
      // throws ClassCastException instead of the missing-ID error.
      return new FragmentFeaturedInAppBinding((ConstraintLayout) rootView, Back, HeadingName,
          PrivacyPolicy, RestoreBtn, bottomGuideline, endGuideline, imageView3, img, proceedToPayment,
          recyclerView, startGuideline, termsOfService, topGuideline);
    }
    // Turns the int ID that failed into its package:type/entry name, for example one ending in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and inflate either return a complete binding or fail; they never
    // return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
