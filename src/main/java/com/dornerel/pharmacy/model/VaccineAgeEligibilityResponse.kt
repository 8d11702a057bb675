/*
 * Pairs a correlation id with a non-nullable list of Service results.
 */
package com.dornerel.pharmacy.model

data class VaccineAgeEligibilityResponse( val correlationId : String, val services: List<Service>)
