/*
 * Shows the licence agreement and keeps the way forward closed until it is accepted. The continue
 * button starts disabled and dimmed, and the checkbox listener enables it only while the box is
 * ticked. A tap writes the acceptance flag through the preferences helper in a coroutine on the
 * fragment's lifecycle scope, then opens the permission screen.
 */
package com.example.ohmywall.presentation.fragments.navigation.eula

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.ohmywall.R
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.datastore.UserPreferencesDataStoreHelper
import com.example.ohmywall.databinding.FragmentEULAScreenBinding
import kotlinx.coroutines.launch

/**
 * The licence agreement: the button works once the box is ticked, stores EULA_ACCEPTED and goes
 * on to the permissions.
 */
class EULAScreen : Fragment() {
    private lateinit var binding: FragmentEULAScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEULAScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the disabled look before the listener is attached, so the button matches an
        // unticked box from the first frame.
        setAccepted(false)
        binding.appCompatCheckBox.setOnCheckedChangeListener { _, checked -> setAccepted(checked) }
        binding.BtnPermission.setOnClickListener {
            lifecycleScope.launch {
                UserPreferencesDataStoreHelper(requireContext())
                    .putPreference(PreferenceDataStoreKeysConstants.EULA_ACCEPTED, true)
                // Navigation waits for the suspending write above, so the flag is already stored
                // when the permission screen opens.
                findNavController().navigate(R.id.permissionFragment)
            }
        }
    }

    private fun setAccepted(accepted: Boolean) {
        binding.BtnPermission.isEnabled = accepted
        binding.BtnPermission.alpha = if (accepted) 1f else 0.5f
    }
}
