/*
 * Binds item_layout_inapp's views into final fields for one in-app product card. inflate reads the
 * layout and hands the root to bind. bind takes the root as the card, looks up the inner layout
 * and the four text views by id in order, and throws naming the first id it cannot find. Both
 * rootView and cardView end up referring to the same CardView object. A binding is built once and
 * its fields never change.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

/**
 * Typed holder for item_layout_inapp. The root CardView is also exposed as cardView.
 */
public final class ItemLayoutInappBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSubName;

  @NonNull
  public final TextView type;

  private ItemLayoutInappBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout layoutCard, @NonNull TextView price, @NonNull TextView productName,
      @NonNull TextView productSubName, @NonNull TextView type) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutCard = layoutCard;
    this.price = price;
    this.productName = productName;
    this.productSubName = productSubName;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The addView below does it, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutInappBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast before any id lookup. A root of another type therefore fails with
      // ClassCastException before any missing-view check can run.
      CardView cardView = (CardView) rootView;

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productSubName;
      TextView productSubName = ViewBindings.findChildViewById(rootView, id);
      if (productSubName == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The same object is passed twice, as rootView and as cardView.
      return new ItemLayoutInappBinding((CardView) rootView, cardView, layoutCard, price,
          productName, productSubName, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if type is the only view missing, the first four lookups pass and the fifth
    // breaks out. id is then R.id.type, which becomes the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
