/*
 * Adapts the given producer into a zero-argument function that returns the ViewModelStoreOwner.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class FavoriteListFragmentSpecialInlinedViewModelsDefault5(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // Delegates straight to the producer, which is invoked afresh on every call.
        return ownerProducer.invoke()
    }
}
