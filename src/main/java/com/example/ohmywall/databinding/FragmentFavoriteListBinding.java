/*
 * Gives typed, final references to the three children of the fragment_favorite_list layout under
 * its ConstraintLayout root. inflate builds the tree, and bind looks up NoFav, txtFAV and
 * wallpapersRV by id in that order and passes them to the private constructor. If any is absent,
 * binding stops with a NullPointerException naming the first missing id.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.ohmywall.R;

public final class FragmentFavoriteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView NoFav;

  @NonNull
  public final AppCompatTextView txtFAV;

  @NonNull
  public final RecyclerView wallpapersRV;

  private FragmentFavoriteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView NoFav, @NonNull AppCompatTextView txtFAV,
      @NonNull RecyclerView wallpapersRV) {
    this.rootView = rootView;
    this.NoFav = NoFav;
    this.txtFAV = txtFAV;
    this.wallpapersRV = wallpapersRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent; the view is added before bind runs.
   */
  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but the cast is made only after all three lookups pass;
   * for example, if NoFav is found and R.id.txtFAV is not, the exception names txtFAV and
   * wallpapersRV is never searched for.
   */
  @NonNull
  public static FragmentFavoriteListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.NoFav;
      LottieAnimationView NoFav = ViewBindings.findChildViewById(rootView, id);
      if (NoFav == null) {
        break missingId;
      }

      id = R.id.txtFAV;
      AppCompatTextView txtFAV = ViewBindings.findChildViewById(rootView, id);
      if (txtFAV == null) {
        break missingId;
      }

      id = R.id.wallpapersRV;
      RecyclerView wallpapersRV = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersRV == null) {
        break missingId;
      }

      return new FragmentFavoriteListBinding((ConstraintLayout) rootView, NoFav, txtFAV,
          wallpapersRV);
    }
    // id still holds the value assigned just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
