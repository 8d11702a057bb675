/*
 * Holds store identifiers, service types and an optional start and end date for a slot query.
 */
package com.dornerel.pharmacy.model

data class AppointmentSlotsRequest(
    val storeId: String,
    val storeNumber: String,
    val serviceTypes: List<D365ServiceType>,
    val startDate: String?,
    val endDate: String?
)
