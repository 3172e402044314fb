/*
 * Exposes the view model store of a lazily resolved owner as a zero-argument function.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class FavoriteListFragmentSpecialInlinedViewModelsDefault14(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Reading value resolves the owner on first use, so the owner is not looked up until the
        // store is needed.
        return ownerDelegate.value.viewModelStore
    }
}
