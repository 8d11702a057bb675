/*
 * Describes a slot for a store and its service types, with start and end times kept as strings.
 */
package com.dornerel.pharmacy.model

data class D365AppointmentSlotResponse(
    val storeNumber: String?,
    val serviceTypes: List<D365ServiceType>?,
    val eventId: String?,
    val slotStartDateTime: String?,
    val slotEndDateTime: String?
)
