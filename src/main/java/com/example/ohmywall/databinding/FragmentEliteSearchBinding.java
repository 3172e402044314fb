/*
 * Declares typed view fields for the elite search layout on top of the data binding runtime,
 * leaving variable handling and rebinding to the implementing subclass. All inflate overloads pass
 * through ViewDataBinding.inflateInternal with the layout ID. All bind overloads pass through the
 * base bind. When no binding component is given, both use the default component. The protected
 * constructor receives the views from the subclass after the layout has been mapped.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ohmywall.R;

/**
 * A data binding class for the elite search fragment.
 */
public abstract class FragmentEliteSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView SearchWallpapersRV;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout mainSearchFragment;

  @NonNull
  public final AppCompatEditText searchEdt;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline topGuideline2;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes zero.
   */
  protected FragmentEliteSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView SearchWallpapersRV, Guideline bottomGuideline, ImageView cross,
      Guideline endGuideline, ConstraintLayout mainSearchFragment, AppCompatEditText searchEdt,
      Guideline startGuideline, Guideline topGuideline, Guideline topGuideline2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SearchWallpapersRV = SearchWallpapersRV;
    this.bottomGuideline = bottomGuideline;
    this.cross = cross;
    this.endGuideline = endGuideline;
    this.mainSearchFragment = mainSearchFragment;
    this.searchEdt = searchEdt;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.topGuideline2 = topGuideline2;
  }

  @NonNull
  public static FragmentEliteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The no-component overloads fetch DataBindingUtil's default component, which stays null
    // unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEliteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, attachToRoot is handed to the data binding runtime together
    // with the layout ID rather than applied by hand.
    return ViewDataBinding.<FragmentEliteSearchBinding>inflateInternal(inflater, R.layout.fragment_elite_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEliteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEliteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentEliteSearchBinding>inflateInternal(inflater, R.layout.fragment_elite_search, null, false, component);
  }

  @NonNull
  public static FragmentEliteSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEliteSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against this layout ID and returns the binding built for it;
    // the cast narrows that result to this type.
    return (FragmentEliteSearchBinding)bind(component, view, R.layout.fragment_elite_search);
  }
}
