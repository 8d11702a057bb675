package com.dornerel.mcommerce.android.model

/**
 * No field has a default and all are nullable, so callers must handle missing values.
 */
data class Department(
    val aisles: List<Aisle>?,
    val departmentId: String?,
    val departmentName: String?
) {
    /** The department's image; the L3 category tiles show only departments that have one. */
    var imageUrl: String? = null
}
