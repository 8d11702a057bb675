package com.gg.uma.feature.checkout.compose.orderconfirmation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/*
 * Constraints of the order status progress bar in OrderConfirmDetailsComponent: the step icons sit
 * in one row, centred on the parent, and each connector stretches between the two steps beside it.
 * The bar has three steps, or four when the order is made to order.
 */

internal fun ConstrainScope.firstStepConstraints(connector1: ConstrainedLayoutReference) {
    start.linkTo(parent.start)
    end.linkTo(connector1.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

internal fun ConstrainScope.connector1Constraints(
    step1: ConstrainedLayoutReference,
    step2: ConstrainedLayoutReference
) {
    connectorConstraints(step1, step2)
}

internal fun ConstrainScope.secondStepConstraints(
    connector1: ConstrainedLayoutReference,
    connector2: ConstrainedLayoutReference
) {
    start.linkTo(connector1.end)
    end.linkTo(connector2.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

internal fun ConstrainScope.connector2Constraints(
    step2: ConstrainedLayoutReference,
    step3: ConstrainedLayoutReference
) {
    connectorConstraints(step2, step3)
}

/**
 * The third step ends the bar unless the order is made to order, when the third connector and
 * the fourth step follow it.
 */
internal fun ConstrainScope.thirdStepConstraints(
    connector2: ConstrainedLayoutReference,
    isMto: Boolean,
    connector3: ConstrainedLayoutReference
) {
    start.linkTo(connector2.end)
    if (isMto) {
        end.linkTo(connector3.start)
    } else {
        end.linkTo(parent.end)
    }
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

internal fun ConstrainScope.connector3Constraints(
    step3: ConstrainedLayoutReference,
    step4: ConstrainedLayoutReference
) {
    connectorConstraints(step3, step4)
}

internal fun ConstrainScope.fourthStepConstraints(connector3: ConstrainedLayoutReference) {
    start.linkTo(connector3.end)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

private fun ConstrainScope.connectorConstraints(
    previousStep: ConstrainedLayoutReference,
    nextStep: ConstrainedLayoutReference
) {
    start.linkTo(previousStep.end)
    end.linkTo(nextStep.start)
    top.linkTo(previousStep.top)
    bottom.linkTo(previousStep.bottom)
    width = Dimension.fillToConstraints
}
