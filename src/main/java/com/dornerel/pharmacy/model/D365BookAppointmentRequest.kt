/*
 * Bundles store, service types, slot start, patient and screening data; each field is nullable and
 * has no default.
 */
package com.dornerel.pharmacy.model

data class D365BookAppointmentRequest(
    val storeId: String?,
    val storeNumber: String?,
    val serviceTypes: List<D365ServiceType>?,
    val slotStartDateTime: String?,
    val patientInfo: D365PatientInfo?,
    val screeningInfo: D365ScreeningInfo?
)
