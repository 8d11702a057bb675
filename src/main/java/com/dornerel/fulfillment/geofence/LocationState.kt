/*
 * Models location-driven states as a sealed, parcelable set: three cases carry a replaceable
 * Location, and two singleton cases carry no data.
 */
package com.dornerel.fulfillment.geofence

import android.location.Location
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class LocationState : Parcelable {
    data class Update(var location: Location) : LocationState()
    data class InAppNotification(var location: Location) : LocationState()
    data class DugArrivalPage(var location: Location) : LocationState()
    object Nothing : LocationState()
    object ShutDown : LocationState()
}
