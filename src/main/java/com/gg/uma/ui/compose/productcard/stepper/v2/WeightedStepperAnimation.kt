/*
 * Draws the weighted stepper's label from a double weight state. Once the weight is positive, the
 * label shows it followed by its price unit; otherwise it shows a select-weight prompt. This
 * semantics node merges its descendants, so the label's own semantics are folded into it for tests
 * and accessibility.
 */
package com.gg.uma.ui.compose.productcard.stepper.v2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperColors
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperDimens
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel
import com.dornerel.mcommerce.android.R

@Composable
internal fun AnimatedVisibilityScope.WeightedStepperAnimation(
    weightState: MutableDoubleState,
    description: String,
    priceUnit: String,
    colors: PDSStepperColors,
    dimens: PDSStepperDimens,
) {
    val modifier = Modifier
        .semantics(mergeDescendants = true) {
            // The check uses exact equality with 0.0, so only zero yields "SelectWeight". Any
            // other value, including a negative one, is tagged "QuantityEditText".
            testTag = if (weightState.doubleValue == 0.0) "SelectWeight" else "QuantityEditText"
            contentDescription = description
        }

    val testString: String = when {
        // Formatting uses Double.toString, so 1.5 with unit "lb" gives "1.5 lb" and 2.0 gives "2.0
        // lb".
        weightState.doubleValue > 0.0 -> "${weightState.doubleValue} $priceUnit"
        else -> stringResource(R.string.select_wt)
    }


    PDSStepperLabel(
        testString,
        modifier = modifier,
        stepperColors = colors,
        stepperDimens = dimens,
    )
}
