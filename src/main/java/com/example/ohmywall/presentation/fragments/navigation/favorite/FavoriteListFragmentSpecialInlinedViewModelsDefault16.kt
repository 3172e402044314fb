/*
 * Provides the factory for view model creation. It asks the lazily resolved owner for its default
 * factory first and uses the fragment's default factory when the owner supplies none.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class FavoriteListFragmentSpecialInlinedViewModelsDefault16(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The first read of the Lazy resolves the owner, and later reads return the same owner.
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            // The value is nullable, so a null default factory from the owner is treated as absent
            // rather than returned.
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? = factory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // This fallback covers both an owner without HasDefaultViewModelProviderFactory and an
        // owner whose factory is null.
        return fragment.defaultViewModelProviderFactory
    }
}
