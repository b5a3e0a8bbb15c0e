/*
 * Settings screen whose three buttons either start the profile override or debug activity or hand
 * the current activity to Vendor.checkUpdate. Nothing is kept after onCreateView returns the root.
 */
package com.renvonix.torch.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvonix.torch.databinding.FragmentSettingsBinding
import com.renvonix.torch.ui.debug.DebugActivity
import com.renvonix.torch.ui.profileoverride.ProfileOverrideActivity
import com.renvonix.torch.vendor.Vendor
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is local because only the click listeners use it, and they capture just the
        // views they need.
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.configureOverridesButton.setOnClickListener {
            startActivity(Intent(requireContext(), ProfileOverrideActivity::class.java))
        }
        binding.openDebugButton.setOnClickListener {
            startActivity(Intent(requireContext(), DebugActivity::class.java))
        }
        binding.checkUpdateButton.setOnClickListener {
            Vendor.checkUpdate(requireActivity(), true)
        }
        return binding.root
    }
}
