/*
 * Returns the ViewModelStore of a lazily resolved owner.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FavoriteListViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first invoke resolves the Lazy. Later calls reuse that same owner and its store.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        return owner.viewModelStore
    }
}
