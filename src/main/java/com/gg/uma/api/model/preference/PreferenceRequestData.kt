/*
 * Wraps a nullable list of PreferenceObject entries for a preference request.
 */
package com.gg.uma.api.model.preference

data class PreferenceRequestData(
    val preferences: List<PreferenceObject>?
)
