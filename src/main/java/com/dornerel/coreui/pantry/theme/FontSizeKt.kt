/*
 * Keeps one process-wide font scale, set through updateFontScale, and uses it to turn token sizes
 * into rendered sizes.
 */
@file:JvmName("FontSizeKt")

package com.dornerel.coreui.pantry.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.dornerel.coreui.pantry.theme.FontScaleCategory.LARGE
import com.dornerel.coreui.pantry.theme.FontScaleCategory.MEDIUM
import com.dornerel.coreui.pantry.theme.FontScaleCategory.SMALL
import com.dornerel.coreui.pantry.theme.FontScaleCategory.XLARGE
import com.dornerel.coreui.util.UIFeatureFlags

/**
 * A plain var, not Compose state, so changing it does not trigger recomposition by itself.
 */
var fontScale: Float = 1.0f

fun updateFontScale(scale: Float) {
    fontScale = scale
}

// Without dynamic fonts, the size is shifted by fixed steps per font scale category
// and the system font scale is cancelled out.
@Composable
internal fun scale(size: TextUnit): TextUnit =
    if (UIFeatureFlags.dynamicFontEnabled){
        size
    }else {
        // For example, a 16 token with fontScale 1.2 falls in the LARGE band and becomes 18.
        // Exactly 1.3 gives 20, and anything above 1.3 gives 22.
        when {
            fontScale < SMALL.scale -> size.value.minus(2).nonScaledSp()

            fontScale >= SMALL.scale && fontScale < MEDIUM.scale -> size.value.minus(1).nonScaledSp()

            fontScale >= MEDIUM.scale && fontScale < LARGE.scale -> size.value.plus(0).nonScaledSp()

            fontScale >= LARGE.scale && fontScale < XLARGE.scale -> size.value.plus(2).nonScaledSp()

            fontScale == XLARGE.scale -> size.value.plus(4).nonScaledSp()

            else -> size.value.plus(6).nonScaledSp()
        }
    }

@Composable
private fun Float.nonScaledSp() = (this / LocalDensity.current.fontScale).sp
