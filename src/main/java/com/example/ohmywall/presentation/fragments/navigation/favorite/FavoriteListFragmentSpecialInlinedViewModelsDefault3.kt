/*
 * Produces the CreationExtras for view model creation. Extras from the optional producer take
 * priority, then the owner's defaults, and finally CreationExtras.Empty, so callers never receive
 * null.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class FavoriteListFragmentSpecialInlinedViewModelsDefault3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val function = extrasProducer
        // Both a null producer and a null result from the producer lead to the owner-based
        // fallback below.
        if (function != null) {
            val extras = function.invoke()
            if (extras != null) {
                return extras
            }
        }
        // The Lazy owner is touched only when caller extras are unavailable.
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return if (factory != null) {
            factory.defaultViewModelCreationExtras
        } else {
            // This is used when the owner does not implement HasDefaultViewModelProviderFactory.
            CreationExtras.Empty
        }
    }
}
