/*
 * Forwards each invoke to the given owner-producing function, with no caching of the owner.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
