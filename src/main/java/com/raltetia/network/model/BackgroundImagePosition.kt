/*
 * Lists nine anchor points for a background image: four edges, the center and four corners, each
 * paired with a lowercase, hyphenated string.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class BackgroundImagePosition(val string: String) {
    Top("top"),
    Right("right"),
    Bottom("bottom"),
    Left("left"),
    Center("center"),
    TopRight("top-right"),
    TopLeft("top-left"),
    BottomLeft("bottom-left"),
    BottomRight("bottom-right")
}
