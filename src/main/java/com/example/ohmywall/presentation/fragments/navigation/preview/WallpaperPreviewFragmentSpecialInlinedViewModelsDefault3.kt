/*
 * Produces the CreationExtras used when a view model is created, as a deferred zero-argument
 * function.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Uses the supplied extras, else the owner's default creation extras, else empty extras. */
class WallpaperPreviewFragmentSpecialInlinedViewModelsDefault3(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * A non-null extrasProducer takes priority, and ownerDelegate is then never read, so the owner
     * stays unresolved. Only a null producer leads to the owner check, and an owner without
     * default extras gives CreationExtras.Empty.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
