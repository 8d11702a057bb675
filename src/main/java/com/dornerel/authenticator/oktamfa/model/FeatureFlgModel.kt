/*
 * Holds two mutable on/off feature switches, both false unless set.
 */
package com.dornerel.authenticator.oktamfa.model

data class FeatureFlgModel(
    var isNetworkErrorTrackingAIEnabled: Boolean = false,
    var isVeracodeHashingIncreasedIterationEnabled: Boolean = false
) {
}
