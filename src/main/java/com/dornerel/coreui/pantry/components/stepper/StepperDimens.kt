/*
 * Maps a stepper size and variant to fixed PDSGlobal dimension tokens, each chosen once in the
 * constructor by an exhaustive when expression. Size decides width, height, padding and gap, while
 * variant decides only the border width.
 */
package com.dornerel.coreui.pantry.components.stepper

import androidx.compose.ui.unit.Dp
import compose.PDSGlobal

/**
 * Helper class that returns [Dp] dimensions based on the [PDSStepperSize] and [PDSStepperVariant].
 */
@Deprecated("Legacy stepper dimens, see com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperDimens")
class StepperDimens(
    size: PDSStepperSize,
    variant: PDSStepperVariant
) {
    val minWidth: Dp = when (size) {
        PDSStepperSize.LARGE -> PDSGlobal.sizeWidth1800
        PDSStepperSize.MEDIUM -> PDSGlobal.sizeWidth1700
        PDSStepperSize.SMALL -> PDSGlobal.sizeWidth1600
    }
    val minHeight: Dp = when (size) {
        PDSStepperSize.LARGE -> PDSGlobal.sizeHeightMinH1000
        PDSStepperSize.MEDIUM -> PDSGlobal.sizeHeightMinH800
        PDSStepperSize.SMALL -> PDSGlobal.sizeHeightMinH600
    }
    /**
     * The border width depends only on the variant: OUTLINED takes borderWidth100 and FILLED takes
     * borderWidth0, whatever the size.
     */
    val borderWidth: Dp = when (variant) {
        PDSStepperVariant.OUTLINED -> PDSGlobal.borderWidth100
        PDSStepperVariant.FILLED -> PDSGlobal.borderWidth0
    }
    /**
     * Vertical padding differs for every size. For example, SMALL uses space50 while LARGE uses
     * space300.
     */
    val topBottomPadding: Dp = when (size) {
        PDSStepperSize.LARGE -> PDSGlobal.space300
        PDSStepperSize.MEDIUM -> PDSGlobal.space200
        PDSStepperSize.SMALL -> PDSGlobal.space50
    }
    val leftRightPadding: Dp = when (size) {
        // LARGE and MEDIUM share the same horizontal padding, and only SMALL gets the narrower
        // space300.
        PDSStepperSize.LARGE, PDSStepperSize.MEDIUM -> PDSGlobal.space500
        PDSStepperSize.SMALL -> PDSGlobal.space300
    }
    /**
     * Like the horizontal padding, the gap is shared by LARGE and MEDIUM and shrinks only for
     * SMALL.
     */
    val gapBetweenSlotsAndLabel: Dp = when (size) {
        PDSStepperSize.LARGE, PDSStepperSize.MEDIUM -> PDSGlobal.space200
        PDSStepperSize.SMALL -> PDSGlobal.space100
    }
}
