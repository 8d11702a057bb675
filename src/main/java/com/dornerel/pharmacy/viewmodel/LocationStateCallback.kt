/*
 * Turns a device location into a state name for a caller: a known location is reverse-geocoded,
 * while a null location goes to the view model's fallback check.
 */
package com.dornerel.pharmacy.viewmodel

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import java.util.Locale

internal class LocationStateCallback(
    private val context: Context,
    private val callback: (String) -> Unit,
    private val viewModel: PharmacyActivityViewModel
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location != null) {
            val geocoder = Geocoder(context, Locale.US)
            // Requests at most one address; a null result becomes an empty list.
            val addresses = geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                1
            ).orEmpty()
            // Takes the first non-blank admin area; with none, the caller receives the literal
            // "locationNotFound" marker.
            val state =
                addresses.mapNotNull(Address::getAdminArea).firstOrNull { value -> value.isNotBlank() }
                    ?: "locationNotFound"
            callback(state)
        } else {
            viewModel.checkFallbackOptions(callback)
        }
    }
}
