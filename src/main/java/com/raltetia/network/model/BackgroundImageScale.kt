/*
 * Lists three background image scaling modes, each with a lowercase string.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class BackgroundImageScale(val string: String) {
    Crop("crop"),
    Fit("fit"),
    Fill("fill")
}
