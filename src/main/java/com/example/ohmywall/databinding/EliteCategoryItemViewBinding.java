/*
 * Binds the elite_category_item_view layout, exposing a RecyclerView, a nested ConstraintLayout,
 * counter and title texts, a lock image and a viewAll text. inflate takes an optional parent,
 * which shapes the root's layout params without attaching it unless asked, then calls bind. bind
 * finds all six children by id in field order. It returns a populated instance or throws a
 * NullPointerException naming the first id not found.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

public final class EliteCategoryItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryRV;

  /**
   * This ConstraintLayout sits inside the tree and is a separate view from the ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAll;

  private EliteCategoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryRV, @NonNull ConstraintLayout constraintLayout2,
      @NonNull AppCompatTextView counter, @NonNull AppCompatImageView lock,
      @NonNull TextView title, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.categoryRV = categoryRV;
    this.constraintLayout2 = constraintLayout2;
    this.counter = counter;
    this.lock = lock;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EliteCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EliteCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.elite_category_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EliteCategoryItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is categoryRV, constraintLayout2, counter, lock, title, viewAll. A layout missing lock
    // and viewAll reports lock, since the block exits at the first null.
    missingId: {
      id = R.id.categoryRV;
      RecyclerView categoryRV = ViewBindings.findChildViewById(rootView, id);
      if (categoryRV == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.counter;
      AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAll;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new EliteCategoryItemViewBinding((ConstraintLayout) rootView, categoryRV,
          constraintLayout2, counter, lock, title, viewAll);
    }
    // id holds the lookup that failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
