/*
 * One named flag whose value is a non-null string, not a Boolean.
 */
package com.android.safeway.andwallet.model

data class FeatureFlag(
    val featureFlagName:String,
    val featureFlagValue:String
)
