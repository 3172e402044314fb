/*
 * Supplies CreationExtras for a lazily created ViewModel. It prefers the optional caller-given
 * producer and otherwise falls back to the owner's defaults.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FavoriteListCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer and a producer returning null are handled alike.
        val creationExtras = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        // Fall back to the owner's default extras, or empty ones
        val owner = ownerDelegate.value
        // Resolving ownerDelegate here creates the owner lazily. An owner without a default
        // factory gets CreationExtras.Empty.
        val factory = owner as? HasDefaultViewModelProviderFactory
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
