/*
 * Connects the navigation graph to the nav view and action bar, starts the VPN service once the
 * system has the user's consent, and routes to login when the API session expires. onCreate sets
 * navController before registering itself with ApiRepository, so onSessionExpired never reads the
 * lateinit controller before it is set. startService is the entry point: VpnService.prepare
 * decides whether the consent screen comes first or BoxService starts at once.
 */
package com.renvonix.torch.ui

import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.renvonix.torch.R
import com.renvonix.torch.api.ApiRepository
import com.renvonix.torch.api.UserManager
import com.renvonix.torch.bg.BoxService
import com.renvonix.torch.constant.Status
import com.renvonix.torch.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), ApiRepository.SessionCallback {

    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var userManager: UserManager

    /**
     * Both properties read the same BoxService.status source; the LiveData form collects only
     * while it has active observers.
     */
    val serviceStatusFlow: Flow<Status> = BoxService.status
    val serviceStatus: LiveData<Status> = BoxService.status.asLiveData()

    private lateinit var navController: NavController

    // The system asks the user to allow the VPN once; the service starts only after consent.
    private val vpnPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                startBoxService()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_my) as NavHostFragment
        navController = navHostFragment.navController
        binding.navView.setupWithNavController(navController)
        // Building the configuration from the menu makes every menu destination top-level, so none
        // of them shows an Up arrow.
        setupActionBarWithNavController(navController, AppBarConfiguration(binding.navView.menu))
        apiRepository.setSessionCallback(this)
    }

    fun startService() {
        // prepare returns null when consent was already given, and otherwise an Intent for the
        // system consent dialog.
        val prepareIntent = VpnService.prepare(this)
        if (prepareIntent != null) {
            vpnPermissionLauncher.launch(prepareIntent)
        } else {
            startBoxService()
        }
    }

    private fun startBoxService() {
        startService(Intent(this, BoxService::class.java))
    }

    // Called on the IO thread that received the expired reply; several replies may expire at once.
    override fun onSessionExpired() {
        // Toast and navigation must run on the main thread.
        runOnUiThread {
            Toast.makeText(this, R.string.session_expired, Toast.LENGTH_LONG).show()
            // Skipping when already on login stops a burst of expiries from stacking several login
            // screens.
            if (navController.currentDestination?.id != R.id.loginfragment) {
                navController.navigate(R.id.loginfragment)
            }
        }
    }
}
