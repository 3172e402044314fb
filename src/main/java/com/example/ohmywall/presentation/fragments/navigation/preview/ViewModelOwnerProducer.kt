/*
 * Wraps an owner-producing function and forwards to it on every invoke.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    /**
     * The owner is not cached here; each call runs ownerProducer again.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
