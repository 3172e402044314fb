/*
 * Binds the dialog_device_preview layout, keeping its ConstraintLayout root and six child views in
 * final fields. The inflate overloads inflate the layout and pass the root to bind, which finds
 * every child by id. The instance is built only when all six are present. If any lookup returns
 * null, the search stops there and a NullPointerException names that id.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

public final class DialogDevicePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Time;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView closeDP;

  @NonNull
  public final ImageView deviceWallpaper;

  @NonNull
  public final ImageView imageView5;

  private DialogDevicePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Time,
      @NonNull ImageView camera, @NonNull CardView cardView2, @NonNull ImageView closeDP,
      @NonNull ImageView deviceWallpaper, @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.Time = Time;
    this.camera = camera;
    this.cardView2 = cardView2;
    this.closeDP = closeDP;
    this.deviceWallpaper = deviceWallpaper;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params; the add below is separate and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_device_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevicePreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field order Time, camera, cardView2, closeDP, deviceWallpaper,
    // imageView5. If both camera and closeDP are missing, the error names camera, because later
    // checks never run.
    missingId: {
      id = R.id.Time;
      ImageView Time = ViewBindings.findChildViewById(rootView, id);
      if (Time == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.closeDP;
      ImageView closeDP = ViewBindings.findChildViewById(rootView, id);
      if (closeDP == null) {
        break missingId;
      }

      id = R.id.deviceWallpaper;
      ImageView deviceWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (deviceWallpaper == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Each argument is known to be non-null at this
      // point and must match the constructor's parameter order.
      return new DialogDevicePreviewBinding((ConstraintLayout) rootView, Time, camera, cardView2,
          closeDP, deviceWallpaper, imageView5);
    }
    // The resource name is resolved only on the failure path, from whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
