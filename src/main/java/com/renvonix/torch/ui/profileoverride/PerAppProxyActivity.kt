/*
 * Per-app proxy picker that lists installed packages with a check box each and persists the ticked
 * package names to Settings.perAppProxyList. On create it loads the saved list and the sorted
 * package list off the main thread, then installs the adapter and hides the progress view. Every
 * toggle updates the in-memory selectedPackages set and writes a snapshot of the whole set back on
 * the IO dispatcher. The inner adapter reads selectedPackages to draw each row and calls
 * updateSelected on clicks.
 */
package com.renvonix.torch.ui.profileoverride

import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvonix.torch.R
import com.renvonix.torch.database.Settings
import com.renvonix.torch.databinding.ActivityPerAppProxyBinding
import com.renvonix.torch.databinding.ViewAppListItem0Binding
import com.renvonix.torch.ui.shared.AbstractActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class PerAppProxyActivity : AbstractActivity<ActivityPerAppProxyBinding>() {

    /**
     * In-memory copy of the saved selection. Rows read it on bind and toggles edit it, so it is
     * the single source for the check box states.
     */
    private val selectedPackages = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_per_app_proxy)
        binding.appList.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            // The settings read and the package query both run on IO, and the adapter is created
            // only after both finish, so rows never draw before the saved selection is loaded.
            val installedPackages = withContext(Dispatchers.IO) {
                selectedPackages.addAll(Settings.perAppProxyList)
                // Sorting by package name gives a stable row order, so positions match between
                // binds.
                packageManager.getInstalledPackages(0).sortedBy { it.packageName }
            }
            binding.appList.adapter = AppListAdapter(installedPackages)
            binding.progress.visibility = View.GONE
        }
    }

    private fun updateSelected(packageName: String, selected: Boolean) {
        if (selected) {
            selectedPackages.add(packageName)
        } else {
            selectedPackages.remove(packageName)
        }
        // A copy is taken before switching threads, so the background write saves this exact
        // selection even if another toggle changes the set meanwhile.
        val perAppProxyList = selectedPackages.toSet()
        lifecycleScope.launch(Dispatchers.IO) {
            Settings.perAppProxyList = perAppProxyList
        }
    }

    private inner class AppListAdapter(
        private val installedPackages: List<PackageInfo>
    ) : RecyclerView.Adapter<AppViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return AppViewHolder(
                ViewAppListItem0Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int = installedPackages.size

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            val packageInfo = installedPackages[position]
            val applicationInfo = packageInfo.applicationInfo
            val itemBinding = holder.binding
            // applicationInfo may be null: the icon is then cleared and the label falls back to
            // the package name.
            itemBinding.appIcon.setImageDrawable(applicationInfo?.loadIcon(packageManager))
            itemBinding.applicationLabel.text =
                applicationInfo?.loadLabel(packageManager) ?: packageInfo.packageName
            itemBinding.packageName.text = packageInfo.packageName
            // Holders are recycled, so the check state is set from the set on every bind rather
            // than left from a previous row.
            itemBinding.selected.isChecked = packageInfo.packageName in selectedPackages
            // The check box toggles itself before its click listener runs, so isChecked is the new
            // state.
            itemBinding.selected.setOnClickListener {
                updateSelected(packageInfo.packageName, itemBinding.selected.isChecked)
            }
            // A tap anywhere on the row goes through the check box's click, so both paths toggle
            // it and save in the same way.
            itemBinding.root.setOnClickListener { itemBinding.selected.performClick() }
        }
    }

    private class AppViewHolder(val binding: ViewAppListItem0Binding) :
        RecyclerView.ViewHolder(binding.root)
}
