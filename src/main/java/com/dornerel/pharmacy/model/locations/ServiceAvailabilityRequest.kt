/*
 * Describes a service-availability search by coordinates, radius, requested service types and an
 * optional date of birth.
 */
package com.dornerel.pharmacy.model.locations

import com.dornerel.pharmacy.model.D365ServiceType

sealed class ServiceAvailabilityRequest {
    data class LatLongRequest(
        val geoLat: String,
        val geoLon: String,
        val radius: Int,
        val serviceTypes: List<D365ServiceType>,
        val dateOfBirth: String?
    )
}
