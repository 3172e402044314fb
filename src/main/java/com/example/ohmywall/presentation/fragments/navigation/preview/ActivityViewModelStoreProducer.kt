/*
 * Yields the host activity's ViewModelStore, so ViewModels kept there outlive this fragment and
 * are shared with other fragments of that activity.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
