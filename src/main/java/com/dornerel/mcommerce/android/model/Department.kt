package com.dornerel.mcommerce.android.model

/**
 * No field has a default and all are nullable, so callers must handle missing values.
 */
data class Department(
    val aisles: List<Aisle>?,
    val departmentId: String?,
    val departmentName: String?
)
