/*
 * Renders the quantity control for a smart-basket product row. When the row is checked,
 * SmartBasketStepper builds an add-to-cart model and passes its quantity and weight states to
 * AEMSmartBasketAddToCart. AEMSmartBasketAddToCart picks a stepper configuration and a stepper
 * composable from the product's stepper type, and each stepper click is written back into the
 * ProductModel and reported upward. When the row is unchecked, a static numeric-only PDSStepper
 * shows a text label instead. The showNumericOnly state is shared by the configuration chooser,
 * the collapse timer and the child steppers.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.layoutId

import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.ui.compose.productcard.stepper.v2.CustomiseStepperV2
import com.gg.uma.ui.compose.productcard.stepper.v2.DisabledStepper
import com.gg.uma.ui.compose.productcard.stepper.v2.NonCustomiseMtoCartMultiLineItemStepperV2
import com.gg.uma.ui.compose.productcard.stepper.v2.NonCustomiseMtoProductStepper
import com.gg.uma.ui.compose.productcard.stepper.v2.NonWeightedProductStepper
import com.gg.uma.ui.compose.productcard.stepper.v2.WeightedProductStepper
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModelDataMapper
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepper
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperSize
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage

import compose.PDSGlobal

import kotlinx.coroutines.delay

@Composable
fun SmartBasketStepper(product: ProductModel,
                       position: Int,
                       onClick: (SmartBasketClickType,product: ProductModel,Int) -> Unit,
                       isChecked: Boolean,
                       updateCheckedState: (Boolean) -> Unit) {
    // Holds the unavailability text from the first composition. It is a var because non-disabled
    // types overwrite it below with a quantity or weight label, and that overwrite is redone on
    // every recomposition.
    var message = remember { product.getUnavailabilityMessage(false) }

    // Recomputed on every recomposition. At this point message still holds the unavailability
    // text, not the label built below.
    val stepperType = with(ProductCardItemWrapper) { product.updatePDSStepperType(message) }
    val initialQty = remember { product.qty }
    // initialQty is remembered with no key, so it never changes after the first composition. As a
    // result this keyed remember keeps the same qtyState, seeded from product.qtyState rather than
    // product.qty.
    val qtyState = remember(initialQty) { mutableIntStateOf(product.qtyState) }
    val initialWeight = product.selectedWeightState
    // initialWeight is not remembered, so weightState is created afresh whenever the product's
    // selectedWeightState changes between recompositions.
    val weightState = remember(initialWeight) { mutableDoubleStateOf(product.selectedWeightState.toDouble()) }
    val showNumericOnly = remember { mutableStateOf(true) }
    if (stepperType != PDSStepperType.DISABLED) {
        // Builds the static label. A weighted product with selectedWeight 1.5 reads "1.5 lb" when
        // the select-weight view applies and "1.5 ea" otherwise; a regular product with qty 3
        // reads "3". A disabled product keeps the unavailability text.
        message = (if (stepperType == PDSStepperType.WEIGHTED) {
            (product.selectedWeight.toString() + " " + if (ProductCardItemWrapper.isToShowSelectWeightView(product)) "lb" else "ea")
        } else {
            product.qty
        }).toString()
    }
    // A checked row gets the interactive stepper; an unchecked row gets the read-only label.
    if(isChecked){
        val addCtaUiModel = with(ProductCardUiModelDataMapper) { product.getAddCtaUiModel(position) }
        val modifier = Modifier
            .zIndex(21.0f)
            .focusable(true)
            .layoutId("ADD_TO_CART_V2_LAYOUT_ID")
            .padding(top = 0.dp, end = PDSGlobal.space100, start = 0.dp, bottom = 0.dp)
        // Passing true for isFromSmartBasket makes the callee raise any quantity below 1 to 1
        // before it chooses a configuration.
        AEMSmartBasketAddToCart(
            modifier,
            PDSStepperVariant.OUTLINED,
            PDSStepperSize.SMALL,
            addCtaUiModel,
            qtyState,
            weightState,
            showNumericOnly,
            true,
            { clickType: ClickType, addCtaUiModel: AddCtaUiModel, qty: Int, weight: Double ->
                product.qty = qty
                // The quantity is stored on the product before the checked state changes, so the
                // caller sees the new qty. A qty of 0 unchecks the row, and any qty of 1 or more
                // keeps it checked.
                if(qty < 1) updateCheckedState(false) else updateCheckedState(true)
                product.selectedWeight = weight.toFloat()
                // The caller receives the same product instance that was just mutated, not a copy.
                onClick(SmartBasketClickType.STEPPER_CLICKED, product, position)
            })
    }else {
        // Has no click handler, so an unchecked row only displays message.
        PDSStepper(
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    end = PDSGlobal.space200,
                    start = 0.dp,
                    bottom = 0.dp
                ),
            variant = PDSStepperVariant.OUTLINED,
            size = PDSStepperSize.SMALL,
            configuration = PDSStepperConfiguration.NUMERIC_ONLY,
            label = { colors, dimens ->
                PDSStepperLabel(text = message, Modifier, colors, dimens)
            }
        )
    }
}

/**
 * Chooses how a product's add-to-cart stepper is shown and which stepper composable draws it.
 * Quantity, weight and showNumericOnly are caller-owned states that this function and the children
 * both read and write.
 */
@Composable
fun AEMSmartBasketAddToCart(
    modifier: Modifier = Modifier,
    variant: PDSStepperVariant = PDSStepperVariant.FILLED,
    size: PDSStepperSize = PDSStepperSize.SMALL,
    addCtaUiModel: AddCtaUiModel,
    qtyState: MutableIntState,
    weightState: MutableDoubleState,
    showNumericOnly: MutableState<Boolean>,
    isFromSmartBasket: Boolean = false,
    onClick: (ClickType, AddCtaUiModel, Int, Double) -> Unit,
) {

    // A missing stepper type is treated as REGULAR, missing flags as false, and a missing message
    // as empty text.
    val stepperType = addCtaUiModel.pdsStepperType ?: PDSStepperType.REGULAR
    val unavailabilityMessage =
        addCtaUiModel.unavailabilityMessage ?: ""
    val isMonUomMto = addCtaUiModel.isMadeToOrderProduct ?: false
    val isCustomiseProduct = addCtaUiModel.isMtoCustomizeProduct ?: false
    // This writes into the caller's state during composition. In smart-basket mode a quantity of 0
    // becomes 1, so the LEADING_ICON branch below is reachable only when isFromSmartBasket is
    // false.
    if (qtyState.intValue < 1 && isFromSmartBasket) {
        qtyState.intValue = 1
        showNumericOnly.value = true
    }
    // The first matching branch wins, and each branch also rewrites showNumericOnly. For example,
    // REGULAR with qty 2 and showNumericOnly false gives STEPPER, while WEIGHTED with weight 0.0
    // gives LABEL_ONLY. Any type other than REGULAR or WEIGHTED falls to STEPPER.
    val pdsStepperConfiguration = when {
        qtyState.intValue == 0 && stepperType == PDSStepperType.REGULAR -> {
            showNumericOnly.value = false
            PDSStepperConfiguration.LEADING_ICON
        }
        weightState.doubleValue == 0.0 && stepperType == PDSStepperType.WEIGHTED -> {
            showNumericOnly.value = false
            PDSStepperConfiguration.LABEL_ONLY
        }
        showNumericOnly.value && stepperType == PDSStepperType.REGULAR -> {
            showNumericOnly.value = true
            PDSStepperConfiguration.NUMERIC_ONLY
        }
        showNumericOnly.value && stepperType == PDSStepperType.WEIGHTED -> {
            showNumericOnly.value = true
            PDSStepperConfiguration.LABEL_ONLY
        }
        else -> {
            showNumericOnly.value = false
            PDSStepperConfiguration.STEPPER
        }
    }
    // Collapse an expanded stepper back to the numeric display after a delay
    LaunchedEffect(pdsStepperConfiguration) {
        // A change of configuration cancels the pending wait and starts a new one. Setting
        // showNumericOnly to true recomposes an expanded stepper into NUMERIC_ONLY for REGULAR or
        // LABEL_ONLY for WEIGHTED.
        delay(5000L)
        if (pdsStepperConfiguration == PDSStepperConfiguration.STEPPER) {
            showNumericOnly.value = true
        }
    }
    // The same modifier is applied to this Box and again to whichever child stepper is drawn.
    Box(modifier = modifier, contentAlignment = Alignment.TopEnd) {
        when (stepperType) {
            PDSStepperType.REGULAR -> {
                // Made-to-order products that are not customisable use their own stepper; every
                // other regular product uses the standard quantity stepper.
                if (isMonUomMto && !isCustomiseProduct) {
                    NonCustomiseMtoProductStepper(
                        modifier = modifier,
                        variant = variant,
                        internalConfig = pdsStepperConfiguration,
                        qtyState = qtyState,
                        showNumericOnly = showNumericOnly,
                        addCtaUiModel = addCtaUiModel,
                        size = size,
                        onClick = onClick
                    )
                } else {
                    NonWeightedProductStepper(
                        modifier = modifier,
                        variant = variant,
                        internalConfig = pdsStepperConfiguration,
                        qtyState = qtyState,
                        showNumericOnly = showNumericOnly,
                        addCtaUiModel = addCtaUiModel,
                        size = size,
                        onClick = onClick
                    )
                }
            }
            PDSStepperType.WEIGHTED -> {
                WeightedProductStepper(
                    modifier = modifier,
                    variant = variant,
                    size = size,
                    internalConfig = pdsStepperConfiguration,
                    weightState = weightState,
                    showNumericOnly = showNumericOnly,
                    addCtaUiModel = addCtaUiModel,
                    onClick = onClick
                )
            }
            // Shows the unavailability message, which may be empty when the model has none.
            PDSStepperType.DISABLED -> {
                DisabledStepper(modifier = modifier, unavailable = unavailabilityMessage)
            }
            // Unlike the branches above, this child receives neither the computed configuration
            // nor the quantity or weight state.
            PDSStepperType.CUSTOMIZABLE -> {
                CustomiseStepperV2(
                    modifier = modifier,
                    addCtaUiModel = addCtaUiModel,
                    onClick = onClick
                )
            }
            // Both multiline types share one stepper, which is told which of the two it is
            // showing. Any stepper type not listed here draws nothing inside the Box.
            PDSStepperType.REGULAR_CART_MULTILINE, PDSStepperType.WEIGHTED_MULTILINE_PRODUCT ->{
                NonCustomiseMtoCartMultiLineItemStepperV2(
                    modifier = modifier,
                    addCtaUiModel = addCtaUiModel,
                    pdsStepperType = stepperType,
                    onClick = onClick
                )
            }
            else -> Unit
        }
    }
}
