/*
 * Turns a stepper's size, configuration, variant and full-width flag into fixed design-token
 * dimensions, all resolved once when the object is built. Each property is a when over the enums.
 * Blocks that list every constant fail to compile when a constant is added, while blocks with an
 * else branch quietly give new constants the default token.
 */
package com.dornerel.coreui.pantry.components.stepper.v2

import androidx.compose.ui.unit.dp
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * The internal constructor limits creation to this module. Every property is a val computed at
 * construction, so a change of size, configuration, variant or fullWidth needs a new instance.
 */
class PDSStepperDimens internal constructor(
    size: PDSStepperSize,
    configuration: PDSStepperConfiguration,
    variant: PDSStepperVariant,
    fullWidth: Boolean = false,
) {
    /**
     * LARGE and MEDIUM share the same width token; only SMALL uses a smaller one.
     */
    val minWidth = when (size) {
        PDSStepperSize.LARGE -> PDSGlobal.sizeWidth1700
        PDSStepperSize.MEDIUM -> PDSGlobal.sizeWidth1700
        PDSStepperSize.SMALL -> PDSGlobal.sizeWidth1600
    }

    val minHeight = when (size) {
        PDSStepperSize.LARGE -> PDSGlobal.sizeHeightMinH1000
        PDSStepperSize.MEDIUM -> PDSGlobal.sizeHeightMinH800
        PDSStepperSize.SMALL -> PDSGlobal.sizeHeightMinH600
    }

    /**
     * Only OUTLINED gets a nonzero border; FILLED and any variant added later fall into the else
     * branch with borderWidth0.
     */
    val borderWidth = when (variant) {
        PDSStepperVariant.OUTLINED -> PDSGlobal.borderWidth100
        else -> PDSGlobal.borderWidth0
    }

    /**
     * NUMERIC_ONLY and LABEL_ONLY get space0 at every size, so only STEPPER and LEADING_ICON
     * reserve slot width.
     */
    val leadingOrTrailingSlotWidth = when (size) {
        PDSStepperSize.LARGE -> when (configuration) {
            // fullWidth is read only here. A LARGE STEPPER uses MinW700 when fullWidth is true and
            // MinW600 otherwise, while a MEDIUM STEPPER always uses MinW700.
            PDSStepperConfiguration.STEPPER -> if (fullWidth) PDSGlobal.sizeWidthMinW700 else PDSGlobal.sizeWidthMinW600
            PDSStepperConfiguration.LEADING_ICON -> PDSGlobal.sizeWidthMinW600
            PDSStepperConfiguration.NUMERIC_ONLY, PDSStepperConfiguration.LABEL_ONLY -> PDSGlobal.space0
        }

        PDSStepperSize.MEDIUM -> when (configuration) {
            PDSStepperConfiguration.STEPPER -> PDSGlobal.sizeWidthMinW700
            PDSStepperConfiguration.LEADING_ICON -> PDSGlobal.sizeWidthMinW500
            PDSStepperConfiguration.NUMERIC_ONLY, PDSStepperConfiguration.LABEL_ONLY -> PDSGlobal.space0
        }

        PDSStepperSize.SMALL -> when (configuration) {
            PDSStepperConfiguration.STEPPER -> PDSGlobal.sizeWidthMinW400
            PDSStepperConfiguration.LEADING_ICON -> PDSGlobal.sizeWidthMinW100
            PDSStepperConfiguration.NUMERIC_ONLY, PDSStepperConfiguration.LABEL_ONLY -> PDSGlobal.space0
        }
    }

    /**
     * STEPPER and NUMERIC_ONLY have no left padding at any size. LABEL_ONLY steps down 600, 400,
     * 200 from LARGE to SMALL, but LEADING_ICON is 300 for both LARGE and SMALL and 200 for
     * MEDIUM.
     */
    val leftPadding = when (size) {
        PDSStepperSize.LARGE -> when (configuration) {
            PDSStepperConfiguration.STEPPER, PDSStepperConfiguration.NUMERIC_ONLY -> PDSGlobal.space0
            PDSStepperConfiguration.LEADING_ICON -> PDSGlobal.space300
            PDSStepperConfiguration.LABEL_ONLY -> PDSGlobal.space600
        }

        PDSStepperSize.MEDIUM -> when (configuration) {
            PDSStepperConfiguration.STEPPER, PDSStepperConfiguration.NUMERIC_ONLY -> PDSGlobal.space0
            PDSStepperConfiguration.LEADING_ICON -> PDSGlobal.space200
            PDSStepperConfiguration.LABEL_ONLY -> PDSGlobal.space400
        }

        PDSStepperSize.SMALL -> when (configuration) {
            PDSStepperConfiguration.STEPPER, PDSStepperConfiguration.NUMERIC_ONLY -> PDSGlobal.space0
            PDSStepperConfiguration.LEADING_ICON -> PDSGlobal.space300
            PDSStepperConfiguration.LABEL_ONLY -> PDSGlobal.space200
        }
    }

    /**
     * LABEL_ONLY has equal left and right padding at each size. LEADING_ICON has more on the
     * right, for example LARGE uses space300 on the left and space600 on the right.
     */
    val rightPadding = when (size) {
        PDSStepperSize.LARGE -> when (configuration) {
            PDSStepperConfiguration.STEPPER, PDSStepperConfiguration.NUMERIC_ONLY -> PDSGlobal.space0
            PDSStepperConfiguration.LEADING_ICON, PDSStepperConfiguration.LABEL_ONLY -> PDSGlobal.space600
        }

        PDSStepperSize.MEDIUM -> when (configuration) {
            PDSStepperConfiguration.STEPPER, PDSStepperConfiguration.NUMERIC_ONLY -> PDSGlobal.space0
            PDSStepperConfiguration.LEADING_ICON, PDSStepperConfiguration.LABEL_ONLY -> PDSGlobal.space400
        }

        PDSStepperSize.SMALL -> when (configuration) {
            PDSStepperConfiguration.STEPPER, PDSStepperConfiguration.NUMERIC_ONLY -> PDSGlobal.space0
            PDSStepperConfiguration.LEADING_ICON -> PDSGlobal.space400
            PDSStepperConfiguration.LABEL_ONLY -> PDSGlobal.space200
        }
    }

    /**
     * Only SMALL drops to Medium text; every other size, including any added later, uses Large.
     */
    val labelFontSize = when (size) {
        PDSStepperSize.SMALL -> TextToken.Size.Medium
        else -> TextToken.Size.Large
    }

    val iconSize = when (size) {
        PDSStepperSize.SMALL -> PDSGlobal.sizeWidth200
        else -> PDSGlobal.sizeWidth400
    }

    val textFieldBorderRadius = when (size) {
        PDSStepperSize.SMALL -> PDSGlobal.borderRadius100
        else -> PDSGlobal.borderRadius200
    }

    /**
     * MEDIUM and SMALL share MinW300, so only LARGE widens the text field.
     */
    val textFieldMinWidth = when (size) {
        PDSStepperSize.LARGE -> PDSGlobal.sizeWidthMinW700
        PDSStepperSize.MEDIUM -> PDSGlobal.sizeWidthMinW300
        PDSStepperSize.SMALL -> PDSGlobal.sizeWidthMinW300
    }

    val textFieldMinHeight = when (size) {
        PDSStepperSize.LARGE -> PDSGlobal.sizeHeightMinH800
        PDSStepperSize.MEDIUM -> PDSGlobal.sizeHeightMinH600
        PDSStepperSize.SMALL -> PDSGlobal.sizeHeightMinH400
    }

    /**
     * The shadow tokens are plain numbers turned into dp here, and unlike the other fields they do
     * not depend on any constructor argument.
     */
    val shadowOffsetX = PDSGlobal.shadowLowestBottomX.dp
    val shadowOffsetY = PDSGlobal.shadowLowestBottomY.dp
    val shadowBlurRadius = PDSGlobal.shadowLowestBottomBlur.dp
    val shadowShapeRadius = PDSGlobal.borderRadius1000
}
