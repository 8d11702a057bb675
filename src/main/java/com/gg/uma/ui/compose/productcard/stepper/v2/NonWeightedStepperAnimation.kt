/*
 * Builds the quantity label for a non-weighted stepper from an integer state. The same value picks
 * both the visible text and the test tag. Because it is an AnimatedVisibilityScope extension, it
 * can only be called inside such a scope, though it uses none of the scope's members.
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
internal fun AnimatedVisibilityScope.NonWeightedStepperAnimation(
    qtyState: MutableIntState,
    description: String,
    colors: PDSStepperColors,
    dimens: PDSStepperDimens,
) {
    // mergeDescendants = false keeps this node's semantics separate from its children's, unlike in
    // WeightedStepperAnimation.
    val modifier = Modifier
        .semantics(mergeDescendants = false) {
            testTag = if (qtyState.intValue == 0) {
                "AddToCart"
            } else {
                "QuantityEditText"
            }
            contentDescription = description
        }

    val testString: String = when {
        // Zero and negative values fall through to the add string, while 12 becomes "12".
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
