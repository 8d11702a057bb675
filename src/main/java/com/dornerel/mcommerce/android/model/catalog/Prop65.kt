/*
 * Holds an optional warning-icon flag, type code and warning text, each null by default.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Prop65
constructor(
        val prop65WarningIconRequired: Boolean? = null,
        val prop65WarningTypeCD: String? = null,
        val prop65WarningText: String? = null
)
