/*
 * Background of an element: an optional theme color and an optional image, each null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundStylingProperties(
    val backgroundColor: ThemeColor? = null,
    val backgroundImage: BackgroundImage? = null,
)
