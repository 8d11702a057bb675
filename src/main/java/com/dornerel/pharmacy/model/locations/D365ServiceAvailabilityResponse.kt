/*
 * Pairs a required store with a list of service types that may be null.
 */
package com.dornerel.pharmacy.model.locations

import com.dornerel.pharmacy.model.D365ServiceType

data class D365ServiceAvailabilityResponse(
    val store: D365ServiceAvailabilityStore,
    val serviceTypes: List<D365ServiceType>?
)
