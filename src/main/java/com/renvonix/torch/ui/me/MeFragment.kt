/*
 * Shows the user's name, email-binding status and VIP details from the view model's user info.
 * Each time the view is created, the fragment inflates the binding and observes liveUserInfo, so
 * every new value redraws the labels. onResume asks the view model to refresh, and the result
 * reaches the screen through that same observer. The binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.renvonix.torch.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renvonix.torch.R
import com.renvonix.torch.api.model.UserInfo
import com.renvonix.torch.databinding.FragmentMeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MeFragment : Hilt_MeFragment() {

    private var _binding: FragmentMeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val viewModel: MeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupBindEmailCard()
        observeViewModel()
    }

    private fun setupBindEmailCard() {
        binding.bindEmailCard.setOnClickListener {
            // Navigates only when the view model reports the current value as unbound, so tapping
            // the card does nothing once an email is bound.
            if (!viewModel.isEmailBound(viewModel.liveUserInfo.value)) {
                findNavController().navigate(R.id.navigation_bind_email)
            }
        }
    }

    private fun observeViewModel() {
        // The view lifecycle owner stops delivery once the view is destroyed, so updates never
        // reach the cleared binding.
        viewModel.liveUserInfo.observe(viewLifecycleOwner) { userInfo ->
            updateUserInfoUI(userInfo)
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) { _ ->
        }

        viewModel.error.observe(viewLifecycleOwner) { _ ->
        }
    }

    private fun updateUserInfoUI(userInfo: UserInfo?) {
        // With no user info, both labels get fallback strings and all VIP views are hidden.
        if (userInfo == null) {
            binding.userId.text = getString(R.string.unknown_error)
            binding.emailStatus.text = getString(R.string.not_connected)
            hideVipStatus()
            return
        }
        
        binding.userId.text = userInfo.username
        binding.emailStatus.text = viewModel.getEmailStatus(userInfo)
        
        updateVipStatus(userInfo)
    }

    private fun updateVipStatus(userInfo: UserInfo) {
        // Any positive value such as 1 shows the VIP views, while 0 or a negative value hides
        // them.
        if (userInfo.vipTimeLeft > 0) {
            binding.vipBadge.visibility = View.VISIBLE
            binding.vipDivider.visibility = View.VISIBLE
            binding.vipInfoContainer.visibility = View.VISIBLE
            
            binding.vipTimeLeft.text = viewModel.formatVipTimeRemaining(userInfo.vipTimeLeft)
            binding.vipExpiryDate.text = getString(R.string.expires_date, userInfo.vipEndTimeStr)
        } else {
            hideVipStatus()
        }
    }

    private fun hideVipStatus() {
        binding.vipBadge.visibility = View.GONE
        binding.vipDivider.visibility = View.GONE
        binding.vipInfoContainer.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Refresh user info whenever the fragment becomes visible
        viewModel.refreshUserInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }
}
