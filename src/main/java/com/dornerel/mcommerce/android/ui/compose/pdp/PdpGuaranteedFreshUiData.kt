package com.dornerel.mcommerce.android.ui.compose.pdp

/**
 * The freshness or quality guarantee tag shown in the PDP header for a department.
 */
data class PdpGuaranteedFreshUiData(
    val departmentId: String? = null,
    val pdpTagDescription: String? = null
)
