/*
 * Returns the ViewModelStore of an owner that is resolved lazily, so no owner lookup happens
 * before the store is needed.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Provides the ViewModelStore of the lazily resolved owner. */
class WallpaperPreviewFragmentSpecialInlinedViewModelsDefault6(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * The store is fetched from the cached owner on each call rather than kept in a field.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
