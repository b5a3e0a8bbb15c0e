/*
 * Hosts the torch home screen in Compose and keeps its view model in step with the service state
 * published by MainActivity. The view model supplies user info, service status and the selected
 * route name, which feed HomeScreen together with start and stop callbacks. Status flows in from
 * MainActivity through a lifecycle-bound collector. Starting goes back through MainActivity, while
 * stopping calls BoxService directly.
 */
package com.renvonix.torch.ui.torchhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvonix.torch.R
import com.renvonix.torch.api.UserManager
import com.renvonix.torch.bg.BoxService
import com.renvonix.torch.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeComposeFragment : Hilt_HomeComposeFragment() {

    @Inject
    lateinit var userManager: UserManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A null here, when the host is not MainActivity, skips status forwarding and also blocks
        // starting the service in onStartService.
        val mainActivity = activity as? MainActivity
        mainActivity?.let { activity ->
            // 监听服务状态变化
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the view lifecycle is at least STARTED; it is
                // cancelled on stop and restarted from scratch on the next start.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The view model is looked up again on each emission rather than captured
                    // once.
                    activity.serviceStatusFlow.collect { status ->
                        ViewModelProvider(
                            this@HomeComposeFragment,
                        )[HomeScreenViewModel::class.java]
                            .updateServiceStatus(status)
                    }
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // Ties the composition's lifetime to the fragment's view, not to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val defaultRouteTitle = stringResource(R.string.title_route_selection)
                val viewModel = hiltViewModel<HomeScreenViewModel>()
                // 设置默认线路名称
                LaunchedEffect(Unit) {
                    viewModel.setDefaultRouteName(defaultRouteTitle)
                }
                // HomeScreen receives null for userInfo until the flow first emits.
                val userInfo by viewModel.userInfo.collectAsStateWithLifecycle(initialValue = null)
                val serviceStatus by viewModel.serviceStatus.collectAsStateWithLifecycle()
                val selectedRouteName by viewModel.selectedRouteName.collectAsStateWithLifecycle()

                // Keying on selectedRouteName rebuilds the lambda when the route changes, so the
                // check never sees a stale name.
                val onStartService = remember(selectedRouteName,mainActivity) {
                    {
                        // Starting is refused for an empty name, for the literal placeholder text,
                        // or when there is no MainActivity.
                        if (selectedRouteName.isNotEmpty() && selectedRouteName != "请选择线路" && mainActivity != null) {
                            mainActivity.startService()
                        }
                    }
                }

                // Stopping has no precondition.
                val onStopService = {
                    BoxService.stop()
                }
                HomeScreen(findNavController(),userInfo,
                    serviceStatus = serviceStatus,
                    selectedRouteName = selectedRouteName,
                    viewModel  = viewModel,
                    onStartAccelerator  = onStartService,
                    onStopAccelerator  = onStopService,
                    onRechargeClick = {},
                    userManager = userManager
                )

            }
        }
    }
}
