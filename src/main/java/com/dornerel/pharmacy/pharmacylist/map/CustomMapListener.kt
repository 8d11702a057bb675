package com.dornerel.pharmacy.pharmacylist.map

import com.google.android.gms.maps.model.LatLng

/**
 * Receives what happens on the embedded store map: panning, touches and info-window clicks, and
 * supplies the point to frame when there are no stores to show.
 */
interface CustomMapListener {
    fun onPanned(latitude: Double, longitude: Double)
    fun onMapInteraction()
    fun onStoreDetailsClick(store: Store)
    fun getLatLng(): LatLng?
}
