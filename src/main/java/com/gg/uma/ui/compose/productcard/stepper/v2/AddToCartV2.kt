/*
 * Draws the add-to-cart stepper on a product card and turns each tap into a ClickType callback
 * with the new quantity or weight. AddToCartV2 picks a PDSStepperConfiguration from the stepper
 * type, the current quantity or weight, and the shared showNumericOnly flag. It then hands that
 * configuration to one of several stepper composables. The regular, made-to-order and weighted
 * steppers change the caller's MutableIntState or MutableDoubleState in place before calling
 * onClick, so the card redraws from the new value. showNumericOnly is shared by the caller,
 * AddToCartV2 and the child steppers: a full stepper collapses after a timed delay, and a tap on
 * the collapsed stepper expands it again.
 */
package com.gg.uma.ui.compose.productcard.stepper.v2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.productdetail.ui.MtoDismissibleUi
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.stepper.StepperAnimation
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepper
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperIcon
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperSize
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.mcommerce.android.R as AppR
import compose.PDSGlobal
import kotlinx.coroutines.delay

/**
 * Entry point for the card's add button. The caller owns qtyState, weightState and
 * showNumericOnly, and this function writes to showNumericOnly while it composes, so the same
 * state objects must be passed on every composition. onClick receives the click type, the model
 * and the quantity and weight that result, which are the defaults 0 and 0.0 when the tap does not
 * change them.
 */
@Suppress("SpreadOperator", "MagicNumber")
@Composable
fun AddToCartV2(
    modifier: Modifier = Modifier,
    variant: PDSStepperVariant = PDSStepperVariant.FILLED,
    size: PDSStepperSize = PDSStepperSize.SMALL,
    addCtaUiModel: AddCtaUiModel,
    qtyState: MutableIntState,
    weightState: MutableDoubleState,
    showNumericOnly: MutableState<Boolean>,
    onClick: (clickType: ClickType, model: AddCtaUiModel, quantity: Int, weight: Double) -> Unit
) {
    // A null stepper type falls back to REGULAR, and the null flags below fall back to false, so a
    // sparse model still draws a regular stepper.
    val pdsStepperType = addCtaUiModel.pdsStepperType ?: PDSStepperType.REGULAR
    val unavailabilityMsg = addCtaUiModel.unavailabilityMessage.orEmpty()
    val isMtoProduct = addCtaUiModel.isMadeToOrderProduct ?: false
    val isCustomizeProduct = addCtaUiModel.isMtoCustomizeProduct ?: false

    // Branch order matters: the two "nothing selected" cases come first and reset showNumericOnly
    // to false, so an item with quantity 0 or weight 0.0 is never shown collapsed. Example: a
    // regular item at quantity 0 gets LEADING_ICON. After the first add it is at 1 with the flag
    // false, so it falls through to STEPPER. Once the delay sets the flag, the next composition
    // matches the third branch and gives NUMERIC_ONLY. Types other than REGULAR and WEIGHTED
    // always reach the else branch.
    val internalConfig = when {
        // Regular product that is not in the cart yet
        qtyState.intValue == DEFAULT_QUANTITY && pdsStepperType == PDSStepperType.REGULAR -> {
            showNumericOnly.value = false
            PDSStepperConfiguration.LEADING_ICON
        }

        // Weighted product (drives LABEL_ONLY when the weight is not selected)
        weightState.doubleValue == DEFAULT_WEIGHT.toDouble() &&
            pdsStepperType == PDSStepperType.WEIGHTED -> {
            showNumericOnly.value = false
            PDSStepperConfiguration.LABEL_ONLY
        }

        // Reached only when the quantity is above 0, so a collapsed regular stepper shows the
        // number alone.
        showNumericOnly.value && pdsStepperType == PDSStepperType.REGULAR -> {
            showNumericOnly.value = true
            PDSStepperConfiguration.NUMERIC_ONLY
        }

        // A weighted stepper with a selected weight collapses to LABEL_ONLY rather than
        // NUMERIC_ONLY.
        showNumericOnly.value && pdsStepperType == PDSStepperType.WEIGHTED -> {
            showNumericOnly.value = true
            PDSStepperConfiguration.LABEL_ONLY
        }

        else -> {
            // The full stepper with minus and plus buttons. The flag is cleared here so the
            // collapse timer starts from the expanded state.
            showNumericOnly.value = false
            PDSStepperConfiguration.STEPPER
        }
    }

    // Collapse the full stepper to its numeric-only form after a delay
    LaunchedEffect(internalConfig) {
        // The effect is keyed on the configuration, so it restarts only when the configuration
        // changes. Taps that keep it at STEPPER do not reset the timer, and the collapse happens
        // 5000 ms after the stepper first expanded.
        delay(STEPPER_CONFIG_TRANSITION_DELAY)
        // The configuration is re-checked after the wait because the effect is also started for
        // LEADING_ICON, LABEL_ONLY and NUMERIC_ONLY, and those must not set the flag.
        if (internalConfig == PDSStepperConfiguration.STEPPER) {
            showNumericOnly.value = true
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopEnd) {
        when (pdsStepperType) {
            PDSStepperType.REGULAR ->
                if (isMtoProduct && !isCustomizeProduct) {
                    // A made-to-order item that cannot be customized uses the MTO stepper, which
                    // checks cart eligibility and the MTO limit. Customizable MTO items and
                    // ordinary items use NonWeightedProductStepper.
                    NonCustomiseMtoProductStepper(
                        modifier = modifier,
                        variant = variant,
                        size = size,
                        internalConfig = internalConfig,
                        qtyState,
                        showNumericOnly,
                        addCtaUiModel = addCtaUiModel,
                        onClick = onClick
                    )
                } else {
                    NonWeightedProductStepper(
                        modifier = modifier,
                        variant = variant,
                        size = size,
                        internalConfig = internalConfig,
                        qtyState,
                        showNumericOnly,
                        addCtaUiModel = addCtaUiModel,
                        onClick = onClick
                    )
                }
            // Weighted items share weightState instead of qtyState.
            PDSStepperType.WEIGHTED ->
                WeightedProductStepper(
                    modifier = modifier,
                    variant = variant,
                    size = size,
                    internalConfig = internalConfig,
                    weightState,
                    showNumericOnly,
                    addCtaUiModel = addCtaUiModel,
                    onClick = onClick
                )
            // Customizable items show only a label and never read or write the quantity or weight
            // state.
            PDSStepperType.CUSTOMIZABLE ->
                CustomiseStepperV2(
                    modifier = modifier,
                    addCtaUiModel,
                    onClick
                )
            PDSStepperType.DISABLED ->
                if (!ProductCardItemWrapper.checkISMProductCardType()) {
                    // Nothing is drawn for a disabled item when checkISMProductCardType returns
                    // true.
                    DisabledStepper(modifier, unavailabilityMsg)
                }
            // Both multiline types share one stepper, which branches on pdsStepperType for its
            // icon, label and click type.
            PDSStepperType.REGULAR_CART_MULTILINE,
            PDSStepperType.WEIGHTED_MULTILINE_PRODUCT ->
                NonCustomiseMtoCartMultiLineItemStepperV2(
                    modifier = modifier,
                    addCtaUiModel,
                    pdsStepperType = pdsStepperType,
                    onClick
                )
            else -> Unit
        }
    }
}

/**
 * MTO variant of the regular quantity stepper. It differs from NonWeightedProductStepper in three
 * ways. The first add needs productIsEligibleToAddInMTOCart to be true, or an item-limit toast is
 * shown. Increments also need checkMtoLimit to pass. A plus tap sets addButtonClick to true.
 */
@Composable
fun NonCustomiseMtoProductStepper(
    modifier: Modifier = Modifier,
    variant: PDSStepperVariant = PDSStepperVariant.FILLED,
    size: PDSStepperSize = PDSStepperSize.SMALL,
    internalConfig: PDSStepperConfiguration,
    qtyState: MutableIntState,
    showNumericOnly: MutableState<Boolean>,
    addCtaUiModel: AddCtaUiModel,
    onClick: (clickType: ClickType, model: AddCtaUiModel, quantity: Int, weight: Double) -> Unit
) {
    // The host view is captured during composition because the toast call in the click handler
    // needs a View, and a click lambda cannot read composition locals.
    val view = LocalView.current
    val description = addCtaUiModel.description.orEmpty()
    val maxQty = addCtaUiModel.maxQty
    PDSStepper(
        modifier = modifier,
        size = size,
        variant = variant,
        configuration = internalConfig,
        leading = if (!showNumericOnly.value) {
            { colors, dimens ->
                val decreaseMinusTalkbackText =
                    stringResource(
                        R.string.coreui_stepper_view_decrease_quantity,
                        qtyState.intValue,
                        description
                    )
                val tag = MINUS_BUTTON_TEST_TAG
                val testingModifier = Modifier.testTag(tag)
                PDSStepperIcon(
                    painter = when (qtyState.intValue) {
                        0 -> painterResource(R.drawable.plus_outlined_16)
                        1 -> painterResource(R.drawable.trash_outlined_16)
                        else -> painterResource(R.drawable.minus_outlined_16)
                    },
                    modifier = testingModifier,
                    stepperColors = colors,
                    stepperDimens = dimens,
                    variant = variant,
                    contentDescription = if (qtyState.intValue <= 0) "" else decreaseMinusTalkbackText
                )
            }
        } else {
            null
        },
        center = { colors, dimens ->
            val updatedText = if ((qtyState.intValue) == 0) {
                stringResource(R.string.add) + " $description"
            } else {
                qtyState.intValue.toString() + " " + stringResource(AppR.string.unit_of) + " " + description
            }
            StepperAnimation(
                targetState = qtyState.intValue
            ) {
                NonCustomiseMtoStepperAnimation(
                    qtyState = qtyState,
                    description = updatedText,
                    colors = colors,
                    dimens = dimens
                )
            }
        },
        trailing = if (qtyState.intValue > 0 && !showNumericOnly.value) {
            { colors, dimens ->
                val endText = if (qtyState.intValue == maxQty) {
                    stringResource(id = R.string.max)
                } else {
                    ""
                }
                val plusTalkbackText =
                    stringResource(
                        R.string.coreui_stepper_view_increase_quantity,
                        (qtyState.intValue).toString() + " " + endText,
                        description
                    )
                val tag = PLUS_BUTTON_TEST_TAG
                val testingModifier = Modifier.testTag(tag)
                PDSStepperIcon(
                    painter = painterResource(R.drawable.plus_outlined_16),
                    modifier = testingModifier,
                    stepperColors = colors,
                    stepperDimens = dimens,
                    variant = variant,
                    disabled = qtyState.intValue >= maxQty,
                    contentDescription = plusTalkbackText
                )
            }
        } else {
            null
        },
        onClick = {
            if (ProductCardItemWrapper.isLoggedIn) {
                // When logged in, a tap on a collapsed stepper only expands it. A tap on an
                // expanded stepper adds the first unit only at quantity 0, and does nothing at
                // higher counts.
                if (showNumericOnly.value) {
                    showNumericOnly.value = false
                } else {
                    if (qtyState.intValue == 0) {
                        ProductCardItemWrapper.addButtonClick = true
                        // A null eligibility flag counts as not eligible and leads to the toast,
                        // not the add.
                        if (addCtaUiModel.productIsEligibleToAddInMTOCart == true) {
                            qtyState.intValue += 1
                            onClick(
                                ClickType.ADD_TO_CART,
                                addCtaUiModel,
                                qtyState.intValue,
                                DEFAULT_WEIGHT.toDouble()
                            )
                        } else {
                            MtoDismissibleUi.showItemLimitToast(
                                view,
                                null,
                                ProductCardItemWrapper.maxItemMessage
                            )
                        }
                    }
                }
            } else {
                // Guests are sent to sign-up with default values, and the local quantity is not
                // changed.
                onClick(
                    ClickType.SHOW_SIGNUP_PAGE,
                    addCtaUiModel,
                    DEFAULT_QUANTITY,
                    DEFAULT_WEIGHT.toDouble()
                )
            }
        },
        onLeadingClick = {
            ProductCardItemWrapper.addButtonClick = false
            if (qtyState.intValue > 1) {
                // Counts above 1 go down by one. At 1 or 0 the count becomes 0, so a stray tap at
                // 0 still sends MINUS with 0 and never a negative count.
                qtyState.intValue -= 1
            } else {
                qtyState.intValue = 0
            }
            onClick(ClickType.MINUS, addCtaUiModel, qtyState.intValue, DEFAULT_WEIGHT.toDouble())
        },
        onTrailingClick = {
            if (qtyState.intValue in
                (NON_WEIGHTED_PRODUCT_MIN_QUANTITY until maxQty) &&
                ProductCardItemWrapper.checkMtoLimit(addCtaUiModel.qty, maxQty)
            ) {
                // Increments run only from 1 up to maxQty - 1. For example, with maxQty 5 the
                // count can rise from 1 to 5 but not past it, and a tap at 0 does nothing.
                // The MTO limit check uses addCtaUiModel.qty, not the local state.
                ProductCardItemWrapper.addButtonClick = true
                if (qtyState.intValue < maxQty) {
                    qtyState.intValue += 1
                    // The count is incremented before onClick, so the callback receives the new
                    // count.
                    onClick(
                        ClickType.PLUS,
                        addCtaUiModel,
                        qtyState.intValue,
                        DEFAULT_WEIGHT.toDouble()
                    )
                }
            }
        })
}

/**
 * Quantity stepper for regular items. A tap on the stepper adds the first unit or expands a collapsed
 * stepper. The leading (minus) button decrements, and the trailing (plus) button increments.
 */
@Composable
fun NonWeightedProductStepper(
    modifier: Modifier = Modifier,
    variant: PDSStepperVariant = PDSStepperVariant.FILLED,
    size: PDSStepperSize = PDSStepperSize.SMALL,
    internalConfig: PDSStepperConfiguration,
    qtyState: MutableIntState,
    showNumericOnly: MutableState<Boolean>,
    addCtaUiModel: AddCtaUiModel,
    onClick: (clickType: ClickType, model: AddCtaUiModel, quantity: Int, weight: Double) -> Unit
) {
    // The description and the max quantity are read once per composition and are used for both the
    // spoken text and the bounds checks below.
    val description = addCtaUiModel.description.orEmpty()
    val maxQty = addCtaUiModel.maxQty
    PDSStepper(
        modifier = modifier,
        size = size,
        variant = variant,
        configuration = internalConfig,
        leading = if (!showNumericOnly.value) {
            { colors, dimens ->
                val decreaseMinusTalkbackText =
                    stringResource(
                        R.string.coreui_stepper_view_decrease_quantity,
                        qtyState.intValue,
                        description
                    )
                val tag = MINUS_BUTTON_TEST_TAG
                val testingModifier = Modifier.testTag(tag)
                PDSStepperIcon(
                    painter = when (qtyState.intValue) {
                        0 -> painterResource(R.drawable.plus_outlined_16)
                        1 -> painterResource(R.drawable.trash_outlined_16)
                        else -> painterResource(R.drawable.minus_outlined_16)
                    },
                    modifier = testingModifier,
                    stepperColors = colors,
                    stepperDimens = dimens,
                    variant = variant,
                    contentDescription = if (qtyState.intValue <= 0) "" else decreaseMinusTalkbackText
                )
            }
        } else {
            null
        },
        center = { colors, dimens ->
            val updatedText = if ((qtyState.intValue) == 0) {
                stringResource(R.string.add) + " $description"
            } else {
                qtyState.intValue.toString() + " " + stringResource(AppR.string.unit_of) + " " + description
            }
            StepperAnimation(
                targetState = qtyState.intValue
            ) {
                NonWeightedStepperAnimation(
                    qtyState = qtyState,
                    description = updatedText,
                    colors = colors,
                    dimens = dimens
                )
            }
        },
        trailing = if (qtyState.intValue > 0 && !showNumericOnly.value) {
            { colors, dimens ->
                val endText = if (qtyState.intValue == maxQty) {
                    stringResource(id = R.string.max)
                } else {
                    ""
                }
                val plusTalkbackText =
                    stringResource(
                        R.string.coreui_stepper_view_increase_quantity,
                        (qtyState.intValue).toString() + " " + endText,
                        description
                    )
                val tag = PLUS_BUTTON_TEST_TAG
                val testingModifier = Modifier.testTag(tag)
                PDSStepperIcon(
                    painter = painterResource(R.drawable.plus_outlined_16),
                    modifier = testingModifier,
                    stepperColors = colors,
                    stepperDimens = dimens,
                    variant = variant,
                    disabled = qtyState.intValue >= maxQty,
                    contentDescription = plusTalkbackText
                )
            }
        } else {
            null
        },
        onClick = {
            if (ProductCardItemWrapper.isLoggedIn) {
                // Expanding a collapsed stepper takes priority over adding. Only an expanded
                // stepper at quantity 0 adds the first unit.
                if (showNumericOnly.value) {
                    showNumericOnly.value = false
                } else {
                    if (qtyState.intValue == 0) {
                        ProductCardItemWrapper.addButtonClick = true
                        // The state is set to 1 before the callback, so ADD_TO_CART carries
                        // quantity 1.
                        qtyState.intValue += 1
                        onClick(
                            ClickType.ADD_TO_CART,
                            addCtaUiModel,
                            qtyState.intValue,
                            DEFAULT_WEIGHT.toDouble()
                        )
                    }
                }
            } else {
                onClick(
                    ClickType.SHOW_SIGNUP_PAGE,
                    addCtaUiModel,
                    DEFAULT_QUANTITY,
                    DEFAULT_WEIGHT.toDouble()
                )
            }
        },
        onLeadingClick = {
            ProductCardItemWrapper.addButtonClick = false
            if (qtyState.intValue > 1) {
                // A decrement at 1 lands on 0. At 0 the else branch keeps the count at 0, so the
                // callback never gets a negative quantity.
                qtyState.intValue -= 1
            } else {
                qtyState.intValue = 0
            }
            onClick(ClickType.MINUS, addCtaUiModel, qtyState.intValue, DEFAULT_WEIGHT.toDouble())
        },
        onTrailingClick = {
            if (qtyState.intValue in (NON_WEIGHTED_PRODUCT_MIN_QUANTITY until maxQty)) {
                // The range 1 until maxQty allows taps from 1 to maxQty - 1. With maxQty 4, a tap
                // at 3 gives 4, and taps at 4 or at 0 change nothing and send nothing.
                qtyState.intValue += 1
                ProductCardItemWrapper.addButtonClick = false
                onClick(
                    ClickType.PLUS,
                    addCtaUiModel,
                    qtyState.intValue,
                    DEFAULT_WEIGHT.toDouble()
                )
            }
        })
}

/**
 * Weight stepper for items sold by weight. Its state is a double in the units of weightIncrement,
 * and the quantity argument of every callback here is always DEFAULT_QUANTITY.
 */
@Composable
fun WeightedProductStepper(
    modifier: Modifier = Modifier,
    variant: PDSStepperVariant = PDSStepperVariant.FILLED,
    size: PDSStepperSize = PDSStepperSize.SMALL,
    internalConfig: PDSStepperConfiguration,
    weightState: MutableDoubleState,
    showNumericOnly: MutableState<Boolean>,
    addCtaUiModel: AddCtaUiModel,
    onClick: (clickType: ClickType, model: AddCtaUiModel, quantity: Int, weight: Double) -> Unit
) {
    val priceUnit = addCtaUiModel.priceUnit.orEmpty()
    val description = addCtaUiModel.description.orEmpty()
    val maxWeight = addCtaUiModel.maxWeight
    val weightIncrement = addCtaUiModel.weightIncrement

    // At zero weight the stepper is forced to LABEL_ONLY, whatever configuration AddToCartV2
    // passed in.
    val resolvedConfig = if (weightState.doubleValue > 0.0) {
        internalConfig
    } else {
        PDSStepperConfiguration.LABEL_ONLY
    }
    PDSStepper(
        modifier = modifier,
        size = size,
        variant = variant,
        configuration = resolvedConfig,
        leading = if (!showNumericOnly.value && weightState.doubleValue > 0.0) {
            { colors, dimens ->
                val decreaseMinusTalkbackText =
                    stringResource(
                        R.string.coreui_stepper_view_decrease_quantity,
                        weightState.doubleValue.toString() + " " + stringResource(
                            AppR.string.pounds
                        ),
                        description
                    )
                val tag = MINUS_BUTTON_TEST_TAG
                val testingModifier = Modifier.testTag(tag)
                PDSStepperIcon(
                    painter = if (weightState.doubleValue == weightIncrement) {
                        painterResource(R.drawable.trash_outlined_16)
                    } else {
                        painterResource(R.drawable.minus_outlined_16)
                    },
                    modifier = testingModifier,
                    stepperColors = colors,
                    stepperDimens = dimens,
                    variant = variant,
                    disabled = false,
                    contentDescription = decreaseMinusTalkbackText
                )
            }
        } else {
            null
        },
        center = { colors, dimens ->
            val updatedCount = if (weightState.doubleValue == DEFAULT_WEIGHT.toDouble()) {
                stringResource(AppR.string.select_weight_cap)
            } else {
                weightState.doubleValue.toString() + " " + stringResource(
                    AppR.string.unit_of
                ) + " " + description
            }
            StepperAnimation(
                targetState = weightState.doubleValue
            ) {
                WeightedStepperAnimation(
                    weightState = weightState,
                    description = updatedCount,
                    priceUnit = priceUnit,
                    colors = colors,
                    dimens = dimens
                )
            }
        },
        trailing = if (weightState.doubleValue > 0.0 && !showNumericOnly.value) {
            { colors, dimens ->
                val endText = if (weightState.doubleValue == maxWeight.toDouble()) {
                    stringResource(id = R.string.max)
                } else {
                    ""
                }
                val plusTalkbackText =
                    stringResource(
                        R.string.coreui_stepper_view_increase_quantity,
                        weightState.doubleValue.toString() + " " +
                            stringResource(AppR.string.pounds) + " " +
                            endText,
                        description
                    )
                val tag = PLUS_BUTTON_TEST_TAG
                val testingModifier = Modifier.testTag(tag)
                PDSStepperIcon(
                    painter = painterResource(R.drawable.plus_outlined_16),
                    modifier = testingModifier,
                    stepperColors = colors,
                    stepperDimens = dimens,
                    variant = variant,
                    disabled = weightState.doubleValue >= maxWeight,
                    contentDescription = plusTalkbackText
                )
            }
        } else {
            null
        },
        onClick = {
            if (ProductCardItemWrapper.isLoggedIn) {
                // When logged in, a tap on a collapsed stepper expands it. A tap on an expanded
                // stepper sends SELECT_WEIGHT only when no weight is chosen. This handler does not
                // change the weight itself.
                if (showNumericOnly.value) {
                    showNumericOnly.value = false
                } else {
                    if (weightState.doubleValue == DEFAULT_WEIGHT.toDouble()) {
                        // While the weight is still 0.0, AddToCartV2's weighted default branch
                        // sets this flag back to false on the next composition. It stays set only
                        // once the weight is nonzero.
                        showNumericOnly.value = true
                        ProductCardItemWrapper.addButtonClick = true
                        onClick(ClickType.SELECT_WEIGHT, addCtaUiModel, DEFAULT_QUANTITY, DEFAULT_WEIGHT.toDouble())
                    }
                }
            } else {
                onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, DEFAULT_QUANTITY, DEFAULT_WEIGHT.toDouble())
            }
        },
        onLeadingClick = {
            ProductCardItemWrapper.addButtonClick = false
            weightIncrement?.let {
                // Subtracting one increment, then snapping any result below half an increment to
                // 0.0, keeps floating-point remainders from leaving a tiny positive weight.
                // Example: increment 0.25 and weight 0.3 give 0.05, which is below 0.125 and
                // becomes 0.0.
                if (weightState.doubleValue > 0.0) {
                    weightState.doubleValue -= it
                    if (weightState.doubleValue < it / 2) weightState.doubleValue = 0.0
                } else {
                    weightState.doubleValue = 0.0
                }
            }
            onClick(ClickType.MINUS, addCtaUiModel, DEFAULT_QUANTITY, weightState.doubleValue)
        },
        onTrailingClick = {
            ProductCardItemWrapper.addButtonClick = true
            if (weightState.doubleValue < maxWeight && weightState.doubleValue + (weightIncrement ?: 0.0) <= maxWeight) {
                // The increment applies only while the weight after it stays within maxWeight. With a null
                // increment, PLUS is still sent with the unchanged weight.
                weightIncrement?.let { weightState.doubleValue += it }
                // Example: increment 0.5 and maxWeight 2 with weight 1.5 give 2.0, and PLUS is
                // sent with 2.0. The next tap fails the first condition and sends nothing, though
                // addButtonClick has already been set to true.
                onClick(ClickType.PLUS, addCtaUiModel, DEFAULT_QUANTITY, weightState.doubleValue)
            }
        })
}

/**
 * Shows the unavailability message as a disabled label. No click handlers are passed, and the
 * padding pushes it in from the start edge.
 */
@Composable
fun DisabledStepper(modifier: Modifier, unavailable: String) {
    PDSStepper(
        modifier = modifier.padding(start = PDSGlobal.space200),
        size = PDSStepperSize.SMALL,
        variant = PDSStepperVariant.FILLED,
        configuration = PDSStepperConfiguration.LABEL_ONLY,
        disabled = true,
        center = { colors, dimens ->
            PDSStepperLabel(
                text = unavailable,
                stepperColors = colors,
                stepperDimens = dimens
            )
        }
    )
}

/**
 * Shows a "customize" label in the outlined style. Its only click handler is passed as
 * onLeadingClick, and it sends CUSTOMIZE to logged-in users or SHOW_SIGNUP_PAGE to guests, always
 * with the default quantity and weight.
 */
@Composable
fun CustomiseStepperV2(
    modifier: Modifier,
    addCtaUiModel: AddCtaUiModel,
    onClick: (clickType: ClickType, model: AddCtaUiModel, quantity: Int, weight: Double) -> Unit
) {
    PDSStepper(
        modifier = modifier,
        size = PDSStepperSize.SMALL,
        variant = PDSStepperVariant.OUTLINED,
        configuration = PDSStepperConfiguration.LABEL_ONLY,
        leading = null,
        center = { colors, dimens ->
            PDSStepperLabel(
                text = stringResource(R.string.customize),
                stepperColors = colors,
                stepperDimens = dimens
            )
        },
        onLeadingClick = {
            onClick(
                if (ProductCardItemWrapper.isLoggedIn) {
                    ClickType.CUSTOMIZE
                } else {
                    ClickType.SHOW_SIGNUP_PAGE
                },
                addCtaUiModel,
                DEFAULT_QUANTITY,
                DEFAULT_WEIGHT.toDouble()
            )
        }
    )
}

/**
 * Stepper for items that appear on more than one cart line. It never changes local quantity or
 * weight state. A tap only tells the caller to open a choice: ADD_TO_CART_BOTTOM_SHEET for regular
 * items, SELECT_WEIGHT for weighted ones.
 */
@Composable
fun NonCustomiseMtoCartMultiLineItemStepperV2(
    modifier: Modifier,
    addCtaUiModel: AddCtaUiModel,
    pdsStepperType: PDSStepperType,
    onClick: (clickType: ClickType, model: AddCtaUiModel, quantity: Int, weight: Double) -> Unit
) {
    // The configuration is always LEADING_ICON, even when the weighted multiline type leaves the
    // leading slot null.
    PDSStepper(
        modifier = modifier,
        size = PDSStepperSize.SMALL,
        variant = PDSStepperVariant.FILLED,
        configuration = PDSStepperConfiguration.LEADING_ICON,
        leading = if (pdsStepperType == PDSStepperType.REGULAR_CART_MULTILINE) {
            { colors, dimens ->
                PDSStepperIcon(
                    painter = painterResource(R.drawable.plus_outlined_16),
                    modifier = Modifier.testTag(ADD_TO_CART_BUTTON_TEST_TAG),
                    stepperColors = colors,
                    stepperDimens = dimens,
                    variant = PDSStepperVariant.FILLED,
                    contentDescription = ""
                )
            }
        } else {
            // A weighted multiline item shows only its select-weight label, with no icon.
            null
        },
        center = { colors, dimens ->
            PDSStepperLabel(
                text = stringResource(
                    if (pdsStepperType == PDSStepperType.REGULAR_CART_MULTILINE) {
                        R.string.add
                    } else {
                        AppR.string.select_wt
                    }
                ),
                stepperColors = colors,
                stepperDimens = dimens
            )
        },
        onLeadingClick = {
            if (ProductCardItemWrapper.isLoggedIn) {
                // addButtonClick is set only for logged-in users. Guests go to sign-up.
                ProductCardItemWrapper.addButtonClick = true
                onClick(
                    if (pdsStepperType == PDSStepperType.REGULAR_CART_MULTILINE) {
                        ClickType.ADD_TO_CART_BOTTOM_SHEET
                    } else {
                        ClickType.SELECT_WEIGHT
                    },
                    addCtaUiModel,
                    DEFAULT_QUANTITY,
                    DEFAULT_WEIGHT.toDouble()
                )
            } else {
                onClick(
                    ClickType.SHOW_SIGNUP_PAGE,
                    addCtaUiModel,
                    DEFAULT_QUANTITY,
                    DEFAULT_WEIGHT.toDouble()
                )
            }
        }
    )
}

/**
 * Const
 */
const val DEFAULT_QUANTITY = 0
/**
 * A weight of 0.0 means no weight is chosen. The branches above that compare against it treat the
 * stepper as empty, and they use exact equality.
 */
const val DEFAULT_WEIGHT = 0.0
/**
 * Lower bound of the plus-tap range for quantity steppers. A plus tap at quantity 0 is ignored,
 * and the first unit comes from the main tap.
 */
const val NON_WEIGHTED_PRODUCT_MIN_QUANTITY = 1
/**
 * Delay in milliseconds, 5 seconds, before a full STEPPER collapses to its compact form.
 */
const val STEPPER_CONFIG_TRANSITION_DELAY = 5000L

/**
 * TestTag
 */
const val PLUS_BUTTON_TEST_TAG = "PlusButton"
/**
 * Test tag shared by the minus button in all three quantity and weight steppers.
 */
const val MINUS_BUTTON_TEST_TAG = "MinusButton"
/**
 * Test tag constant for a quantity text field.
 */
const val QUANTITY_EDITTEXT_TEST_TAG = "QuantityEditText"
/**
 * Test tag constant for a select-weight button.
 */
const val SELECT_WEIGHT_BUTTON_TEST_TAG = "SelectWeight"
/**
 * Test tag for the plus icon on the regular multiline stepper.
 */
const val ADD_TO_CART_BUTTON_TEST_TAG = "AddToCart"
