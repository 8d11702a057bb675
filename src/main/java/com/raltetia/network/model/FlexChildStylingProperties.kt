/*
 * Optional weight, order and own alignment for a node inside a flex container.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FlexChildStylingProperties(
    val weight: Float? = null,
    val order: Int? = null,
    val alignSelf: FlexAlignment? = null,
)
