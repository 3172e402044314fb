/*
 * Supplies the CreationExtras for view model creation, with a three-step fallback that runs only
 * when invoked.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Uses the supplied extras, else the owner's default creation extras, else empty extras. */
class WallpaperPreviewFragmentSpecialInlinedViewModelsDefault7(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * When extrasProducer is non-null its result is returned directly and the owner is not
     * touched. Otherwise the owner's default extras are used if it has a default factory, and
     * CreationExtras.Empty is used if it does not.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
