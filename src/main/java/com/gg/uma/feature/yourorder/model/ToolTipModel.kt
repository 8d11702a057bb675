package com.gg.uma.feature.yourorder.model

import androidx.compose.ui.geometry.Offset

/**
 * Passed to loadToolTipOverlay; position is a Compose Offset, radius a whole Int.
 * itemModel, the item the tip points at, is accepted for its callers; the overlay draws from
 * position and radius alone.
 */
data class ToolTipModel(val position: Offset, val radius: Int, val itemModel: BaseItemModel? = null)
