/*
 * Holds the editor flags, integer width and height, a list of masks, a strips value and an
 * optional artwork string that defaults to null.
 */
package com.gg.uma.feature.customcake.model

data class Data(
    val editor: Editor,
    val height: Int,
    val mask: List<Mask>,
    val strips: Strips,
    val width: Int,
    val artwork: String? = null
)
