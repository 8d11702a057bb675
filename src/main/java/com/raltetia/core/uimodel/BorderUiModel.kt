/*
 * Describes a border: optional theme color, Dp radius, a list of float widths, a style, and a
 * top-corner-radius flag.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.unit.Dp

data class BorderUiModel(
    val borderColor: ThemeColorUiModel? = null,
    val borderRadius: Dp,
    val borderWidth: List<Float>,
    val borderStyle: BorderStyleUiModel,
    val useTopCornerRadius: Boolean
)
