package com.example.ohmywall.presentation.fragments.navigation.eula

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.example.ohmywall.R
import com.example.ohmywall.databinding.FragmentPermissionBinding

class PermissionFragment : Fragment() {
    lateinit var binding: FragmentPermissionBinding
    /**
     * These are plain fields not saved to the Bundle; a recreated fragment reads both permissions
     * again when its view is created.
     */
    private var isGoneToSettings = false
    private var isOverlayPermissionGranted = false
    private var isPhoneStatePermissionGranted = false
    private val PHONE_PERMISSION = Manifest.permission.READ_PHONE_STATE
    private val REQUEST_OVERLAY_PERMISSION = 1010
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        
    ): View? {
        binding = FragmentPermissionBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPhonePermission()
        checkOverlayPermission()

        binding.BtnGotoSettings.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI opens the details screen for this app rather than the list of all
            // apps.
            val uri = Uri.parse("package:" + requireContext().packageName)
            intent.data = uri
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(intent)
                // Reached only if startActivity returns; a thrown ActivityNotFoundException skips
                // it.
                isGoneToSettings = true // Set the flag when going to settings
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                isGoneToSettings = false // Reset the flag if intent fails
                Toast.makeText(requireContext(), "Unable to open app settings", Toast.LENGTH_SHORT).show()
            }
        }

        // Handle Phone Permission
        binding.PhoneAllow.setOnClickListener {
            // This opens the same app details screen as the settings button; the user grants the
            // permission there by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:" + requireContext().packageName)
            intent.data = uri
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(intent)
                isGoneToSettings = true // Set the flag when going to settings
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                isGoneToSettings = false // Reset the flag if intent fails
                Toast.makeText(requireContext(), "Unable to open app settings", Toast.LENGTH_SHORT).show()
            }
        }

        // Handle Overlay Permission
        binding.OverlayAllow.setOnClickListener {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            val uri = Uri.parse("package:" + requireContext().packageName)
            intent.data = uri
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(intent)
                isGoneToSettings = true // Set the flag when going to settings
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                isGoneToSettings = false // Reset the flag if intent fails
                Toast.makeText(requireContext(), "Unable to open app settings", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Flags are read when the view is created and refreshed after a trip to settings, so
        // permissions already granted lead on at the first resume. The flag is never cleared, so
        // every later resume rechecks both permissions.
        if (isGoneToSettings) {
            // User is returning from settings
            checkPhonePermission()
            checkOverlayPermission()
        }

        // Navigates only once both checks have passed. If either permission is still denied, the
        // user stays on this screen.
        if (isOverlayPermissionGranted && isPhoneStatePermissionGranted) {
            findNavController().navigate(R.id.featuredFragment)
        }
    }

    private fun checkPhonePermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), PHONE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            Log.d("PERMISSION", "Phone permission already granted")
            // This is only ever set to true, so a phone permission revoked later in this
            // fragment's life goes unnoticed.
            isPhoneStatePermissionGranted = true
        }
    }

    private fun checkOverlayPermission() {
        // Settings.canDrawOverlays exists only from API 23.
        if (!Settings.canDrawOverlays(requireContext())) {
            isOverlayPermissionGranted = false
        } else {
            Log.d("PERMISSION", "Overlay permission already granted")
            isOverlayPermissionGranted = true
        }
    }
}
