/*
 * Describes a border with a single radius, a list of widths, a style and a top-corner radius flag.
 */
package com.raltetia.core.model.layout

data class BorderPropertiesModel(
    val borderRadius: Float,
    val borderColor: ThemeColorModel,
    val borderWidth: List<Float>,
    val borderStyle: BorderStyleModel,
    val useTopCornerRadius: Boolean,
)
