/*
 * Renders a sticky card for a product detail screen with an estimated subtotal, a quantity or
 * weight stepper with an add/update button, and a bottom bar. Every composable here reads the same
 * MutableStateFlow of MtoStickyAddCtaState, and the stepper's taps and recompositions pass the
 * local quantity and weight back through MTOStickyAddCtaUiHelper together with that flow. When the
 * state reports out of stock, the subtotal row is dropped and the action group switches to a
 * single button showing the unavailability message. getPDSTopActionData keeps quantity and weight
 * in remembered Compose state keyed on values from the flow, so a new default quantity in the flow
 * restarts the stepper from it.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign

import com.gg.uma.feature.productdetail.model.MtoStickyAddCtaState
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroup
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroupConfiguration
import com.dornerel.coreui.pantry.components.actiongroup.PDSSingleButtonData
import com.dornerel.coreui.pantry.components.actiongroup.PDSStepperAndButtonData
import com.dornerel.coreui.pantry.components.actiongroup.PDSTopAction
import com.dornerel.coreui.pantry.components.actiongroup.PDSTopActionData
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.util.BannerUtils

import compose.PDSGlobal
import compose.PDSTheme

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hands the flow itself, not the collected value, to StepperAndButton so the stepper can pass it
 * on to the helper; the card reads the collected state only to decide whether the subtotal row
 * appears.
 */
@Composable
fun MTOStickyAddCtaComposeView(
    stateFlow: MutableStateFlow<MtoStickyAddCtaState>
) {
    val state by stateFlow.collectAsState()
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .focusable(enabled = true),
        shape = MaterialTheme.shapes.large,
        backgroundColor = PDSTheme.colorBackgroundBaseline,
        border = BorderStroke(
            PDSGlobal.borderWidth100,
            PDSGlobal.colorGeneralGrey30
        ),
        elevation = PDSGlobal.space100,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = PDSGlobal.space400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With the product out of stock the card holds only the unavailability button and the
            // bottom bar.
            if(!state.isOutOfStock()) SubtotalBar(state.getEstimatedPrice())
            StepperAndButton(stateFlow)
            HomeIndicator()
        }
    }
}

/**
 * Places the label and the price at opposite ends of a full-width row with their bottoms aligned;
 * the price string is shown exactly as passed in.
 */
@Composable
fun SubtotalBar(estimatedPrice: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space500),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        PDSText(
            text = buildAnnotatedString { append(stringResource(R.string.estimated_total)) },
            color = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Large
        )
        PDSText(
            text = buildAnnotatedString { append(estimatedPrice) },
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Large,
            weight = TextToken.Weight.Bold,
            textAlign = TextAlign.End
        )
    }
}

/**
 * The click handler is empty, so tapping this button has no effect; it only displays the message.
 */
@Composable
fun UnavailabilityButton(unavailabilityMessage: String) {
    PDSButton(
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        true,
        text = unavailabilityMessage,
        size = PDSButtonSize.LARGE
    )
}



@Composable
fun StepperAndButton(stateFlow: MutableStateFlow<MtoStickyAddCtaState>) {
    // Collects the flow here as well, so this composable recomposes by itself when the state
    // changes.
    val state by stateFlow.collectAsState()
    // Out-of-stock products only show a single unavailability button
    val configuration = remember(state.isOutOfStock()) {
        // The remember key is the out-of-stock flag, so the configuration is rebuilt only when
        // that flag flips, not on every state emission.
        if (state.isOutOfStock()) PDSActionGroupConfiguration.SINGLE_BUTTON
        else PDSActionGroupConfiguration.STEPPER_AND_BUTTON
    }
    PDSActionGroup(
        modifier = Modifier.fillMaxWidth(),
        topAction = {
            if (state.isOutOfStock()) UnavailabilityButton(state.unavailabilityMessage().toString())
            else {
                // This branch runs only when in stock, so configuration is STEPPER_AND_BUTTON and
                // getPDSTopActionData takes its stepper path.
                val config = getPDSTopActionData(
                    stateFlow = stateFlow, configuration
                )
                PDSTopAction(configuration, config, modifier = Modifier.fillMaxWidth())
            }
        },
        configuration = configuration
    )
}

/**
 * Draws one rounded bar sized from dimension resources between small top and bottom paddings; it
 * takes no input.
 */
@Composable
fun HomeIndicator() {
    val indicatorWidth = dimensionResource(R.dimen.width_134)
    val indicatorHeight = dimensionResource(R.dimen.margin_5)

    Row(
        modifier = Modifier
            .padding(top = PDSGlobal.space200, bottom = PDSGlobal.space200),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(
                    width = indicatorWidth,
                    height = indicatorHeight
                )
                .background(
                    color = PDSTheme.colorForegroundNeutralMedium,
                    shape = RoundedCornerShape(PDSGlobal.borderRadius100)
                )
        )
    }
}

@Composable
fun getPDSTopActionData(
    stateFlow: MutableStateFlow<MtoStickyAddCtaState>,
    config: PDSActionGroupConfiguration,
): PDSTopActionData {
    val state by stateFlow.collectAsState()
    // Keyed on defaultStepperQuantity: while that default stays the same, taps on the stepper
    // persist across recompositions; a different default from the flow creates a fresh state
    // starting from it and drops local changes.
    val quantityState =
        remember(state.defaultStepperQuantity) { mutableIntStateOf(state.defaultStepperQuantity) }
    // The key is incrementWeight times the current quantity, so any change of quantity rebuilds
    // the state at that product; for example an increment of 0.25 and a quantity of 3 give 0.75.
    val weightedState = remember(state.incrementWeight * quantityState.intValue) {
        mutableFloatStateOf(state.incrementWeight * quantityState.intValue)
    }

    if (config == PDSActionGroupConfiguration.STEPPER_AND_BUTTON) {
        // Content description for the stepper: the formatted weight when weight mode is on,
        // otherwise the plain count.
        val stepperTypeCd: String =
            if (state.mtoWeightEnable) stringResource(
                id = R.string.quantity_display_weight, weightedState.floatValue
            ) else quantityState.intValue.toString()
        // The visible label uses the weight form only when weight mode is on and the increment is
        // positive; with an increment of 0 it falls back to the count, so it can differ from the
        // content description above.
        val quantityLabel: String =
            if (state.mtoWeightEnable && state.incrementWeight > 0) BannerUtils.getString(
                R.string.coreui_schedule_save_stepper_view_weight, weightedState.floatValue
            ) else BannerUtils.getString(
                R.string.coreui_schedule_save_stepper_view_quantity, quantityState.intValue
            )

        // Runs on each composition of this branch, handing the current quantity and weight to the
        // helper along with the flow.
        MTOStickyAddCtaUiHelper.updateProductState(
            stateFlow,
            quantityState.intValue,
            weightedState.floatValue
        )
        // The disabled flags are the negations of the enabled flags, and each click lambda checks
        // the same flag again before acting.
        val config = PDSStepperAndButtonData(
            stepperVariant = PDSStepperVariant.OUTLINED,
            stepperLabelContentDescription = stepperTypeCd,
            stepperLabel = quantityLabel,
            leadingIconPainter = painterResource(id = R.drawable.ic_coreui_remove),
            trailingIconPainter = painterResource(id = R.drawable.ic_coreui_add),
            leadingContentDescription = BannerUtils.getString(
                R.string.coreui_schedule_save_stepper_view_decrease_quantity,
                state.stepperFor
            ),
            trailingContentDescription = BannerUtils.getString(
                R.string.coreui_schedule_save_stepper_view_increase_quantity,
                state.stepperFor
            ),
            buttonLabel = state.addUpdateBtnLabel,
            leadingButtonDisabled = !state.stepperMinusEnabled,
            trailingButtonDisabled = !state.stepperPlusEnabled,
            onLeadingClick = {
                if (state.stepperMinusEnabled) {
                    // When productModel is null a minus tap does nothing at all, because the
                    // quantity check sits inside this let.
                    state.productModel?.let {
                        MTOStickyAddCtaUiHelper.onLeadingClick(
                            quantityState, weightedState, it, state.pdsStepperType, state
                        )
                        MTOStickyAddCtaUiHelper.verifyAndUpdateQuantityState(
                            stateFlow, quantityState.intValue, weightedState.floatValue
                        )
                    }
                }
            },
            onTrailingClick = {
                if (state.stepperPlusEnabled) {
                    // Unlike the minus path, the quantity check after this let runs even when
                    // productModel is null.
                    state.productModel?.let {
                        MTOStickyAddCtaUiHelper.onTrailingClick(
                            quantityState, weightedState, it, state, state.pdsStepperType
                        )
                    }
                    MTOStickyAddCtaUiHelper.verifyAndUpdateQuantityState(
                        stateFlow, quantityState.intValue, weightedState.floatValue
                    )
                }
            },
            onButtonClick = {
                MTOStickyAddCtaUiHelper.checkForQuantityUpdate(
                    stateFlow, quantityState.intValue, weightedState.floatValue
                )
                if (state.enableAddUpdateCTA) {
                    // checkForQuantityUpdate above runs on every tap; the add-to-cart call follows
                    // only when enableAddUpdateCTA is set and productModel is present, using the
                    // state captured in this composition.
                    state.productModel?.let { product ->
                        MTOStickyAddCtaUiHelper.onAddToCartButtonClick(
                            mtoAddToCartListener = state.mtoAddToCartListener,
                            productModel = product,
                            regularProductModelStateQuantity = quantityState,
                            weightedProductModelState = weightedState,
                            isWeightedProduct = state.mtoWeightEnable,
                            pdsStepperType = state.pdsStepperType,
                            estimatedPrice = state.estimatedPrice.toString()
                        )
                    }
                }
            }
        )
        // Wraps the stepper data as the StepperAndButton variant, matching the configuration the
        // caller passed.
        return PDSTopActionData.StepperAndButton(config)
    } else {
        // Fallback for any other configuration: a single button with the unavailability message
        // and an empty click handler.
        val config = PDSSingleButtonData(
            label = state.unavailabilityMessage,
            onClick = {}
        )
        return PDSTopActionData.SingleButton(config)
    }
}

/**
 * Renders the card from a default-constructed state held in a new flow that nothing else shares.
 */
@Composable
fun PreviewMTOStickyComposeAddCtaView() {
    val flow = MutableStateFlow(MtoStickyAddCtaState())
    MTOStickyAddCtaComposeView(flow)
}
