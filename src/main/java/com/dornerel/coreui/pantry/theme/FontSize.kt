/*
 * Maps each design-token font size to a composable lambda that passes the token through scale().
 * The resulting size therefore depends on the feature flag and the current font scale when it is
 * composed.
 */
package com.dornerel.coreui.pantry.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import compose.PDSGlobal

/**
 * size must be invoked during composition, because scale() reads LocalDensity.
 */
enum class FontSize(val size: @Composable () -> TextUnit) {
    FontSize50({
        scale(PDSGlobal.fontSize50)
    }),
    FontSize100({
        scale(PDSGlobal.fontSize100)
    }),
    FontSize200({
        scale(PDSGlobal.fontSize200)
    }),
    FontSize300({
        scale(PDSGlobal.fontSize300)
    }),
    FontSize400({
        scale(PDSGlobal.fontSize400)
    }),
    FontSize500({
        scale(PDSGlobal.fontSize500)
    }),
    FontSize600({
        scale(PDSGlobal.fontSize600)
    })
}
