/*
 * Data-binding class for layout_native_ad that exposes the nativeAD FrameLayout. Being abstract,
 * it is only obtained through ViewDataBinding's inflateInternal and bind helpers, which pick the
 * instance by R.layout.layout_native_ad. The non-deprecated overloads forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), so every path inflates or binds the same layout
 * id.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.ohmywall.R;

public abstract class LayoutNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nativeAD;

  /**
   * Subclasses pass in the already-located nativeAD view; _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected LayoutNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAD = nativeAD;
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes here, attachToRoot goes straight to inflateInternal instead
    // of being handled by a manual addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNativeAdBinding>inflateInternal(inflater, R.layout.layout_native_ad, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNativeAdBinding>inflateInternal(inflater, R.layout.layout_native_ad, null, false, component);
  }

  public static LayoutNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast back to
    // LayoutNativeAdBinding.
    return (LayoutNativeAdBinding)bind(component, view, R.layout.layout_native_ad);
  }
}
