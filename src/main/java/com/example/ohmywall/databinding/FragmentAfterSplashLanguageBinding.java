/*
 * Holds the eight views of the fragment_after_splash_language layout (a banner FrameLayout, four
 * guidelines, an image, a text view and a RecyclerView) as final fields set once by the protected
 * constructor. The static inflate and bind overloads all resolve the layout through
 * ViewDataBinding. The non-deprecated ones only add DataBindingUtil's default component and
 * forward to their deprecated counterparts. The class is abstract: ViewDataBinding's rebinding
 * hooks are left to a subclass, which hands the resolved views to the constructor.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ohmywall.R;

public abstract class FragmentAfterSplashLanguageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout BannerAd;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ImageView doneAS;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final RecyclerView langListViewAS;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView textViewAS;

    @NonNull
    public final Guideline topGuideline;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
     * fields. The views are stored as given, with no null checks at this level.
     */
    protected FragmentAfterSplashLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout BannerAd, Guideline bottomGuideline, ImageView doneAS, Guideline endGuideline,
            RecyclerView langListViewAS, Guideline startGuideline, TextView textViewAS, Guideline topGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.BannerAd = BannerAd;
        this.bottomGuideline = bottomGuideline;
        this.doneAS = doneAS;
        this.endGuideline = endGuideline;
        this.langListViewAS = langListViewAS;
        this.startGuideline = startGuideline;
        this.textViewAS = textViewAS;
        this.topGuideline = topGuideline;
    }

    @NonNull
    public static FragmentAfterSplashLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in the default component so callers that never set one can still inflate.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAfterSplashLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflation and binding happen together inside inflateInternal. attachToParent is handed
        // over as is, rather than handled with a separate addView as in the ViewBinding classes.
        return ViewDataBinding.<FragmentAfterSplashLanguageBinding>inflateInternal(inflater, R.layout.fragment_after_splash_language, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentAfterSplashLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAfterSplashLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the returned root is detached, and the caller must add
        // getRoot() to a view hierarchy itself.
        return ViewDataBinding.<FragmentAfterSplashLanguageBinding>inflateInternal(inflater, R.layout.fragment_after_splash_language, null, false, component);
    }

    public static FragmentAfterSplashLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAfterSplashLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind returns a general binding for the layout id. The cast
        // assumes the view was inflated from fragment_after_splash_language.
        return (FragmentAfterSplashLanguageBinding)bind(component, view, R.layout.fragment_after_splash_language);
    }
}
