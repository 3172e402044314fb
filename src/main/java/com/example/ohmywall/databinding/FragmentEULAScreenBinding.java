/*
 * Binds the EULA screen layout's views to typed fields: a card, a checkbox, an image, a text view
 * and the root layout itself. inflate inflates the layout without attaching it and passes the root
 * to bind. bind finds the four child views and builds the binding, or throws with the resource
 * name of the first one that is absent.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

public final class FragmentEULAScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the resource ID Btn_permission; the field name drops the underscore.
   */
  @NonNull
  public final CardView BtnPermission;

  @NonNull
  public final AppCompatCheckBox appCompatCheckBox;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * The same object as rootView, exposed publicly under its layout ID.
   */
  @NonNull
  public final ConstraintLayout main;

  private FragmentEULAScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView BtnPermission, @NonNull AppCompatCheckBox appCompatCheckBox,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.BtnPermission = BtnPermission;
    this.appCompatCheckBox = appCompatCheckBox;
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEULAScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEULAScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_e_u_l_a_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEULAScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to report its resource name.
    int id;
    // id is set before every lookup so that, after a break, it names the view that was missing;
    // later views are not checked.
    missingId: {
      id = R.id.Btn_permission;
      CardView BtnPermission = ViewBindings.findChildViewById(rootView, id);
      if (BtnPermission == null) {
        break missingId;
      }

      id = R.id.appCompatCheckBox;
      AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (appCompatCheckBox == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      // main is the root view, not a child, so it is taken by a cast rather than a child lookup
      // and can never be reported missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new FragmentEULAScreenBinding((ConstraintLayout) rootView, BtnPermission,
          appCompatCheckBox, appCompatImageView, appCompatTextView, main);
    }
    // Turns the integer ID into its package:type/entry resource name so the exception message
    // names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
