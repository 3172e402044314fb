/*
 * Declares the binding for fragment_live_list. Unlike the plain view bindings beside it, this
 * class is abstract and extends ViewDataBinding, so the data binding library supplies the concrete
 * instance through inflateInternal or bind, keyed on R.layout.fragment_live_list. The
 * non-deprecated overloads forward with DataBindingUtil.getDefaultComponent() as the binding
 * component.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.ohmywall.R;

@SuppressWarnings("deprecation")
public abstract class FragmentLiveListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLive;

  @NonNull
  public final RecyclerView wallpapersRV;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields; the protected constructor is reached only from a subclass, which supplies both view
   * references.
   */
  protected FragmentLiveListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull SwipeRefreshLayout refreshLive,
      @NonNull RecyclerView wallpapersRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLive = refreshLive;
    this.wallpapersRV = wallpapersRV;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_live_list and returns the binding the library associates
    // with that layout id, attaching to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_list, null, false, component);
  }

  public static FragmentLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_live_list; bind resolves the binding
    // from that layout id and the given component.
    return (FragmentLiveListBinding)bind(component, view, R.layout.fragment_live_list);
  }
}
