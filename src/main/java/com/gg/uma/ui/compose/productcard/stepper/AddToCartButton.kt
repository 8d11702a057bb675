/*
 * Draws the add-to-cart control on a product card and turns taps into calls of one shared onClick
 * callback. AddToCartButton reads the stepper type and product flags from AddCtaUiModel and picks
 * one private stepper composable for that case. The quantity and weighted steppers change the
 * caller-owned qtyState or weightState first and then report the new value, so the callback always
 * sees the state it already holds. Steppers that hold no count report zero with the default
 * weight. When ProductCardItemWrapper.isLoggedIn is false, each active tap sends SHOW_SIGNUP_PAGE
 * instead and leaves the state untouched.
 */
package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.feature.productdetail.ui.MtoDismissibleUi
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.stepper.PDSStepper
import com.dornerel.coreui.pantry.components.stepper.PDSStepperSize
import com.dornerel.coreui.pantry.components.stepper.PDSStepperVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * Test tags for the stepper parts; ADD_TO_CART_BUTTON_TEST_TAG is also used below as the outer
 * Box's content description.
 */
const val PLUS_BUTTON_TEST_TAG = "PlusButton"
const val MINUS_BUTTON_TEST_TAG = "MinusButton"
const val QUANTITY_EDITTEXT_TEST_TAG = "QuantityEditText"
const val ADD_TO_CART_BUTTON_TEST_TAG = "AddToCart"
const val SELECT_WEIGHT_BUTTON_TEST_TAG = "SelectWeight"
const val API_DELAY = 500L
/**
 * A quantity of 0 means the item is not in the cart: the regular steppers then show the
 * add-to-cart text and hide both icon buttons.
 */
const val DEFAULT_QUANTITY = 0
/**
 * A weight of 0.0 plays the same role for weighted items; it is also the weight argument sent by
 * every non-weighted click.
 */
const val DEFAULT_WEIGHT = 0.0
/**
 * Threshold for the minus button: it is shown from this quantity upward, and a minus tap at
 * exactly this quantity takes the item to zero and sends a different click type than a tap above
 * it.
 */
const val NON_WEIGHTED_PRODUCT_MIN_QUANTITY = 1

@Composable
fun AddToCartButton(
    modifier: Modifier = Modifier,
    addCtaUiModel: AddCtaUiModel,
    qtyState: MutableIntState,
    weightState: MutableDoubleState,
    onClick: (clickType: ClickType, model: AddCtaUiModel, qty: Int, weight: Double) -> Unit
) {
    // Shown only by the disabled stepper; orEmpty keeps the text non-null when the model has no
    // message.
    val disabledText = addCtaUiModel.unavailabilityMessage.orEmpty()
    // A null stepper type is treated as REGULAR, so a model without a type gets the plain quantity
    // stepper.
    val type = addCtaUiModel.pdsStepperType ?: PDSStepperType.REGULAR
    // The == true comparisons turn null flags into false, so a made-to-order product with an
    // unknown customize flag is treated as non-customizable.
    val isMadeToOrderProduct = addCtaUiModel.isMadeToOrderProduct == true
    val isMtoCustomizeProduct = addCtaUiModel.isMtoCustomizeProduct == true

    // The semantics block tags the whole control for UI tests, whichever stepper is drawn inside
    // it.
    Box(
        modifier = modifier
            .semantics {
                contentDescription = ADD_TO_CART_BUTTON_TEST_TAG
                testTag = ADD_TO_CART_BUTTON_TEST_TAG
            },
        contentAlignment = Alignment.Center
    ) {
        // The when covers each listed stepper type; a new PDSStepperType entry makes this when
        // fail to compile until it gets a branch.
        when (type) {
            PDSStepperType.DISABLED -> DisabledStepper(modifier, disabledText)
            PDSStepperType.CUSTOMIZABLE -> CustomiseStepper(modifier, addCtaUiModel, onClick)

            PDSStepperType.REGULAR -> {
                // Only made-to-order items that cannot be customized use the MTO stepper; every
                // other REGULAR item, including a customizable MTO one, falls through to the plain
                // stepper.
                if (isMadeToOrderProduct && !isMtoCustomizeProduct)
                    NonCustomiseMtoProductStepper(modifier, addCtaUiModel, qtyState, onClick)
                else NonWeightedProductStepper(modifier, addCtaUiModel, qtyState, onClick)
            }

            // Both multiline types share one stepper that holds no count; the type is passed on so
            // it can choose its label and click type.
            PDSStepperType.REGULAR_CART_MULTILINE, PDSStepperType.WEIGHTED_MULTILINE_PRODUCT -> {
                NonCustomiseMtoCartMultiLineItemStepper(modifier, addCtaUiModel, type, onClick)
            }

            // The weighted stepper's plus and minus step weightState by the weight increment.
            PDSStepperType.WEIGHTED ->
                WeightedProductStepper(modifier, addCtaUiModel, weightState, onClick)
        }
    }
}

// non weighted product stepper
@Composable
private fun NonWeightedProductStepper(
    modifier: Modifier,
    addCtaUiModel: AddCtaUiModel,
    qtyState: MutableIntState,
    onClick: (clickType: ClickType, model: AddCtaUiModel, qty: Int, weight: Double) -> Unit
) {
    val context = LocalContext.current
    val description = addCtaUiModel.description.orEmpty()
    // Upper bound for the plus button; the button is disabled at it, and the click handler also
    // checks it.
    val maxQty = addCtaUiModel.maxQty

    // All three slots read qtyState.intValue, so changing that state from a click or from the
    // caller redraws the icons, the label and the accessibility texts together.
    PDSStepper(
        modifier = modifier,
        quantity = qtyState.intValue,
        size = PDSStepperSize.SMALL,
        trailingContentPresent = true,
        variant = PDSStepperVariant.FILLED,
        leadingContent = {
            if (qtyState.intValue >= NON_WEIGHTED_PRODUCT_MIN_QUANTITY) {
                // Read only when the minus button is shown, so the announced quantity is at least
                // 1.
                val decreaseDescription = stringResource(
                    com.dornerel.andztp.R.string.coreui_stepper_view_decrease_quantity,
                    qtyState.intValue,
                    description
                )
                // Minus tap at quantity 1 drops it to 0 and sends ADD_TO_CART with 0, not MINUS;
                // for example 1 becomes 0 and the callback gets ADD_TO_CART with qty 0, after
                // which both icon buttons disappear.
                PDSIconButton(
                    onClick = {
                        if (ProductCardItemWrapper.isLoggedIn) {
                            // Exact equality to the minimum decides which click type goes out; any
                            // higher quantity takes the else branch.
                            if (qtyState.intValue == NON_WEIGHTED_PRODUCT_MIN_QUANTITY) {
                                qtyState.intValue -= 1
                                onClick(
                                    ClickType.ADD_TO_CART,
                                    addCtaUiModel,
                                    qtyState.intValue,
                                    DEFAULT_WEIGHT
                                )
                            } else {
                                // Above the minimum, the state is lowered first and the callback
                                // then gets the lowered value. For example, 3 becomes 2 and
                                // MINUS is sent with 2.
                                qtyState.intValue -= 1
                                onClick(
                                    ClickType.MINUS,
                                    addCtaUiModel,
                                    qtyState.intValue,
                                    DEFAULT_WEIGHT
                                )
                            }
                        } else {
                            // Logged-out taps never touch qtyState, so the stepper keeps showing
                            // the current count after the sign-up callback.
                            onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
                        }
                    },
                    modifier = Modifier.semantics(mergeDescendants = true) {
                        contentDescription = decreaseDescription
                        role = Role.Button
                    },
                    isRound = true,
                    buttonColor = PDSButtonColor.PRIMARY,
                    buttonSize = PDSButtonSize.SMALL,
                    buttonVariant = PDSButtonVariant.FILLED
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_minus), contentDescription = null)
                }
            }
        },
        textContent = { color, textSize ->
            val quantityDescription =
                if (qtyState.intValue == DEFAULT_QUANTITY) "Add $description"
                else "${qtyState.intValue} unit of $description"
            PDSText(
                text = if (qtyState.intValue == DEFAULT_QUANTITY) stringResource(com.dornerel.andztp.R.string.uma_coreui_add_to_cart) else qtyState.intValue.toString(),
                modifier = Modifier
                    .defaultMinSize(minWidth = PDSGlobal.sizeWidthMinW800)
                    .semantics {
                        // At quantity 0 the label reads as "Add <description>"; otherwise as
                        // "<qty> unit of <description>", for example "2 unit of Milk".
                        role = Role.Button
                        contentDescription = quantityDescription
                    },
                textAlignment = TextAlign.Center,
                textColor = color,
                textSize = textSize,
                maxLines = context.resources.getInteger(R.integer.lines_count_1),
                fontWeight = TextToken.Weight.SemiBold,
            )
        },
        trailingContent = {
            if (qtyState.intValue > 0) {
                // The max string is appended only when the quantity equals maxQty exactly; for
                // example with maxQty 5 and quantity 5 the increase text gets "5" plus the max
                // string, while at 3 it gets "3 " with an empty suffix.
                val maxCount = if (qtyState.intValue == maxQty) stringResource(com.dornerel.andztp.R.string.max) else ""
                val increaseDescription = stringResource(
                    com.dornerel.andztp.R.string.coreui_stepper_view_increase_quantity,
                    "${qtyState.intValue} $maxCount",
                    description
                )
                // The plus button is both disabled and drawn transparent once the quantity reaches
                // maxQty.
                PDSIconButton(
                    onClick = {
                        if (ProductCardItemWrapper.isLoggedIn) {
                            // Repeats the maxQty check, so a tap that still arrives at the limit
                            // does nothing rather than going past it; below it, for example 2 with
                            // maxQty 5, the state becomes 3 and PLUS is sent with 3.
                            if (qtyState.intValue < maxQty) {
                                qtyState.intValue += 1
                                onClick(
                                    ClickType.PLUS,
                                    addCtaUiModel,
                                    qtyState.intValue,
                                    DEFAULT_WEIGHT
                                )
                            }
                        } else {
                            onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
                        }
                    },
                    modifier = Modifier.semantics(mergeDescendants = true) {
                        contentDescription = increaseDescription
                        role = Role.Button
                    },
                    disabled = qtyState.intValue >= maxQty,
                    isRound = true,
                    buttonColor = PDSButtonColor.PRIMARY,
                    buttonSize = PDSButtonSize.SMALL,
                    buttonVariant = if (qtyState.intValue >= maxQty) PDSButtonVariant.TRANSPARENT else PDSButtonVariant.FILLED
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_plus), contentDescription = null)
                }
            }
        },
        onClick = {
            if (ProductCardItemWrapper.isLoggedIn) {
                // A tap on the stepper body only acts from zero: 0 becomes 1 and ADD_TO_CART is
                // sent with 1; at any higher quantity a logged-in body tap does nothing, since the
                // icon buttons handle changes.
                if (qtyState.intValue == 0) {
                    // Sets the shared flag on ProductCardItemWrapper before the callback runs.
                    ProductCardItemWrapper.addButtonClick = true
                    qtyState.intValue += 1
                    onClick(
                        ClickType.ADD_TO_CART,
                        addCtaUiModel,
                        qtyState.intValue,
                        DEFAULT_WEIGHT
                    )
                }
            } else {
                // Logged-out body taps ask for sign-up whatever the current quantity.
                onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
            }
        }
    )
}

// non customise made to order product stepper
@Composable
private fun NonCustomiseMtoProductStepper(
    modifier: Modifier, addCtaUiModel: AddCtaUiModel,
    qtyState: MutableIntState, onClick: (clickType: ClickType, model: AddCtaUiModel, qty: Int, weight: Double) -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current
    // Read in the composable body rather than inside the slots, so this function itself redraws
    // whenever qtyState changes and both icon buttons appear or vanish together.
    val showButton = qtyState.intValue > 0
    val description = addCtaUiModel.description.orEmpty()
    val maxQty = addCtaUiModel.maxQty

    PDSStepper(
        modifier = modifier,
        quantity = qtyState.intValue,
        size = PDSStepperSize.SMALL,
        trailingContentPresent = true,
        variant = PDSStepperVariant.FILLED,
        leadingContent = {
            if (showButton) {
                val decreaseDescription = stringResource(
                    com.dornerel.andztp.R.string.coreui_stepper_view_decrease_quantity,
                    qtyState.intValue,
                    description
                )
                PDSIconButton(
                    onClick = {
                        if (ProductCardItemWrapper.isLoggedIn) {
                            // Same step-down rule as the plain stepper, but with MTO click types:
                            // 1 becomes 0 with REMOVE_INELIGIBLE_MTO_PRODUCT, and higher values,
                            // for example 4 becoming 3, go out as UPDATE_QUANTITY.
                            if (qtyState.intValue == NON_WEIGHTED_PRODUCT_MIN_QUANTITY) {
                                qtyState.intValue -= 1
                                onClick(
                                    ClickType.REMOVE_INELIGIBLE_MTO_PRODUCT,
                                    addCtaUiModel,
                                    qtyState.intValue,
                                    DEFAULT_WEIGHT
                                )
                            } else {
                                qtyState.intValue -= 1
                                onClick(
                                    ClickType.UPDATE_QUANTITY,
                                    addCtaUiModel,
                                    qtyState.intValue,
                                    DEFAULT_WEIGHT
                                )
                            }
                        } else {
                            onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
                        }
                    },
                    modifier = Modifier.semantics {
                        contentDescription = decreaseDescription
                        role = Role.Button
                    },
                    isRound = true,
                    buttonColor = PDSButtonColor.PRIMARY,
                    buttonSize = PDSButtonSize.SMALL,
                    buttonVariant = PDSButtonVariant.FILLED
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_minus), contentDescription = null)
                }
            }
        },
        textContent = { color, textSize ->
            val quantityDescription =
                if (qtyState.intValue == DEFAULT_QUANTITY) "Add $description"
                else "${qtyState.intValue} unit of $description"
            PDSText(
                text = if (qtyState.intValue == DEFAULT_QUANTITY) stringResource(com.dornerel.andztp.R.string.uma_coreui_add_to_cart) else qtyState.intValue.toString(),
                modifier = Modifier
                    .defaultMinSize(minWidth = PDSGlobal.sizeWidthMinW800)
                    .semantics {
                        role = Role.Button
                        contentDescription = quantityDescription
                    },
                textAlignment = TextAlign.Center,
                textColor = color,
                textSize = textSize,
                maxLines = context.resources.getInteger(R.integer.lines_count_1),
                fontWeight = TextToken.Weight.SemiBold,
            )
        },
        trailingContent = {
            if (showButton) {
                // Same max suffix rule as the plain stepper: added only when the quantity equals
                // maxQty.
                val maxCount = if (qtyState.intValue == maxQty) stringResource(com.dornerel.andztp.R.string.max) else ""
                val increaseDescription = stringResource(
                    com.dornerel.andztp.R.string.coreui_stepper_view_increase_quantity,
                    "${qtyState.intValue} $maxCount",
                    description
                )
                // Unlike the plain stepper, the disabled state comes from
                // ProductCardItemWrapper.showButtonEnabled(addCtaUiModel), the button is disabled
                // whenever that returns true, while the transparent look still follows maxQty; an
                // increase is sent as UPDATE_QUANTITY.
                PDSIconButton(
                    onClick = {
                        if (ProductCardItemWrapper.isLoggedIn) {
                            // The click handler still checks maxQty itself, so a tap at the limit
                            // changes nothing even when the wrapper leaves the button enabled.
                            if (qtyState.intValue < maxQty) {
                                qtyState.intValue += 1
                                onClick(
                                    ClickType.UPDATE_QUANTITY,
                                    addCtaUiModel,
                                    qtyState.intValue,
                                    DEFAULT_WEIGHT
                                )
                            }
                        } else {
                            onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
                        }
                    },
                    disabled = ProductCardItemWrapper.showButtonEnabled(addCtaUiModel),
                    modifier = Modifier.semantics {
                        contentDescription = increaseDescription
                        role = Role.Button
                    },
                    isRound = true,
                    buttonColor = PDSButtonColor.PRIMARY,
                    buttonSize = PDSButtonSize.SMALL,
                    buttonVariant = if (qtyState.intValue >= maxQty) PDSButtonVariant.TRANSPARENT else PDSButtonVariant.FILLED
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_plus), contentDescription = null)
                }
            }
        },
        onClick = {
            if (ProductCardItemWrapper.isLoggedIn) {
                // From zero, the shared addButtonClick flag is set before eligibility is checked,
                // so it is set even when the item is refused.
                if (qtyState.intValue == 0) {
                    ProductCardItemWrapper.addButtonClick = true
                    // Only an explicit true eligibility flag adds the item: quantity 0 becomes 1
                    // and ADD_TO_CART is sent with 1; false or null leaves the quantity at 0.
                    if (addCtaUiModel.productIsEligibleToAddInMTOCart == true) {
                        qtyState.intValue += 1
                        onClick(
                            ClickType.ADD_TO_CART,
                            addCtaUiModel,
                            qtyState.intValue,
                            DEFAULT_WEIGHT
                        )
                    } else {
                        // For a refused item, a toast with the wrapper's max item message is shown
                        // on the current view and no callback is sent.
                        MtoDismissibleUi.showItemLimitToast(
                            view,
                            null,
                            ProductCardItemWrapper.maxItemMessage
                        )
                    }
                }
            } else {
                onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
            }
        }
    )
}

// weighted product stepper
@Composable
private fun WeightedProductStepper(
    modifier: Modifier,
    addCtaUiModel: AddCtaUiModel,
    weightState: MutableState<Double>,
    onClick: (clickType: ClickType, model: AddCtaUiModel, qty: Int, weight: Double) -> Unit
) {
    val context = LocalContext.current
    val description = addCtaUiModel.description.orEmpty()
    // Upper bound for the plus button, converted to Double wherever it is compared with the stored
    // weight.
    val maxWeight = addCtaUiModel.maxWeight

    // The variant switches on exact equality with 0.0: filled while no weight is chosen, outlined
    // once a weight is set.
    PDSStepper(
        modifier = modifier,
        quantity = weightState.value,
        size = PDSStepperSize.SMALL,
        trailingContentPresent = true,
        variant = if (weightState.value == DEFAULT_WEIGHT) PDSStepperVariant.FILLED else PDSStepperVariant.OUTLINED,
        leadingContent = {
            if (weightState.value > DEFAULT_WEIGHT) {
                // The announced weight joins the state value and the pounds string, for example
                // 1.5 followed by that string.
                val decreaseDescription = stringResource(
                    com.dornerel.andztp.R.string.coreui_stepper_view_decrease_quantity,
                    "${weightState.value} ${stringResource(R.string.pounds)}",
                    description
                )
                // Minus is shown only for a weight above 0.0 and is always drawn transparent, like
                // the plus button.
                PDSIconButton(
                    onClick = {
                        if (ProductCardItemWrapper.isLoggedIn) {
                            // One increment off; MINUS is sent with the lowered weight.
                            WeightedMinusClick(addCtaUiModel, onClick, weightState)()
                        } else {
                            onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
                        }
                    },
                    modifier = Modifier.semantics {
                        contentDescription = decreaseDescription
                        role = Role.Button
                    },
                    isRound = true, buttonColor = PDSButtonColor.PRIMARY,
                    buttonSize = PDSButtonSize.SMALL,
                    buttonVariant = PDSButtonVariant.TRANSPARENT
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_minus), contentDescription = null)
                }
            }
        },
        textContent = { color, textSize ->
            val weightDescription =
                if (weightState.value == DEFAULT_WEIGHT) stringResource(R.string.select_weight_cap)
                else "${weightState.value} unit of $description"
            PDSText(
                text = if (weightState.value == DEFAULT_WEIGHT) stringResource(R.string.select_weight_cap) else "${weightState.value} lb",
                modifier = Modifier
                    .defaultMinSize(minWidth = PDSGlobal.sizeWidthMinW800)
                    .semantics {
                        // At weight 0.0 both the label and its description read as the
                        // select-weight string; otherwise the label is the weight with "lb", for
                        // example "1.5 lb", and the description is "1.5 unit of <description>".
                        role = Role.Button
                        contentDescription = weightDescription
                    },
                textAlignment = TextAlign.Center,
                textColor = color,
                textSize = textSize,
                maxLines = context.resources.getInteger(R.integer.lines_count_1),
                fontWeight = TextToken.Weight.SemiBold,
            )
        },
        trailingContent = {
            val maxCount =
                if (weightState.value == maxWeight.toDouble()) stringResource(com.dornerel.andztp.R.string.max) else ""
            val increaseDescription = stringResource(
                com.dornerel.andztp.R.string.coreui_stepper_view_increase_quantity,
                "${weightState.value} ${stringResource(R.string.pounds)} $maxCount",
                description
            )
            if (weightState.value > DEFAULT_WEIGHT) {
                // The increase description is built before this check, but the plus button appears
                // only once a weight is chosen; it is disabled when the weight reaches or passes
                // maxWeight.
                PDSIconButton(
                    onClick = {
                        if (ProductCardItemWrapper.isLoggedIn) {
                            // One increment on while below maxWeight; PLUS is sent with the
                            // raised weight.
                            WeightedPlusClick(weightState, maxWeight, addCtaUiModel, onClick)()
                        } else {
                            onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
                        }
                    },
                    disabled = weightState.value >= maxWeight.toDouble(),
                    modifier = Modifier.semantics {
                        contentDescription = increaseDescription
                        role = Role.Button
                    },
                    isRound = true, buttonColor = PDSButtonColor.PRIMARY,
                    buttonSize = PDSButtonSize.SMALL,
                    buttonVariant = PDSButtonVariant.TRANSPARENT
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_plus), contentDescription = null)
                }
            }
        },
        onClick = {
            if (ProductCardItemWrapper.isLoggedIn) {
                // From 0.0 the body tap sends SELECT_WEIGHT with quantity 0 and weight 0.0 and
                // leaves weightState unchanged, so the stepper keeps showing the select-weight
                // label until weightState changes; with a weight already set, a logged-in body tap
                // does nothing.
                if (weightState.value == DEFAULT_WEIGHT) {
                    ProductCardItemWrapper.addButtonClick = true
                    onClick(
                        ClickType.SELECT_WEIGHT,
                        addCtaUiModel,
                        DEFAULT_QUANTITY,
                        DEFAULT_WEIGHT
                    )
                }
            } else {
                onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
            }
        }
    )
}

// non customise(made to order product )product from cart
@Composable
private fun NonCustomiseMtoCartMultiLineItemStepper(
    modifier: Modifier, addCtaUiModel: AddCtaUiModel, type: PDSStepperType,
    onClick: (clickType: ClickType, model: AddCtaUiModel, qty: Int, weight: Double) -> Unit
) {
    val context = LocalContext.current

    // Always shows quantity 0 with no icon buttons, so every tap on it goes to the body click
    // handler.
    PDSStepper(
        modifier = modifier,
        quantity = DEFAULT_QUANTITY,
        size = PDSStepperSize.SMALL,
        trailingContentPresent = true,
        variant = PDSStepperVariant.FILLED,
        textContent = { color, textSize ->
            PDSText(
                text = stringResource(if (type == PDSStepperType.REGULAR_CART_MULTILINE) com.dornerel.andztp.R.string.uma_coreui_add_to_cart else com.dornerel.andztp.R.string.uma_core_ui_select_weight),
                modifier = Modifier
                    .defaultMinSize(minWidth = PDSGlobal.sizeWidthMinW800),
                textAlignment = TextAlign.Center,
                textColor = color,
                textSize = textSize,
                maxLines = context.resources.getInteger(R.integer.lines_count_1),
                fontWeight = TextToken.Weight.SemiBold,
            )
        },
        onClick = {
            if (ProductCardItemWrapper.isLoggedIn) {
                ProductCardItemWrapper.addButtonClick = true
                // Unlike the regular steppers, this one acts on every logged-in tap:
                // REGULAR_CART_MULTILINE sends ADD_TO_CART_BOTTOM_SHEET and the weighted multiline
                // type sends SELECT_WEIGHT, both with quantity 0 and weight 0.0.
                onClick(
                    if (type == PDSStepperType.REGULAR_CART_MULTILINE) ClickType.ADD_TO_CART_BOTTOM_SHEET
                    else ClickType.SELECT_WEIGHT, addCtaUiModel, 0, DEFAULT_WEIGHT
                )
            } else {
                onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
            }
        }
    )
}

// customisable product stepper
@Composable
private fun CustomiseStepper(
    modifier: Modifier, addCtaUiModel: AddCtaUiModel,
    onClick: (clickType: ClickType, model: AddCtaUiModel, qty: Int, weight: Double) -> Unit
) {
    val context = LocalContext.current

    // Outlined, with the customize label and no icon buttons; it holds no count, so it always
    // shows quantity 0.
    PDSStepper(
        modifier = modifier,
        quantity = DEFAULT_QUANTITY,
        size = PDSStepperSize.SMALL,
        trailingContentPresent = true,
        variant = PDSStepperVariant.OUTLINED,
        textContent = { color, textSize ->
            PDSText(
                text = stringResource(id = R.string.mto_customize_button_text),
                modifier = Modifier
                    .defaultMinSize(minWidth = PDSGlobal.sizeWidthMinW800),
                textAlignment = TextAlign.Center,
                textColor = color,
                textSize = textSize,
                maxLines = context.resources.getInteger(R.integer.lines_count_1),
                fontWeight = TextToken.Weight.SemiBold,
            )
        },
        onClick = {
            if (ProductCardItemWrapper.isLoggedIn) {
                // Each logged-in tap sends CUSTOMIZE with quantity 0 and weight 0.0; no state is
                // changed here.
                onClick(
                    ClickType.CUSTOMIZE,
                    addCtaUiModel, DEFAULT_QUANTITY, DEFAULT_WEIGHT
                )
            } else {
                onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, DEFAULT_WEIGHT)
            }
        }
    )
}

// disabled or non-availability product stepper
@Composable
private fun DisabledStepper(modifier: Modifier, unAvailableText: String) {
    val context = LocalContext.current

    // Marked disabled and given an empty click handler, so it neither reacts to taps nor sends any
    // callback, logged in or not.
    PDSStepper(
        modifier = modifier,
        disabled = true,
        quantity = DEFAULT_QUANTITY,
        size = PDSStepperSize.SMALL,
        trailingContentPresent = true,
        variant = PDSStepperVariant.FILLED,
        textContent = { color, textSize ->
            PDSText(
                text = unAvailableText,
                modifier = Modifier
                    .defaultMinSize(minWidth = PDSGlobal.sizeWidthMinW800),
                textAlignment = TextAlign.Center,
                textColor = color,
                textSize = textSize,
                maxLines = context.resources.getInteger(R.integer.lines_count_1),
                fontWeight = TextToken.Weight.SemiBold,
            )
        },
        onClick = { }
    )
}

/**
 * Preview that feeds the button a default AddCtaUiModel; which stepper it draws follows that
 * model's default type, with a null type falling back to REGULAR.
 */
@Composable
@Preview(showBackground = true, heightDp = 100)
fun AddToCartButtonPreview() {
    val addCtaUiModel = AddCtaUiModel()
    // Both states start at their defaults and are kept across preview recompositions; the no-op
    // callback means taps change these states but send nothing further.
    val qtyState = remember { mutableIntStateOf(DEFAULT_QUANTITY) }
    val weightState = remember { mutableDoubleStateOf(DEFAULT_WEIGHT) }

    AddToCartButton(
        modifier = Modifier,
        addCtaUiModel = addCtaUiModel,
        qtyState = qtyState,
        weightState = weightState,
        onClick = { _, _, _, _ ->
            return@AddToCartButton
        }
    )
}
