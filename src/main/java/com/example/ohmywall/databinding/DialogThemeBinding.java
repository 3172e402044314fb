/*
 * Binds the dialog_theme layout, exposing three MaterialRadioButton fields (DarkTheme,
 * SystemTheme, lightTheme) plus a plain View found under the id view. inflate creates the tree and
 * passes its root to bind. bind resolves the four ids in order and returns the binding only when
 * all are present, otherwise throwing a NullPointerException naming the first missing id.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class DialogThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton DarkTheme;

  @NonNull
  public final MaterialRadioButton SystemTheme;

  @NonNull
  public final MaterialRadioButton lightTheme;

  /**
   * This field is typed as plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View view;

  private DialogThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton DarkTheme, @NonNull MaterialRadioButton SystemTheme,
      @NonNull MaterialRadioButton lightTheme, @NonNull View view) {
    this.rootView = rootView;
    this.DarkTheme = DarkTheme;
    this.SystemTheme = SystemTheme;
    this.lightTheme = lightTheme;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The radio buttons are checked before view, so if DarkTheme and view are both missing, the
      // error names DarkTheme.
      id = R.id.DarkTheme;
      MaterialRadioButton DarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (DarkTheme == null) {
        break missingId;
      }

      id = R.id.SystemTheme;
      MaterialRadioButton SystemTheme = ViewBindings.findChildViewById(rootView, id);
      if (SystemTheme == null) {
        break missingId;
      }

      id = R.id.lightTheme;
      MaterialRadioButton lightTheme = ViewBindings.findChildViewById(rootView, id);
      if (lightTheme == null) {
        break missingId;
      }

      // Because it is looked up as View, any widget with this id passes the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new DialogThemeBinding((ConstraintLayout) rootView, DarkTheme, SystemTheme, lightTheme,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
