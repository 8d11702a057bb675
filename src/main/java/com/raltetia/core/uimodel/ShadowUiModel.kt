/*
 * Immutable shadow description: optional theme color, blur radius, float spread radius and offset.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

data class ShadowUiModel(
    val color: ThemeColorUiModel? = null,
    val blurRadius: Dp,
    val spreadRadius: Float,
    val offset: DpOffset
)
