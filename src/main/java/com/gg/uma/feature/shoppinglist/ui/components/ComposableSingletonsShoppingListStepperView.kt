/*
 * Supplies two composable lambdas that each render an outlined plus icon through PDSStepperIcon.
 * Both take the stepper's colors and dimensions as parameters instead of capturing them. As a
 * result, one object-held instance can serve every stepper that passes in its own styling.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R as AndztpR
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperColors
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperDimens
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperIcon
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.mcommerce.android.R as McommerceR

object `ComposableSingletons$ShoppingListStepperViewKt` {
    /**
     * Forwards the caller's colors and dimens unchanged; only the OUTLINED variant and the
     * localized plus description are fixed here.
     */
    internal val lambda_1: @Composable (PDSStepperColors, PDSStepperDimens) -> Unit = { stepperColors, stepperDimens ->
        PDSStepperIcon(
            painter = painterResource(id = AndztpR.drawable.plus_outlined_16),
            colors = stepperColors,
            dimensions = stepperDimens,
            variant = PDSStepperVariant.OUTLINED,
            contentDescription = stringResource(id = McommerceR.string.plus)
        )
    }

    /**
     * Its body is identical to lambda_1, but as a separate field it is a distinct instance, even
     * though it draws the same plus button.
     */
    internal val lambda_2: @Composable (PDSStepperColors, PDSStepperDimens) -> Unit = { stepperColors, stepperDimens ->
        PDSStepperIcon(
            painter = painterResource(id = AndztpR.drawable.plus_outlined_16),
            colors = stepperColors,
            dimensions = stepperDimens,
            variant = PDSStepperVariant.OUTLINED,
            contentDescription = stringResource(id = McommerceR.string.plus)
        )
    }
}
