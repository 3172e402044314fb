/*
 * Binds the elite screen layout's views to typed final fields: a shimmer wrapper, a search icon, a
 * button, four guidelines, a more icon, a title and the wallpaper RecyclerView. The inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and delegate
 * to bind. bind is also the entry point for a view inflated elsewhere. It resolves ten children in
 * a fixed order and builds the binding only when all are present; otherwise it throws, naming the
 * first missing ID. The root is kept privately and returned by getRoot.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentEliteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ShimmerLayout, so the view under this ID must be that class or a subclass for the
   * assignment after the generic lookup to succeed.
   */
  @NonNull
  public final ShimmerLayout SaleButton;

  @NonNull
  public final AppCompatImageView SearchElite;

  @NonNull
  public final AppCompatButton appCompatButton;

  /**
   * The four guidelines are required like any other view even though they are only layout anchors;
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView more;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView wallpapersRV;

  private FragmentEliteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLayout SaleButton, @NonNull AppCompatImageView SearchElite,
      @NonNull AppCompatButton appCompatButton, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView more, @NonNull Guideline startGuideline,
      @NonNull TextView title, @NonNull Guideline topGuideline,
      @NonNull RecyclerView wallpapersRV) {
    this.rootView = rootView;
    this.SaleButton = SaleButton;
    this.SearchElite = SearchElite;
    this.appCompatButton = appCompatButton;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.more = more;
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
  public static FragmentEliteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it, while the false flag defers
    // attachment to the addView call below.
    View root = inflater.inflate(R.layout.fragment_elite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout edit that drops or renames a bound ID shows up as a
    // NullPointerException at inflate time.
    return bind(root);
  }

  @NonNull
  public static FragmentEliteBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to report its resource name.
    int id;
    // id always holds the most recently requested ID, so leaving the block by break lets the code
    // after it name the missing view.
    missingId: {
      id = R.id.SaleButton;
      ShimmerLayout SaleButton = ViewBindings.findChildViewById(rootView, id);
      if (SaleButton == null) {
        break missingId;
      }

      id = R.id.SearchElite;
      AppCompatImageView SearchElite = ViewBindings.findChildViewById(rootView, id);
      if (SearchElite == null) {
        break missingId;
      }

      id = R.id.appCompatButton;
      AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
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

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      // The root is cast to ConstraintLayout; the same object is stored as rootView and returned
      // by getRoot.
      return new FragmentEliteBinding((ConstraintLayout) rootView, SaleButton, SearchElite,
          appCompatButton, bottomGuideline, endGuideline, more, startGuideline, title,
          topGuideline, wallpapersRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
