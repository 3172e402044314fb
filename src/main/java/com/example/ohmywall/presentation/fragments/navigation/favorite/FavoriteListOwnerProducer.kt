/*
 * A function object that returns whatever ViewModelStoreOwner the wrapped producer yields, calling
 * it afresh on each invoke.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import androidx.lifecycle.ViewModelStoreOwner

class FavoriteListOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
