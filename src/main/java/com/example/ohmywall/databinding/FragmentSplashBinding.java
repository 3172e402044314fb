/*
 * Binds fragment_splash's views into final fields once, at construction. Both inflate overloads
 * end in bind. bind finds backgroundImageView, heading1 and tagLine in that order and throws on
 * the first one that is absent. getRoot hands back the ConstraintLayout passed to bind, and no
 * field is reassigned later.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

/**
 * Holds the views of fragment_splash: the background image and the two text lines over it.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView tagLine;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull TextView heading1,
      @NonNull TextView tagLine) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.heading1 = heading1;
    this.tagLine = tagLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it. addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this block with id still naming the view that failed. The code
    // after the block turns that id into a resource name.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.heading1;
      TextView heading1 = ViewBindings.findChildViewById(rootView, id);
      if (heading1 == null) {
        break missingId;
      }

      id = R.id.tagLine;
      TextView tagLine = ViewBindings.findChildViewById(rootView, id);
      if (tagLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, backgroundImageView, heading1,
          tagLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if heading1 is absent, backgroundImageView is found and the second check breaks
    // out. The exception then names R.id.heading1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
