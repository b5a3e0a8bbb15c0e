/*
 * Debug screen whose only action is a button that opens VPNScanActivity. It uses the binding
 * supplied by AbstractActivity once super.onCreate has run.
 */
package com.renvonix.torch.ui.debug

import android.content.Intent
import android.os.Bundle

import com.renvonix.torch.R
import com.renvonix.torch.databinding.ActivityDebugBinding
import com.renvonix.torch.ui.shared.AbstractActivity

class DebugActivity : AbstractActivity<ActivityDebugBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_debug)
        binding.scanVPNButton.setOnClickListener {
            startActivity(Intent(this, VPNScanActivity::class.java))
        }
    }
}
