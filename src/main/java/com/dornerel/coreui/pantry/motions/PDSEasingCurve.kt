/*
 * Holds three cubic Bezier easing curves, each built once from four PDSGlobal control-point tokens
 * and exposed as a CubicBezierEasing through the easing property.
 */
package com.dornerel.coreui.pantry.motions

import androidx.compose.animation.core.CubicBezierEasing

import compose.PDSGlobal

/**
 * Defines cubic Bezier easing curves for animations.
 */
enum class PDSEasingCurve(val easing: CubicBezierEasing) {
    /**
     * Arguments follow CubicBezierEasing order: x and y of the first control point, then x and y
     * of the second; the curve's endpoints stay fixed at (0,0) and (1,1).
     */
    STANDARD(
        CubicBezierEasing(
            PDSGlobal.animationEasingStandardP1X,
            PDSGlobal.animationEasingStandardP1Y,
            PDSGlobal.animationEasingStandardP2X,
            PDSGlobal.animationEasingStandardP2Y
        )
    ),
    ACCELERATE(
        CubicBezierEasing(
            PDSGlobal.animationEasingAccelerateP1X,
            PDSGlobal.animationEasingAccelerateP1Y,
            PDSGlobal.animationEasingAccelerateP2X,
            PDSGlobal.animationEasingAccelerateP2Y
        )
    ),
    DECELERATE(
        CubicBezierEasing(
            PDSGlobal.animationEasingDecelerateP1X,
            PDSGlobal.animationEasingDecelerateP1Y,
            PDSGlobal.animationEasingDecelerateP2X,
            PDSGlobal.animationEasingDecelerateP2Y
        )
    )
}
