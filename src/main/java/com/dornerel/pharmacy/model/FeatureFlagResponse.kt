/*
 * Immutable pair of a feature flag name and its boolean value.
 */
package com.dornerel.pharmacy.model

data class FeatureFlagResponse(val featureFlagName : String, val featureFlagValue: Boolean)
