/*
 * Finds a state for the callback when no device location is available. The profile address state
 * comes first, then the preferred pharmacy's address state, and otherwise "locationNotFound". The
 * two requests run on the IO dispatcher one after the other, and the second runs only when the
 * first gives no state.
 */
package com.dornerel.pharmacy.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun PharmacyActivityViewModel.performFallbackOptionsCheck(callback: (String) -> Unit) {
    try {
        Timber.d("Starting fallback options check")
        val profileResponse = withContext(Dispatchers.IO) { fetchProfileDetails() }
        Timber.d("Profile response received: %s", profileResponse)

        val shState = profileResponse.data?.getUserAddressDetail?.state
        // Returning here skips the pharmacy request.
        if (!shState.isNullOrEmpty()) {
            Timber.d("SH address found: %s", shState)
            callback(shState)
            return
        }

        Timber.d("No SH address found, checking preferred pharmacy")
        val pharmacyResponse = withContext(Dispatchers.IO) { fetchPreferredPharmacy() }
        Timber.d("Pharmacy response received: %s", pharmacyResponse)

        val pharmacyState =
            pharmacyResponse.data?.getPreferredPharmacy?.pharmacies?.address?.state.orEmpty()
        if (pharmacyState.isEmpty()) {
            Timber.d("No preferred pharmacy found, returning LOCATION_NOT_FOUND")
            callback("locationNotFound")
        } else {
            Timber.d("Preferred pharmacy found: %s", pharmacyState)
            callback(pharmacyState)
        }
    } catch (e: Exception) {
        Timber.e(e, "Error during fallback options check")
        callback("locationNotFound")
    }
}
