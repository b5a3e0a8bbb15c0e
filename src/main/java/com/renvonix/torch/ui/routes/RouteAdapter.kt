/*
 * Renders LocationGateway routes as rows and highlights the one whose location key matches the
 * current selection. The adapter stores only that key string, not the route object.
 * setSelectedRoute replaces the key and rebinds every row, and each holder compares its own
 * route's key to choose colors and show the check icon. A row click only calls onRouteSelected and
 * leaves the highlight alone, so the caller must call setSelectedRoute to move it.
 */
package com.renvonix.torch.ui.routes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvonix.torch.R
import com.renvonix.torch.api.model.LocationGateway

class RouteAdapter(
    private val onRouteSelected: (LocationGateway) -> Unit
) : ListAdapter<LocationGateway, RouteAdapter.RouteViewHolder>(DIFF_CALLBACK) {

    /**
     * Null means no row is highlighted. Rows match by this string alone, so two routes sharing a
     * location key would both show as selected.
     */
    private var selectedRouteLocation: String? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LocationGateway>() {
            override fun areItemsTheSame(oldItem: LocationGateway, newItem: LocationGateway): Boolean {
                // Row identity is the location key, so a route whose name or country changes is
                // rebound in place rather than removed and re-added.
                return oldItem.location.location == newItem.location.location
            }

            override fun areContentsTheSame(oldItem: LocationGateway, newItem: LocationGateway): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_route, parent, false)
        return RouteViewHolder(view)
    }

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        val route = getItem(position)
        holder.bind(
            route = route,
            selectedRouteLocation = selectedRouteLocation,
            onRouteSelected = onRouteSelected
        )
    }

    fun setSelectedRoute(route:LocationGateway?) {
        selectedRouteLocation = route?.location?.location
        // Every row is rebound because both the old and the new selected rows need new colors, and
        // the adapter does not track their positions.
        notifyDataSetChanged()
    }

    class RouteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val locationIcon: ImageView = itemView.findViewById(R.id.locationIcon)
        private val routeName: TextView = itemView.findViewById(R.id.routeName)
        private val routeCountry: TextView = itemView.findViewById(R.id.routeCountry)
        private val checkIcon: ImageView = itemView.findViewById(R.id.checkIcon)

        fun bind(
            route: LocationGateway,
            selectedRouteLocation: String?,
            onRouteSelected: (LocationGateway) -> Unit
        ) {
            val context = itemView.context
            val isSelected = route.location.location == selectedRouteLocation

            routeName.text = route.location.name
            routeCountry.text = route.location.country

            // Selected rows take the primary-container palette for background, text and icon;
            // unselected rows use surface colors with the icon tinted primary.
            val backgroundColor = if (isSelected) R.color.primaryContainer else R.color.surface
            val nameColor = if (isSelected) R.color.onPrimaryContainer else R.color.onSurface
            val countryColor = if (isSelected) R.color.onPrimaryContainer else R.color.onSurfaceVariant
            val iconColor = if (isSelected) R.color.onPrimaryContainer else R.color.primary

            itemView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            routeName.setTextColor(ContextCompat.getColor(context, nameColor))
            routeCountry.setTextColor(ContextCompat.getColor(context, countryColor))
            locationIcon.setColorFilter(ContextCompat.getColor(context, iconColor))

            checkIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
            // The tint is set only while the icon is visible; a hidden icon keeps whatever tint it
            // had before.
            if (isSelected) {
                checkIcon.setColorFilter(ContextCompat.getColor(context, R.color.onPrimaryContainer))
            }

            // A listener is attached on every bind so that a recycled view reports the route it
            // currently shows, not one it showed earlier.
            itemView.setOnClickListener {
                onRouteSelected(route)
            }
        }
    }
}
