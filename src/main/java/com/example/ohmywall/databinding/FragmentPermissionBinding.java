/*
 * Binds the views of fragment_permission to final fields, checked once when the binding is made.
 * inflate reads the layout and hands its root to bind. bind looks up each button by id in order,
 * and it either builds the binding or throws naming the first id it could not find. getRoot
 * returns the LinearLayout that bind was given.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

/**
 * Holds the views of fragment_permission: the settings button and the two allow buttons.
 */
public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnGotoSettings;

  @NonNull
  public final Button OverlayAllow;

  @NonNull
  public final Button PhoneAllow;

  private FragmentPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button BtnGotoSettings, @NonNull Button OverlayAllow,
      @NonNull Button PhoneAllow) {
    this.rootView = rootView;
    this.BtnGotoSettings = BtnGotoSettings;
    this.OverlayAllow = OverlayAllow;
    this.PhoneAllow = PhoneAllow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params. The addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being checked. Leaving the block early therefore leaves it set to the
    // missing view's id, which the message below uses.
    missingId: {
      id = R.id.BtnGotoSettings;
      Button BtnGotoSettings = ViewBindings.findChildViewById(rootView, id);
      if (BtnGotoSettings == null) {
        break missingId;
      }

      id = R.id.OverlayAllow;
      Button OverlayAllow = ViewBindings.findChildViewById(rootView, id);
      if (OverlayAllow == null) {
        break missingId;
      }

      id = R.id.PhoneAllow;
      Button PhoneAllow = ViewBindings.findChildViewById(rootView, id);
      if (PhoneAllow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPermissionBinding((LinearLayout) rootView, BtnGotoSettings,
          OverlayAllow, PhoneAllow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, in a layout without PhoneAllow, the first two lookups succeed and the third
    // breaks out. The message then ends in the resource name of R.id.PhoneAllow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
