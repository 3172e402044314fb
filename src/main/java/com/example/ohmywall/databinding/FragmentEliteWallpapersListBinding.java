/*
 * Gives typed, final references to the views of the fragment_elite_wallpapers_list layout. inflate
 * builds the view tree and passes its root to bind, which finds each required child by id in a
 * fixed order and hands the results to the private constructor. The eliteList field is not
 * searched for: it is the root view itself, so eliteList and getRoot return the same object. If a
 * child is absent, binding stops with a NullPointerException naming the first missing id.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

/**
 * Instances exist only through bind, directly or via inflate, because the constructor is private
 * and bind is its sole caller.
 */
public final class FragmentEliteWallpapersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView FavArtistic;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatTextView counter;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout eliteList;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final RecyclerView wallpapersRV;

  private FragmentEliteWallpapersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView FavArtistic, @NonNull ImageView back,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatTextView counter,
      @NonNull ConstraintLayout eliteList, @NonNull Guideline endGuideline,
      @NonNull SwipeRefreshLayout refresh, @NonNull Guideline startGuideline,
      @NonNull TextView title, @NonNull Guideline topGuideline,
      @NonNull RecyclerView wallpapersRV) {
    this.rootView = rootView;
    this.FavArtistic = FavArtistic;
    this.back = back;
    this.bottomGuideline = bottomGuideline;
    this.counter = counter;
    this.eliteList = eliteList;
    this.endGuideline = endGuideline;
    this.refresh = refresh;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
    this.wallpapersRV = wallpapersRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEliteWallpapersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it after
   * inflation; parent is passed to the inflater either way so the root's layout params can match
   * it.
   */
  @NonNull
  public static FragmentEliteWallpapersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_elite_wallpapers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEliteWallpapersListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // The reported id is the first one absent in this order; for example, if FavArtistic and
      // back exist but R.id.bottomGuideline does not, the exception names bottomGuideline and
      // counter is never looked up.
      id = R.id.FavArtistic;
      AppCompatImageView FavArtistic = ViewBindings.findChildViewById(rootView, id);
      if (FavArtistic == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.counter;
      AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The cast happens here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException once the first four children have been found; this step cannot break
      // out, so eliteList is never the reported missing id.
      ConstraintLayout eliteList = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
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

      id = R.id.wallpapersRV;
      RecyclerView wallpapersRV = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersRV == null) {
        break missingId;
      }

      // eliteList and the first argument are the same object; both come from rootView.
      return new FragmentEliteWallpapersListBinding((ConstraintLayout) rootView, FavArtistic, back,
          bottomGuideline, counter, eliteList, endGuideline, refresh, startGuideline, title,
          topGuideline, wallpapersRV);
    }
    // id keeps the value set just before the break that reached this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
