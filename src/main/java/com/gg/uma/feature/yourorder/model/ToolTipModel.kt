package com.gg.uma.feature.yourorder.model

import androidx.compose.ui.geometry.Offset

/**
 * Passed to loadToolTipOverlay; position is a Compose Offset, radius a whole Int.
 */
data class ToolTipModel(val position: Offset, val radius: Int)
