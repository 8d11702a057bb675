/*
 * Carries the confirmation number that comes back for a booking, which may be null.
 */
package com.dornerel.pharmacy.model

data class D365BookAppointmentResponse(
    val confirmationNumber: String?
)
