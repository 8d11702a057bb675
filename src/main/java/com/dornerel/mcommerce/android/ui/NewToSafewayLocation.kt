/*
 * Reverse-geocodes the stored latitude and longitude to a postal code. It waits for that lookup,
 * dismisses the progress dialog if it is showing, and writes the code into the zip field with the
 * cursor at the end. For new or guest users it then presses the next button.
 */
package com.dornerel.mcommerce.android.ui

import android.location.Address
import android.location.Geocoder
import com.gg.uma.util.GeoLocUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Looks up the postal code for the current location and puts it into the zip code field.
 */
private suspend fun CoroutineScope.fillZipFromCurrentLocation(safeway: NewToSafeway, geocoder: Geocoder) {
    // Set by the address callback and stays empty when there is no address or postal code.
    var zipCode: String = ""
    val zipFromLocationAddress =
        async {
            // Missing coordinates fall back to 0.0.
            GeoLocUtils.getAddressFromLocation(
                safeway.latitude ?: 0.0,
                safeway.longitude ?: 0.0,
                geocoder
            ) { address: List<Address>? ->
                zipCode = if (!address.isNullOrEmpty()) {
                    address[0].postalCode ?: ""
                } else {
                    ""
                }
            }
        }

    // Awaiting keeps the dialog and field untouched until the lookup block has finished.
    zipFromLocationAddress.await()
    if (safeway.pDialog != null && safeway.pDialog!!.isShowing) {
        safeway.pDialog?.dismiss()
    }
    safeway.binding.etZipCode.editTextView.requestFocus()
    safeway.binding.etZipCode.editTextView.isCursorVisible = true
    safeway.binding.etZipCode.editTextView.setText(zipCode)
    safeway.binding.etZipCode.editTextView.setSelection(safeway.binding.etZipCode.editTextView.text.toString().length)
    // A null view model skips the automatic next press.
    if (safeway.newToSafewayViewModel?.isNewUserOrGuestUser() == true) {
        safeway.binding.etZipCode.btnNextView.performClick()
    }
}
