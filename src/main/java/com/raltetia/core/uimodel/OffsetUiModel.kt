/*
 * Holds a horizontal and vertical offset, both in Dp.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.unit.Dp

data class OffsetUiModel(
    val x: Dp,
    val y: Dp
)
