/*
 * Returns the host activity's default ViewModel factory, looking it up on each invoke instead of
 * at construction.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
