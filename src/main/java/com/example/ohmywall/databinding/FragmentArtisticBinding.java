/*
 * Wraps the fragment_artistic layout: thirteen child views and a ConstraintLayout root, exposed as
 * final fields. Both inflate overloads funnel into bind. bind searches for each view by id in a
 * fixed sequence and either builds the binding with all thirteen found or throws naming the first
 * one missing. The private constructor is reached only from bind, so a returned instance never
 * holds a null view. No view state is kept beyond these references.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentArtisticBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its ConstraintLayout type is what the cast in bind
     * requires of the inflated root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView FavArtistic;

    /**
     * Typed as the shimmer library's ShimmerLayout. A layout that gives this id to a different
     * widget fails the lookup's implicit cast rather than returning null.
     */
    @NonNull
    public final io.supercharge.shimmerlayout.ShimmerLayout SaleButton;

    @NonNull
    public final AppCompatTextView TittleMain;

    @NonNull
    public final AppCompatButton appCompatButton;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final AppCompatTextView counterArtistic;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ImageView more;

    @NonNull
    public final SwipeRefreshLayout refreshing;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final RecyclerView wallpapersRV;

    /**
     * Parameter order matches the lookup order in bind. Reordering one without the other would
     * compile wherever two adjacent parameters share a type, such as the guidelines, and then
     * silently swap views.
     */
    private FragmentArtisticBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView FavArtistic,
            @NonNull ShimmerLayout SaleButton, @NonNull AppCompatTextView TittleMain,
            @NonNull AppCompatButton appCompatButton, @NonNull Guideline bottomGuideline,
            @NonNull AppCompatTextView counterArtistic, @NonNull Guideline endGuideline,
            @NonNull ImageView more, @NonNull SwipeRefreshLayout refreshing,
            @NonNull Guideline startGuideline, @NonNull TextView title,
            @NonNull Guideline topGuideline, @NonNull RecyclerView wallpapersRV) {
        this.rootView = rootView;
        this.FavArtistic = FavArtistic;
        this.SaleButton = SaleButton;
        this.TittleMain = TittleMain;
        this.appCompatButton = appCompatButton;
        this.bottomGuideline = bottomGuideline;
        this.counterArtistic = counterArtistic;
        this.endGuideline = endGuideline;
        this.more = more;
        this.refreshing = refreshing;
        this.startGuideline = startGuideline;
        this.title = title;
        this.topGuideline = topGuideline;
        this.wallpapersRV = wallpapersRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArtisticBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params declared on the layout's root are not resolved
        // against any container, so the caller must supply sizing when it adds getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArtisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params suited to
        // parent. Adding happens only through addView below, and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_artistic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArtisticBinding bind(@NonNull View rootView) {
        // Holds the id of the view being searched for. After a break, it is exactly the id the
        // exception reports.
        int id;
        missingId: {
            // Lookups run in code-point order of the field names, uppercase first. If both more
            // and title were absent, the exception would name R.id.more, because it is checked
            // earlier.
            id = R.id.FavArtistic;
            AppCompatImageView FavArtistic = ViewBindings.findChildViewById(rootView, id);
            if (FavArtistic == null) {
                break missingId;
            }

            id = R.id.SaleButton;
            ShimmerLayout SaleButton = ViewBindings.findChildViewById(rootView, id);
            if (SaleButton == null) {
                break missingId;
            }

            id = R.id.TittleMain;
            AppCompatTextView TittleMain = ViewBindings.findChildViewById(rootView, id);
            if (TittleMain == null) {
                break missingId;
            }

            id = R.id.appCompatButton;
            AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton == null) {
                break missingId;
            }

            // Guidelines are required like any other view, so a layout without bottomGuideline
            // fails here even though a guideline draws nothing.
            id = R.id.bottomGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.counterArtistic;
            AppCompatTextView counterArtistic = ViewBindings.findChildViewById(rootView, id);
            if (counterArtistic == null) {
                break missingId;
            }

            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.refreshing;
            SwipeRefreshLayout refreshing = ViewBindings.findChildViewById(rootView, id);
            if (refreshing == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.title;
            // The search runs beneath rootView. If several descendants shared an id, whichever
            // view the id lookup reaches first would be taken.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topGuideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.wallpapersRV;
            // The list is found directly by id, not through refreshing, so it binds whether or not
            // it sits inside the SwipeRefreshLayout.
            RecyclerView wallpapersRV = ViewBindings.findChildViewById(rootView, id);
            if (wallpapersRV == null) {
                break missingId;
            }

            // Reached only after all thirteen checks pass. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentArtisticBinding((ConstraintLayout) rootView, FavArtistic, SaleButton,
                    TittleMain, appCompatButton, bottomGuideline, counterArtistic, endGuideline,
                    more, refreshing, startGuideline, title, topGuideline, wallpapersRV);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so the
        // message names the view, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time with its name, instead of surfacing later as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
