/*
 * Decides lazily which ViewModelProvider.Factory creates view models, using the owner's default
 * factory ahead of the fragment's.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Uses the owner's default factory when it has one, otherwise the fragment's. */
class WallpaperPreviewFragmentSpecialInlinedViewModelsDefault8(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * The first read of ownerDelegate.value resolves the owner. Owners that do not implement
     * HasDefaultViewModelProviderFactory make the fragment's default factory the result.
     */
    override operator fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
