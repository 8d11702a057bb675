/*
 * Body of the experiences request; because the network Json omits nulls, a null privacyControl is
 * left out of the JSON.
 */
package com.raltetia.network.api

import kotlinx.serialization.Serializable

@Serializable
data class LayoutRequest(
    val pageIdentifier: String,
    val attributes: Map<String, String>,
    val privacyControl: Map<String, Boolean>? = null,
)
