/*
 * Wraps an owner producer so the ViewModelStoreOwner can be obtained through a zero-argument
 * function.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Resolves the ViewModelStoreOwner from the given producer. */
class WallpaperPreviewFragmentSpecialInlinedViewModelsDefault9(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * Each invoke calls ownerProducer again, and this class holds no cached owner.
     */
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
