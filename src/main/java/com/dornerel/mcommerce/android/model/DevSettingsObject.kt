/*
 * Mutable pair of a feature name and a nullable on/off value.
 */
package com.dornerel.mcommerce.android.model

data class DevSettingsObject(
    var featureName: String? = null,
    var featureValue: Boolean? = null
)
