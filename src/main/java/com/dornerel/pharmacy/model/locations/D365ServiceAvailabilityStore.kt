/*
 * Holds one store returned by a service-availability lookup: address, coordinates, distance from
 * the search point, contact numbers, opening hours and available appointments.
 */
package com.dornerel.pharmacy.model.locations

/**
 * Every property is nullable with no default, so callers must pass each one explicitly, even when
 * it is null.
 */
data class D365ServiceAvailabilityStore(
    val storeNumber: String?,
    val storeName: String?,
    val storeDivision: String?,
    val streetAddress: String?,
    val streetAddress2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val longitude: Double?,
    val latitude: Double?,
    val distanceFromSearchPointMiles: Double?,
    val telephone: String?,
    val fax: String?,
    val imageUrl: String?,
    val mfHours: String?,
    val satHours: String?,
    val sunHours: String?,
    val twentyfourHours: String?,
    val availableAppointments: Int?,
    val websiteUrl: String?,
    val vcClientId: String?
)
