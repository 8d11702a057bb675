/*
 * Wraps a list of frequency options that is never null.
 */
package com.gg.uma.feature.subscriptionsall.model

data class SnsFrequencies(
    val snsFrequencies: List<SnsFrequency>
)
