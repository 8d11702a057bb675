/*
 * Shared start and end colors for a shimmer gradient.
 */
package com.gg.uma.feature.refundorderstatus.util

import androidx.compose.ui.graphics.Color

object ColorUtils {
    val colorShimmerStart = Color(0xFFF4F2F0)
    val colorShimmerEnd = Color(0xFFFCFCFC)
}
