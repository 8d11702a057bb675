/*
 * Start and stop hooks for a location service, with the implementer owning the service lifecycle.
 */
package com.dornerel.fulfillment.dugarrival.ui.onTheWay

interface OnTheWayLocationListener {
    fun startLocationService()
    fun stopLocationService()
}
