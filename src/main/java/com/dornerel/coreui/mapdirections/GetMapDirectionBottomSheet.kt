package com.dornerel.coreui.mapdirections

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.coreui.databinding.BottomSheetGetMapDirectionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lets the user pick the app that shows the way: Google Maps or Waze. The destination comes in
 * the arguments, either as a latitude and longitude or as an address.
 */
class GetMapDirectionBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val ADDRESS = "address"
        private const val LATITUDE = "GET_DIRECTION_LATITUDE"
        private const val LONGITUDE = "GET_DIRECTION_LONGITUDE"
        private const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetGetMapDirectionBinding.inflate(inflater, container, false)
        binding.tvGoogleMaps.setOnClickListener {
            openDirections(Uri.parse("google.navigation:q=${destination()}"), GOOGLE_MAPS_PACKAGE)
        }
        binding.tvWaze.setOnClickListener {
            val query = arguments?.takeIf { it.containsKey(LATITUDE) }
                ?.let { "ll=${destination()}" } ?: "q=${destination()}"
            openDirections(Uri.parse("https://waze.com/ul?$query&navigate=yes"), null)
        }
        return binding.root
    }

    /**
     * "latitude,longitude" when the coordinates were given, else the encoded address.
     */
    private fun destination(): String {
        val args = arguments ?: return ""
        return if (args.containsKey(LATITUDE) && args.containsKey(LONGITUDE)) {
            "${args.getDouble(LATITUDE)},${args.getDouble(LONGITUDE)}"
        } else {
            Uri.encode(args.getString(ADDRESS).orEmpty())
        }
    }

    private fun openDirections(uri: Uri, packageName: String?) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        packageName?.let { intent.setPackage(it) }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without the app, the way opens in the browser.
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${destination()}"))
            )
        }
        dismiss()
    }
}
