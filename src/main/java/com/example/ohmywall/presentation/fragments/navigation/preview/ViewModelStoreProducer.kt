/*
 * Returns the ViewModelStore of a lazily resolved owner; the owner is produced on first invoke and
 * reused after.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
