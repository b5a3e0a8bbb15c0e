/*
 * Home screen with a route button and a floating action button that starts or stops the background
 * service. It watches the activity-scoped view model for the selected profile name and the host
 * activity's serviceStatus for the service state, and updates the button text, fab icon,
 * visibility and status label from them. When stopped, a fab tap starts the service, creates a
 * profile first and waits for it, or opens route selection. When started, a tap stops the service.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.renvonix.torch.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.renvonix.torch.R
import com.renvonix.torch.bg.BoxService
import com.renvonix.torch.constant.Status
import com.renvonix.torch.databinding.FragmentHomeBinding
import com.renvonix.torch.ui.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Suppress("DEPRECATION")
class HomeFragment : Hilt_HomeFragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * state.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Null when the host is not a MainActivity. requireActivity throws if the fragment is
     * detached.
     */
    private val mainActivity: MainActivity?
        get() = requireActivity() as? MainActivity

    /**
     * Throws if touched after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModelState()
        observeServiceStatus()

        setupFab()
        setupRouteButtons()
    }

    private fun observeViewModelState() {
        // Tied to the view lifecycle, so the observer is dropped with the view and never writes to
        // a released binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            // Update route button text based on selected route
            if (!state.selectedProfileName.isNullOrEmpty()) {
                binding.selectRouteButton.text = state.selectedProfileName
            } else {
                binding.selectRouteButton.text = "Select a Route"
            }
        }
    }

    private fun observeServiceStatus() {
        // Without a MainActivity host no observer is added, and the fab and label keep their
        // layout defaults.
        mainActivity?.serviceStatus?.observe(viewLifecycleOwner) { status ->
            updateConnectionStatus(status!!)
        }
    }

    private fun updateConnectionStatus(status: Status) {
        when (status) {
            Status.Stopped -> {
                binding.fab.setImageResource(R.drawable.ic_play_arrow_24)
                binding.fab.show()
                binding.fab.isEnabled = true
                binding.connectionStatusText.text = getString(R.string.not_connected)
            }
            Status.Started -> {
                binding.fab.setImageResource(R.drawable.ic_stop_24)
                binding.fab.show()
                binding.fab.isEnabled = true
                binding.connectionStatusText.text = getString(R.string.connected)
            }
            Status.Starting -> {
                // Hiding the fab in both transitional states means no tap can arrive until the
                // service settles.
                binding.fab.hide()
                binding.connectionStatusText.text = getString(R.string.connecting)
            }
            Status.Stopping -> {
                binding.fab.hide()
                binding.connectionStatusText.text = getString(R.string.disconnecting)
            }
        }
    }

    private fun setupFab() {
        // Without a MainActivity host the fab gets no click listener at all.
        val mainActivity = mainActivity ?: return

        binding.fab.setOnClickListener { view ->
            val serviceStatus = mainActivity.serviceStatus.value
            val currentState = viewModel.state.value

            when (serviceStatus) {
                Status.Stopped -> {
                    // Check if a route is configured
                    if (currentState != null &&
                        (!currentState.selectedProfileName.isNullOrEmpty() || currentState.selectedRoute != null)
                    ) {
                        // Route is configured, create profile if needed, then start service
                        if (currentState.selectedProfileName.isNullOrEmpty() && currentState.selectedRoute != null) {
                            // A route picked without a named profile gets a profile first; the
                            // service is started once that profile is stored.
                            viewModel.processIntent(HomeIntent.CreateProfileFromSelectedRoute)
                            // Launched in the view's scope, so it is cancelled if the view goes
                            // away before a profile is stored.
                            viewLifecycleOwner.lifecycleScope.launch {
                                // Suspends until the first emitted state with profileCreated true,
                                // and only then starts the service.
                                viewModel.state.asFlow().first { it.profileCreated }
                                mainActivity.startService()
                            }
                        } else {
                            // Blocks repeated taps. Only the Stopped or Started branch of
                            // updateConnectionStatus enables the fab again.
                            view.isEnabled = false
                            mainActivity.startService()
                        }
                    } else {
                        // No route configured, navigate to route selection
                        findNavController().navigate(R.id.navigation_route_selection)
                    }
                }
                Status.Started -> {
                    BoxService.stop()
                }
                else -> {
                    // No action for other states
                }
            }
        }
    }

    private fun setupRouteButtons() {
        // Select Route button - navigate to route selection
        binding.selectRouteButton.setOnClickListener {
            findNavController().navigate(R.id.navigation_route_selection)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
