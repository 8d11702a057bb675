package com.gg.uma.feature.onboard.selectstore.uimodel

import android.location.Address

/**
 * Holds state relevant to address such as result of geocoding and the action that needs to be performed on it
 * @param action the action to be performed on address
 * @param address raw address information from geocoder
 */
data class GeocoderAddressState(val address: Address? = null, val action: StoreAction)
