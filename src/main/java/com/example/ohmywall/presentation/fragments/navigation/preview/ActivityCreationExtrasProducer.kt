/*
 * Supplies ViewModel creation extras, using the caller's producer when one is given and otherwise
 * the host activity's default extras.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    /**
     * requireActivity throws while the fragment is detached, so invoke only when it is attached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
