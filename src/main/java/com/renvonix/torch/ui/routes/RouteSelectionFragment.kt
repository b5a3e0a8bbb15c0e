/*
 * Shows a list of routes loaded by RouteSelectionViewModel and marks the route currently selected
 * in the activity-scoped HomeViewModel. A tap sends the route to both view models, asks
 * HomeViewModel to build a profile from it, and then navigates back. The binding exists only from
 * onCreateView to onDestroyView. The adapter must be created before the observers are attached,
 * because both observers write to it.
 */
package com.renvonix.torch.ui.routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renvonix.torch.api.model.LocationGateway
import com.renvonix.torch.databinding.FragmentRouteSelectionBinding
import com.renvonix.torch.ui.home.HomeIntent
import com.renvonix.torch.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RouteSelectionFragment : Hilt_RouteSelectionFragment() {

    private var _binding: FragmentRouteSelectionBinding? = null
    /**
     * This accessor throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    
    private val viewModel: RouteSelectionViewModel by viewModels()
    /**
     * Because this view model is scoped to the activity, the selection made here is still there
     * after navigateUp returns to the previous screen.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    
    private lateinit var routeAdapter: RouteAdapter
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRouteSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // This order matters: the lateinit routeAdapter must exist before the observers can call
        // setSelectedRoute or submitList.
        setupRecyclerView()
        observeViewModels()
    }
    
    private fun setupRecyclerView() {
        routeAdapter = RouteAdapter { route ->
            onRouteSelected(route)
        }
        
        binding.routesList.adapter = routeAdapter
        
        // Set currently selected route if available
        homeViewModel.state.value?.selectedRoute?.let { selectedRoute ->
            routeAdapter.setSelectedRoute(selectedRoute)
        }
    }
    
    private fun observeViewModels() {
        observeRouteSelectionViewModel()
        observeHomeViewModel()
    }
    
    private fun observeRouteSelectionViewModel() {
        // Observe effects
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope, so it stops when the view is
            // destroyed. ShowError is the only effect handled.
            viewModel.effects.collect { effect ->
                when (effect) {
                    is RouteSelectionEffect.ShowError -> {
                        Toast.makeText(
                            requireContext(),
                            effect.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        
        // Observe state
        viewModel.state.observe(viewLifecycleOwner) { state ->
            updateUI(state)
        }
    }
    
    private fun observeHomeViewModel() {
        // Update selected route in adapter
        homeViewModel.state.observe(viewLifecycleOwner) { state ->
            state.selectedRoute?.let { selectedRoute ->
                routeAdapter.setSelectedRoute(selectedRoute)
            }
        }
    }
    
    private fun updateUI(state: RouteSelectionState) {
        with(binding) {
            // Loading state
            loadingIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            loadingText.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            
            // Error state
            val showError = !state.isLoading && state.error != null
            errorContainer.visibility = if (showError) View.VISIBLE else View.GONE
            if (showError) {
                errorText.text = state.error
            }
            
            // Content
            routesList.visibility = if (state.isLoading || state.error != null) View.GONE else View.VISIBLE
            
            // Retry button
            retryButton.setOnClickListener {
                viewModel.fetchRoutes()
            }
            
            // Update route list
            routeAdapter.submitList(state.routes)
        }
    }
    
    private fun onRouteSelected(route: LocationGateway) {
        // Process route selection in both ViewModels
        viewModel.processIntent(RouteSelectionIntent.SelectRoute(route))
        // SelectRoute must be sent before CreateProfileFromSelectedRoute, because the profile is
        // built from whatever route is selected at that moment.
        homeViewModel.processIntent(HomeIntent.SelectRoute(route))
        // Create a profile from the selected route
        homeViewModel.processIntent(HomeIntent.CreateProfileFromSelectedRoute)
        
        // Navigate back
        findNavController().navigateUp()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }
}
