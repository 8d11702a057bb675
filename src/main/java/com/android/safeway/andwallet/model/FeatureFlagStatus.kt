/*
 * Holds one mutable fsa_hsa switch, which is false unless a value is supplied.
 */
package com.android.safeway.andwallet.model

data class FeatureFlagStatus(
    var fsa_hsa:Boolean = false
)
