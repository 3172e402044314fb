/*
 * Wraps the fragment_discount layout in twenty typed child views and a ConstraintLayout root. The
 * views are image views, cards, text views and a LottieAnimationView. Both inflate overloads
 * inflate the layout and end in bind. bind resolves each view by id in a fixed order, stops at the
 * first one absent, and otherwise passes all twenty to the private constructor. A returned binding
 * therefore holds a non-null reference for every field, and the fields never change after
 * construction.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.ohmywall.R;

public final class FragmentDiscountBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the same view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView Close;

    /**
     * Both DiscountPayment and cardOffer are CardViews, so a swapped id or argument between them
     * would still compile. The same holds for the many AppCompatTextView fields.
     */
    @NonNull
    public final CardView DiscountPayment;

    @NonNull
    public final AppCompatTextView OfferTittle;

    @NonNull
    public final AppCompatTextView SubOfferTittle;

    @NonNull
    public final AppCompatTextView SubTittleDiscount;

    @NonNull
    public final AppCompatTextView TittleDiscount;

    @NonNull
    public final AppCompatImageView appCompatImageView3;

    @NonNull
    public final AppCompatImageView appCompatImageView4;

    @NonNull
    public final CardView cardOffer;

    @NonNull
    public final AppCompatTextView dayTxt;

    @NonNull
    public final AppCompatTextView days;

    @NonNull
    public final AppCompatTextView discount;

    @NonNull
    public final AppCompatTextView hours;

    @NonNull
    public final AppCompatTextView hoursText;

    /**
     * Typed as the Lottie library's LottieAnimationView. A layout that uses this id for another
     * widget type fails when the lookup's result is cast.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final AppCompatTextView mins;

    @NonNull
    public final AppCompatTextView minsTxt;

    @NonNull
    public final AppCompatTextView priceOffer;

    @NonNull
    public final AppCompatTextView secs;

    @NonNull
    public final AppCompatTextView secsText;

    /**
     * Stores references only, with no copying or validation. bind is the sole caller and has
     * already checked every argument for null.
     */
    private FragmentDiscountBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView Close, @NonNull CardView DiscountPayment,
            @NonNull AppCompatTextView OfferTittle, @NonNull AppCompatTextView SubOfferTittle,
            @NonNull AppCompatTextView SubTittleDiscount,
            @NonNull AppCompatTextView TittleDiscount,
            @NonNull AppCompatImageView appCompatImageView3,
            @NonNull AppCompatImageView appCompatImageView4, @NonNull CardView cardOffer,
            @NonNull AppCompatTextView dayTxt, @NonNull AppCompatTextView days,
            @NonNull AppCompatTextView discount, @NonNull AppCompatTextView hours,
            @NonNull AppCompatTextView hoursText, @NonNull LottieAnimationView lottieAnimationView,
            @NonNull AppCompatTextView mins, @NonNull AppCompatTextView minsTxt,
            @NonNull AppCompatTextView priceOffer, @NonNull AppCompatTextView secs,
            @NonNull AppCompatTextView secsText) {
        // The constructor assignments follow the same code-point order as the parameters and the
        // lookups in bind, which keeps the three lists easy to compare when a view is added.
        this.rootView = rootView;
        this.Close = Close;
        this.DiscountPayment = DiscountPayment;
        this.OfferTittle = OfferTittle;
        this.SubOfferTittle = SubOfferTittle;
        this.SubTittleDiscount = SubTittleDiscount;
        this.TittleDiscount = TittleDiscount;
        this.appCompatImageView3 = appCompatImageView3;
        this.appCompatImageView4 = appCompatImageView4;
        this.cardOffer = cardOffer;
        this.dayTxt = dayTxt;
        this.days = days;
        this.discount = discount;
        this.hours = hours;
        this.hoursText = hoursText;
        this.lottieAnimationView = lottieAnimationView;
        this.mins = mins;
        this.minsTxt = minsTxt;
        this.priceOffer = priceOffer;
        this.secs = secs;
        this.secsText = secsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout's own root params are not applied, so the caller must
        // provide sizing when it attaches getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, so the method always
        // returns the inflated root, never parent. attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.fragment_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscountBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched for. After a break, it is the id the exception
        // message reports.
        int id;
        missingId: {
            // The order is by code point of the field names, uppercase before lowercase. For
            // example, Close and TittleDiscount are checked before appCompatImageView3, and if
            // Close and cardOffer were both absent, the message would name R.id.Close.
            id = R.id.Close;
            AppCompatImageView Close = ViewBindings.findChildViewById(rootView, id);
            if (Close == null) {
                break missingId;
            }

            id = R.id.DiscountPayment;
            CardView DiscountPayment = ViewBindings.findChildViewById(rootView, id);
            if (DiscountPayment == null) {
                break missingId;
            }

            id = R.id.OfferTittle;
            AppCompatTextView OfferTittle = ViewBindings.findChildViewById(rootView, id);
            if (OfferTittle == null) {
                break missingId;
            }

            id = R.id.SubOfferTittle;
            AppCompatTextView SubOfferTittle = ViewBindings.findChildViewById(rootView, id);
            if (SubOfferTittle == null) {
                break missingId;
            }

            id = R.id.SubTittleDiscount;
            AppCompatTextView SubTittleDiscount = ViewBindings.findChildViewById(rootView, id);
            if (SubTittleDiscount == null) {
                break missingId;
            }

            id = R.id.TittleDiscount;
            AppCompatTextView TittleDiscount = ViewBindings.findChildViewById(rootView, id);
            if (TittleDiscount == null) {
                break missingId;
            }

            // Two image views with near-identical ids are checked separately, so the message tells
            // which one is missing, 3 or 4.
            id = R.id.appCompatImageView3;
            AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView3 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView4;
            AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView4 == null) {
                break missingId;
            }

            id = R.id.cardOffer;
            CardView cardOffer = ViewBindings.findChildViewById(rootView, id);
            if (cardOffer == null) {
                break missingId;
            }

            // dayTxt comes before days because 'T' sorts below 's'. A layout missing both would be
            // reported with R.id.dayTxt.
            id = R.id.dayTxt;
            AppCompatTextView dayTxt = ViewBindings.findChildViewById(rootView, id);
            if (dayTxt == null) {
                break missingId;
            }

            id = R.id.days;
            AppCompatTextView days = ViewBindings.findChildViewById(rootView, id);
            if (days == null) {
                break missingId;
            }

            id = R.id.discount;
            AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            // hours is checked before hoursText, because a name that is a prefix of another sorts
            // first. The same rule orders mins before minsTxt and secs before secsText.
            id = R.id.hours;
            AppCompatTextView hours = ViewBindings.findChildViewById(rootView, id);
            if (hours == null) {
                break missingId;
            }

            id = R.id.hoursText;
            AppCompatTextView hoursText = ViewBindings.findChildViewById(rootView, id);
            if (hoursText == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            // Found like the text views. A null result here means no view with this id exists
            // beneath rootView.
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.mins;
            AppCompatTextView mins = ViewBindings.findChildViewById(rootView, id);
            if (mins == null) {
                break missingId;
            }

            id = R.id.minsTxt;
            AppCompatTextView minsTxt = ViewBindings.findChildViewById(rootView, id);
            if (minsTxt == null) {
                break missingId;
            }

            id = R.id.priceOffer;
            AppCompatTextView priceOffer = ViewBindings.findChildViewById(rootView, id);
            if (priceOffer == null) {
                break missingId;
            }

            id = R.id.secs;
            AppCompatTextView secs = ViewBindings.findChildViewById(rootView, id);
            if (secs == null) {
                break missingId;
            }

            id = R.id.secsText;
            // This is the last required view. If it is found, construction below cannot fail on a
            // null argument.
            AppCompatTextView secsText = ViewBindings.findChildViewById(rootView, id);
            if (secsText == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The root cast throws
            // ClassCastException if the inflated root is not a ConstraintLayout.
            return new FragmentDiscountBinding((ConstraintLayout) rootView, Close, DiscountPayment,
                    OfferTittle, SubOfferTittle, SubTittleDiscount, TittleDiscount,
                    appCompatImageView3, appCompatImageView4, cardOffer, dayTxt, days, discount,
                    hours, hoursText, lottieAnimationView, mins, minsTxt, priceOffer, secs,
                    secsText);
        }
        // Converts the id left by the last attempted lookup into its package:type/name form. For
        // example, a missing priceOffer yields a name ending in id/priceOffer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so a layout that lacks a required view fails at bind
        // time with a readable id instead of at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
