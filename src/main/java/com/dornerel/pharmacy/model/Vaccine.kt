/*
 * Links a service id and type name to an optional drug name.
 */
package com.dornerel.pharmacy.model

data class Vaccine(
    var drugName: String? = null,
    var serviceTypeName: String,
    var serviceId: String,
)
