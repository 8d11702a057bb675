/*
 * Defines two composable lambdas that share the signature (PDSStepperColors, PDSStepperDimens) ->
 * Unit. Either can be passed wherever that slot type is expected, and it draws with the colors and
 * dimens it is given rather than its own. Neither keeps state, and each resolves its resource
 * during composition.
 */
package com.gg.uma.ui.compose.productcard.stepper.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperColors
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperDimens
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperIcon
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.mcommerce.android.R as AndroidR

/**
 * Reads the customize button text on every composition, so it follows the current locale and
 * configuration. It then shows that text as a stepper label.
 */
val lambda1: @Composable (PDSStepperColors, PDSStepperDimens) -> Unit =
    { colors, dimens ->
        val testString: String = stringResource(AndroidR.string.mto_customize_button_text)

        PDSStepperLabel(
            testString,
            stepperColors = colors,
            stepperDimens = dimens,
        )
    }

/**
 * Draws the plus icon in the FILLED variant, tagged "PlusButton" for UI tests. painterResource has
 * to run here, inside composition.
 */
val lambda2: @Composable (PDSStepperColors, PDSStepperDimens) -> Unit =
    { colors, dimens ->

        val modifier = Modifier.testTag("PlusButton")
        val iconRes: Int = R.drawable.plus_outlined_16
        val variant: PDSStepperVariant = PDSStepperVariant.FILLED
        val contentDescription: String = ""

        val icon =  painterResource(iconRes)
        PDSStepperIcon(
            icon,
            modifier,
            colors,
            dimens,
            variant,
            contentDescription = contentDescription,
        )

    }
