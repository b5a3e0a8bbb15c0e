/*
 * Lists the installed apps that offer a VPN service, for debugging. onCreate shows a progress
 * view, runs the package query on the IO dispatcher inside lifecycleScope, then sets the adapter
 * and hides the progress back on the main thread; destroying the activity cancels the scan. The
 * adapter is an inner class so that it can load each icon and label through the activity's
 * packageManager as rows bind.
 */
package com.renvonix.torch.ui.debug

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvonix.torch.R
import com.renvonix.torch.databinding.ActivityVpnScanBinding
import com.renvonix.torch.ui.shared.AbstractActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VPNScanActivity : AbstractActivity<ActivityVpnScanBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_scan_vpn)
        binding.scanVPNResult.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            binding.scanVPNProgress.visibility = View.VISIBLE
            // The package query can be slow, so it runs off the main thread; withContext hands the
            // list back on the main dispatcher.
            val vpnApps = withContext(Dispatchers.IO) { scanVPNApps() }
            binding.scanVPNResult.adapter = VPNAppAdapter(vpnApps)
            binding.scanVPNProgress.visibility = View.GONE
        }
    }

    // Every VPN app declares a service that handles the VpnService interface action.
    @Suppress("DEPRECATION")
    private fun scanVPNApps(): List<ApplicationInfo> {
        // One app may declare several VPN services, which gives several entries with the same
        // package; distinctBy keeps the first, so such an app shows as one row.
        return packageManager.queryIntentServices(
            Intent(VpnService.SERVICE_INTERFACE),
            PackageManager.GET_META_DATA
        ).map { it.serviceInfo.applicationInfo }.distinctBy { it.packageName }
    }

    private inner class VPNAppAdapter(
        private val vpnApps: List<ApplicationInfo>
    ) : RecyclerView.Adapter<VPNAppViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VPNAppViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_vpn_app_item, parent, false)
            return VPNAppViewHolder(view)
        }

        override fun getItemCount(): Int = vpnApps.size

        override fun onBindViewHolder(holder: VPNAppViewHolder, position: Int) {
            val vpnApp = vpnApps[position]
            holder.appIcon.setImageDrawable(vpnApp.loadIcon(packageManager))
            holder.appName.text = vpnApp.loadLabel(packageManager)
            holder.packageName.text = vpnApp.packageName
        }
    }

    /**
     * Views are looked up once when the holder is created, not on every bind.
     */
    private class VPNAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: ImageView = itemView.findViewById(R.id.appIcon)
        val appName: TextView = itemView.findViewById(R.id.appName)
        val packageName: TextView = itemView.findViewById(R.id.packageName)
    }
}
