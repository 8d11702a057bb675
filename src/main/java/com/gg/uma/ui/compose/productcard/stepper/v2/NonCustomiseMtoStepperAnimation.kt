/*
 * Draws the stepper's centre label for a non-customisable MTO item from an integer quantity state.
 * The label shows the count when it is above zero and the localised add text otherwise. The state
 * is read during composition, so a change to it recomposes both the label and its semantics.
 */
package com.gg.uma.ui.compose.productcard.stepper.v2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperColors
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperDimens
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel

@Composable
internal fun AnimatedVisibilityScope.NonCustomiseMtoStepperAnimation(
    qtyState: MutableIntState,
    description: String,
    colors: PDSStepperColors,
    dimens: PDSStepperDimens,
) {
    val modifier = Modifier
        .semantics(mergeDescendants = false) {
            // Only a count of exactly zero gives "AddToCart". A negative count gets
            // "QuantityEditText", while the label below still shows the add text.
            testTag = if (qtyState.intValue == 0) {
                "AddToCart"
            } else {
                "QuantityEditText"
            }
            contentDescription = description
        }

    val testString: String = when {
        // For example, a quantity of 3 shows "3".
        qtyState.intValue > 0 -> qtyState.intValue.toString()
        else -> stringResource(R.string.add)
    }

    PDSStepperLabel(
        testString,
        modifier = modifier,
        stepperColors = colors,
        stepperDimens = dimens,
    )
}
