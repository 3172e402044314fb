/*
 * Holds the root of custom_tab_scrolled_layout together with its single title view,
 * customTabTitle. Inflation goes through bind, which looks the title up by id and either returns
 * the populated binding or throws a NullPointerException naming the missing id.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

public final class CustomTabScrolledLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView customTabTitle;

  private CustomTabScrolledLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView customTabTitle) {
    this.rootView = rootView;
    this.customTabTitle = customTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabScrolledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabScrolledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_tab_scrolled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabScrolledLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customTabTitle;
      AppCompatTextView customTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTabTitle == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a ConstraintLayout; a tree with another root type
      // fails with ClassCastException.
      return new CustomTabScrolledLayoutBinding((ConstraintLayout) rootView, customTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
