/*
 * Lets the user override per-app proxy settings with a switch, a dropdown choosing when the app
 * list updates, and a button that opens PerAppProxyActivity. Each control writes its change
 * straight to Settings. The stored dropdown value is read on the IO dispatcher, and the view is
 * updated on the main thread after the listeners are attached.
 */
package com.renvonix.torch.ui.profileoverride

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.renvonix.torch.R
import com.renvonix.torch.constant.PerAppProxyUpdateType
import com.renvonix.torch.database.Settings
import com.renvonix.torch.databinding.ActivityConfigOverrideBinding
import com.renvonix.torch.ktx.addTextChangedListener
import com.renvonix.torch.ktx.setSimpleItems
import com.renvonix.torch.ktx.setText
import com.renvonix.torch.ui.shared.AbstractActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileOverrideActivity : AbstractActivity<ActivityConfigOverrideBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_profile_override)

        // per-app proxy
        binding.switchPerAppProxy.isChecked = Settings.perAppProxyEnabled
        binding.switchPerAppProxy.setOnCheckedChangeListener { _, isChecked ->
            Settings.perAppProxyEnabled = isChecked
            // The dropdown and the app-list button follow the switch, so both are disabled while
            // per-app proxy is off.
            binding.perAppProxyUpdateOnChange.isEnabled = binding.switchPerAppProxy.isChecked
            binding.configureAppListButton.isEnabled = isChecked
        }
        // The listener only fires on later toggles, so the starting enabled state has to be copied
        // from the switch here as well.
        binding.perAppProxyUpdateOnChange.isEnabled = binding.switchPerAppProxy.isChecked
        binding.configureAppListButton.isEnabled = binding.switchPerAppProxy.isChecked
        binding.perAppProxyUpdateOnChange.addTextChangedListener {
            lifecycleScope.launch(Dispatchers.IO) {
                // The shown text is mapped back to a PerAppProxyUpdateType through this activity,
                // and its value() is saved off the main thread.
                Settings.perAppProxyUpdateOnChange = PerAppProxyUpdateType.valueOf(this@ProfileOverrideActivity, it).value()
            }
        }
        binding.configureAppListButton.setOnClickListener {
            val intent = Intent(this, PerAppProxyActivity::class.java)
            startActivity(intent)
        }

        // Loading runs on IO because reading Settings may block; reloadSettings then switches to
        // Main for its view changes.
        lifecycleScope.launch(Dispatchers.IO) {
            reloadSettings()
        }
    }

    private suspend fun reloadSettings() {
        val updateOnChange = Settings.perAppProxyUpdateOnChange
        withContext(Dispatchers.Main) {
            // The stored value is turned back into its display string, so the dropdown shows the
            // same text the listener above parses.
            binding.perAppProxyUpdateOnChange.setText(PerAppProxyUpdateType.valueOf(updateOnChange).getString(this@ProfileOverrideActivity))
            binding.perAppProxyUpdateOnChange.setSimpleItems(R.array.per_app_proxy_update_on_change_value)
        }
    }
}
