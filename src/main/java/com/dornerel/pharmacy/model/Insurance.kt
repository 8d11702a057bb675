package com.dornerel.pharmacy.model

/**
 * Insurance details the shopper enters; fields are mutable and null until filled in.
 */
data class Insurance(
    var insurancePlanNumber: String? = null,
    var insuranceId: String? = null,
    var insuranceGroup: String? = null,
    var insurancePayer: String? = null
)
