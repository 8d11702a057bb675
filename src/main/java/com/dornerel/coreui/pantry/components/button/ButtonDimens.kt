package com.dornerel.coreui.pantry.components.button

import androidx.compose.ui.unit.Dp
import compose.PDSGlobal

/**
 * Calculates and provides design dimensions based on button size and variant
 * for the PDSButton and related composables within the PDS system.
 *
 * @property minWidth The minimum width of the button.
 * @property minHeight The minimum height of the button.
 * @property borderWidth The width of the button's border.
 * @property topBottomPadding The vertical padding.
 * @property leftRightPadding The horizontal padding.
 * @property gapBetweenSlotsAndLabel The gap between the leading/trailing icons and the label.
 * @property iconButtonSize The size of icon buttons, reduced when used with a stepper.
 * @property iconButtonPadding The padding of icon buttons, zero when used with a stepper.
 * @property shadowOffsetX Shadow X offset.
 * @property shadowOffsetY Shadow Y offset.
 * @property shadowBlurRadius Shadow blur radius.
 * @property shadowShapeRadius Shadow shape radius (corner radius).
 */
class ButtonDimens(
    size: PDSButtonSize,
    variant: PDSButtonVariant,
    isUsedWithStepper: Boolean = false,
) {
    val minWidth: Dp
    val minHeight: Dp
    val borderWidth: Dp
    val topBottomPadding: Dp
    val leftRightPadding: Dp
    val gapBetweenSlotsAndLabel: Dp

    val iconButtonSize: Dp
    val iconButtonPadding: Dp
    val shadowOffsetX: Dp
    val shadowOffsetY: Dp
    val shadowBlurRadius: Dp
    val shadowShapeRadius: Dp

    init {
        // These size mappings have no else branch. Adding a PDSButtonSize entry will not compile
        // until every dimension below maps it.
        minWidth = when (size) {
            PDSButtonSize.SMALL -> PDSGlobal.sizeWidthMinW1000
            PDSButtonSize.MEDIUM -> PDSGlobal.sizeWidthMinW1100
            PDSButtonSize.LARGE -> PDSGlobal.sizeWidthMinW1100
        }

        minHeight = when (size) {
            PDSButtonSize.SMALL -> PDSGlobal.sizeHeightMinH600
            PDSButtonSize.MEDIUM -> PDSGlobal.sizeHeightMinH800
            PDSButtonSize.LARGE -> PDSGlobal.sizeHeightMinH1000
        }

        // FILLED and TRANSPARENT get no border, and OUTLINED and SUBTLE get one. The else branch
        // also gives ELEVATED and both inverse variants no border, so a new variant gets none
        // silently.
        borderWidth = when (variant) {
            PDSButtonVariant.FILLED, PDSButtonVariant.TRANSPARENT -> PDSGlobal.borderWidth0
            PDSButtonVariant.OUTLINED, PDSButtonVariant.SUBTLE -> PDSGlobal.borderWidth100
            else -> PDSGlobal.borderWidth0
        }

        topBottomPadding = when (size) {
            PDSButtonSize.SMALL -> PDSGlobal.space50
            PDSButtonSize.MEDIUM -> PDSGlobal.space200
            PDSButtonSize.LARGE -> PDSGlobal.space300
        }

        leftRightPadding = when (size) {
            PDSButtonSize.SMALL -> PDSGlobal.space300
            PDSButtonSize.MEDIUM -> PDSGlobal.space500
            PDSButtonSize.LARGE -> PDSGlobal.space500
        }

        gapBetweenSlotsAndLabel = when (size) {
            PDSButtonSize.SMALL -> PDSGlobal.space100
            PDSButtonSize.MEDIUM -> PDSGlobal.space200
            PDSButtonSize.LARGE -> PDSGlobal.space200
        }

        // A stepper shrinks the icon button, so SMALL drops from sizeWidth600 to sizeWidth200.
        // MEDIUM and LARGE share sizeWidth400.
        iconButtonSize = when (size) {
            PDSButtonSize.SMALL -> if (isUsedWithStepper) PDSGlobal.sizeWidth200 else PDSGlobal.sizeWidth600
            PDSButtonSize.MEDIUM -> if (isUsedWithStepper) PDSGlobal.sizeWidth400 else PDSGlobal.sizeWidth800
            PDSButtonSize.LARGE -> if (isUsedWithStepper) PDSGlobal.sizeWidth400 else PDSGlobal.sizeWidth900
        }

        // Padding is space0 inside a stepper, so the icon fills the reduced size.
        iconButtonPadding = when (size) {
            PDSButtonSize.SMALL, PDSButtonSize.MEDIUM -> if (isUsedWithStepper) PDSGlobal.space0 else PDSGlobal.space200
            PDSButtonSize.LARGE -> if (isUsedWithStepper) PDSGlobal.space0 else PDSGlobal.space300
        }


        // These shadow tokens are wrapped in Dp(...), so they are raw numbers. Every size and
        // variant gets the same shadow.
        shadowOffsetX = Dp(PDSGlobal.shadowLowestBottomX)
        shadowOffsetY = Dp(PDSGlobal.shadowLowestBottomY)
        shadowBlurRadius = Dp(PDSGlobal.shadowLowestBottomBlur)
        shadowShapeRadius = PDSGlobal.borderRadius1000
    }
}
