/*
 * Renders the add-to-list stepper on a product card: AddToListV2 places it at the top-end of a
 * Box, and AddToListStepper builds a small filled PDSStepper whose decrement, label and increment
 * slots are filled by DecrementButton, CounterLabel and IncrementButton. All three slots read the
 * same caller-supplied quantity, weight and numeric-only states, so what they show follows those
 * states on recomposition. One configuration from AddCtaHelper.internalConfig is shared by the
 * stepper and every slot, so they agree on whether the plus and minus buttons appear. Taps go
 * through AddCtaHelper listeners, which report a click type, model, quantity and weight to the
 * caller's onClick.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.stepper.PDSListStepperType
import com.gg.uma.ui.compose.productcard.stepper.v2.AddCtaHelper
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel
import com.dornerel.coreui.pantry.components.stepper.StepperAnimation
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepper
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperColors
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperDimens
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperIcon
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperSize
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperState
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.mcommerce.android.R

/**
 * Test tags for the counter label: ADD_TO_LIST when a regular item has quantity 0, SELECT_WEIGHT
 * when a weighted item has weight 0.0.
 */
const val ADD_TO_LIST_BUTTON_TEST_TAG = "AddToList"
const val SELECT_WEIGHT_BUTTON_TEST_TAG = "SelectWeight"

/**
 * The caller's modifier is applied to the Box only, and the stepper gets a plain Modifier. The
 * positional arguments follow AddToListStepper's own order, where the model comes after the two
 * states.
 */
@Composable
fun AddToListV2(
    modifier: Modifier = Modifier,
    addCtaUiModel: AddCtaUiModel,
    qtyState: MutableIntState,
    weightState: MutableDoubleState,
    showNumericOnly: MutableState<Boolean>,
    onClick: (ctaClicked: ClickType, addCtaUiModel: AddCtaUiModel, qtySelected: Int, weightSelected: Double) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopEnd) {
        AddToListStepper(
            Modifier, qtyState, weightState, addCtaUiModel, showNumericOnly, onClick
        )
    }
}

/**
 * Both default flags are tied to the stepper type: isDefaultQuantity needs REGULAR_LIST_ITEM with
 * quantity 0, and isDefaultWeight needs WEIGHTED_LIST_ITEM with weight 0.0. A type that is neither
 * sets neither flag. The flags are computed during composition and go only to CounterLabel, where
 * they pick the test tag.
 */
@Composable
fun AddToListStepper(
    modifier: Modifier = Modifier,
    qtyState: MutableIntState,
    weightState: MutableDoubleState,
    addCtaUiModel: AddCtaUiModel,
    showNumericOnly: MutableState<Boolean>,
    onClick: (ctaClicked: ClickType, addCtaUiModel: AddCtaUiModel, qtyState: Int, weightState: Double) -> Unit
) {
    val isWeighted =
        addCtaUiModel.pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM
    val isDefaultQuantity = qtyState.intValue == 0 && addCtaUiModel.pdsListStepperType == PDSListStepperType.REGULAR_LIST_ITEM
    val isDefaultWeight = weightState.doubleValue == 0.0 && isWeighted

    // This single configuration is passed to PDSStepper and to all three slots, so changing how it
    // is derived changes both the stepper layout and whether the buttons render.
    val configuration = AddCtaHelper.internalConfig(
        qtyState, weightState, showNumericOnly, addCtaUiModel
    )
    // AddCtaHelper reports the model it was handed, which is this stepper's model.
    val helperOnClick: (ClickType, AddCtaUiModel?, Int, Double) -> Unit = { clickType, model, qty, weight ->
        onClick(clickType, model ?: addCtaUiModel, qty, weight)
    }
    // The three action providers all pass helperOnClick, so every report reaches the caller with a
    // non-null model. The primary provider evaluates isDefaultValue inside its lambda from the
    // current states rather than reusing the flags computed above.
    PDSStepper(
        modifier = modifier,
        size = PDSStepperSize.SMALL,
        variant = PDSStepperVariant.FILLED,
        configuration = configuration,
        shouldSupportBackgroundColour = true,
        decrementComponentProvider = { colors, dimens ->
            DecrementButton(
                configuration = configuration,
                qtyState = qtyState,
                weightState = weightState,
                addCtaUiModel = addCtaUiModel,
                showNumericOnly = showNumericOnly,
                colors = colors,
                dimens = dimens
            )
        },
        labelComponentProvider = { colors, dimens ->
            CounterLabel(
                configuration = configuration,
                isDefaultQuantity = isDefaultQuantity,
                isDefaultWeight = isDefaultWeight,
                addCtaUiModel = addCtaUiModel,
                qtyState = qtyState,
                weightState = weightState,
                colors = colors,
                dimens = dimens
            )
        },
        incrementComponentProvider = { colors, dimens ->
            IncrementButton(
                configuration = configuration,
                qtyState = qtyState,
                weightState = weightState,
                addCtaUiModel = addCtaUiModel,
                showNumericOnly = showNumericOnly,
                colors = colors,
                dimens = dimens
            )
        },
        onPrimaryActionProvider = {
            val isDefaultValue = AddCtaHelper.isDefaultValue(qtyState, weightState, addCtaUiModel.pdsListStepperType)
            AddCtaHelper.onClickListener(addCtaUiModel, isDefaultValue, showNumericOnly, qtyState, helperOnClick)
        },
        onLeadingActionProvider = {
            AddCtaHelper.onLeadingClickListener(addCtaUiModel, qtyState, weightState, helperOnClick)
        },
        onTrailingActionProvider = {
            AddCtaHelper.onTrailingClickListener(addCtaUiModel, qtyState, weightState, helperOnClick)
        })
}

/**
 * Draws nothing when the model is null or when displayIncrementOrDecrementBtn returns false for
 * the configuration and states. The defaulted parameters let previews call it with only colors and
 * dimens.
 */
@Composable
fun IncrementButton(
    configuration: PDSStepperConfiguration = PDSStepperConfiguration.STEPPER,
    qtyState: MutableIntState = mutableIntStateOf(0),
    weightState: MutableDoubleState = mutableDoubleStateOf(0.0),
    addCtaUiModel: AddCtaUiModel? = null,
    showNumericOnly: MutableState<Boolean> = mutableStateOf(false),
    colors: PDSStepperColors,
    dimens: PDSStepperDimens
) {
    if (addCtaUiModel == null) return
    if (!AddCtaHelper.displayIncrementOrDecrementBtn(
            configuration, showNumericOnly, qtyState, weightState
        )
    ) {
        return
    }
    val isWeightSelected =
        addCtaUiModel.pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM
    // The amount read out for accessibility: weighted items use the weight followed by the pounds
    // string, so 1.5 gives "1.5" plus that word, while other items use the integer quantity.
    val amountSelected = if (isWeightSelected) {
        val pounds = stringResource(id = R.string.pounds)
        "${weightState.doubleValue} $pounds"
    } else {
        qtyState.intValue
    }
    val contentDescription = stringResource(
        id = com.dornerel.andztp.R.string.coreui_stepper_view_increase_quantity_list, amountSelected, (addCtaUiModel.description ?: "")
    )

    // The plus button is disabled once the maximum weight or quantity is reached
    val isDisabled = if (isWeightSelected) {
        // The weight limit comes from the model, but the quantity limit is a fixed 20: quantity 19
        // leaves the button enabled, 20 disables it. This composable only draws the icon, and taps
        // are handled by the stepper's action providers.
        weightState.doubleValue >= addCtaUiModel.maxWeightForProductList
    } else {
        qtyState.intValue >= 20
    }

    PDSStepperIcon(
        painter = painterResource(id = com.dornerel.andztp.R.drawable.plus_outlined_16),
        modifier = Modifier.testTag("PlusButton"),
        stepperColors = colors,
        stepperDimens = dimens,
        variant = PDSStepperVariant.FILLED,
        disabled = isDisabled,
        contentDescription = contentDescription
    )
}

/**
 * Uses the same two guards as IncrementButton, so both buttons appear or vanish together for a
 * given configuration and state.
 */
@Composable
fun DecrementButton(
    configuration: PDSStepperConfiguration = PDSStepperConfiguration.STEPPER,
    qtyState: MutableIntState = mutableIntStateOf(0),
    weightState: MutableDoubleState = mutableDoubleStateOf(0.0),
    addCtaUiModel: AddCtaUiModel? = null,
    showNumericOnly: MutableState<Boolean> = mutableStateOf(false),
    colors: PDSStepperColors,
    dimens: PDSStepperDimens
) {
    if (addCtaUiModel == null) return
    if (!AddCtaHelper.displayIncrementOrDecrementBtn(configuration, showNumericOnly, qtyState, weightState)) {
        return
    }
    val isWeightSelected = addCtaUiModel.pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM
    val amountSelected = if (isWeightSelected) {
        val pounds = stringResource(id = R.string.pounds)
        "${weightState.doubleValue} $pounds"
    } else {
        qtyState.intValue
    }
    // The decrease string takes the same two arguments as the increase one: the amount, then the
    // description or an empty string.
    val contentDescription = stringResource(
        id = com.dornerel.andztp.R.string.coreui_stepper_view_decrease_quantity, amountSelected, addCtaUiModel.description ?: ""
    )
    // True when the next step down would reach zero: weight exactly equal to one weight increment,
    // or quantity exactly 1. The weight test compares two Doubles exactly. Despite its name, it
    // only picks the icon, and the button is always passed disabled = false.
    val shouldDisableDecrementBtn = if (isWeightSelected) {
        weightState.doubleValue == addCtaUiModel.weightIncrementForProductList
    } else {
        qtyState.intValue == 1
    }

    // Non-horizontal products show a trash icon when the next decrement would remove the item
    val showTrashIcon = !addCtaUiModel.isHorizontalProduct && shouldDisableDecrementBtn

    // Example: a non-horizontal product at quantity 1 shows the trash icon, quantity 2 shows the
    // minus icon, and a horizontal product always shows the minus icon.
    PDSStepperIcon(
        modifier = Modifier.testTag("MinusButton"),
        painter = painterResource(
            id = if (showTrashIcon) {
                com.dornerel.andztp.R.drawable.trash_outlined_16
            } else {
                com.dornerel.andztp.R.drawable.minus_outlined_16
            }
        ),
        disabled = false,
        contentDescription = contentDescription,
        stepperColors = colors,
        stepperDimens = dimens,
        variant = PDSStepperVariant.FILLED
    )
}

/**
 * Picks the label text. Outside LABEL_ONLY, a positive quantity on a regular item or a positive
 * weight on a weighted item is shown as the number. Otherwise a call-to-action string is shown.
 * Weighted items always get the select-weight string, even when isMyListSwapPCUi is set. Swap
 * items get the select string, and all others get add to list.
 */
@Composable
fun CounterLabel(
    configuration: PDSStepperConfiguration = PDSStepperConfiguration.LABEL_ONLY,
    isDefaultQuantity: Boolean = false,
    isDefaultWeight: Boolean = false,
    addCtaUiModel: AddCtaUiModel? = null,
    qtyState: MutableIntState = mutableIntStateOf(0),
    weightState: MutableDoubleState = mutableDoubleStateOf(0.0),
    colors: PDSStepperColors,
    dimens: PDSStepperDimens
) {
    if (addCtaUiModel == null) return
    // Decides the spoken form: "<text> <description>" for a default value, or the unit_of string
    // inserted between them otherwise.
    val isDefaultValue = AddCtaHelper.isDefaultValue(qtyState, weightState, addCtaUiModel.pdsListStepperType)
    val description = addCtaUiModel.description ?: ""
    val isLabelOnly = configuration == PDSStepperConfiguration.LABEL_ONLY
    val isQuantitySelected =
        qtyState.intValue > 0 && addCtaUiModel.pdsListStepperType == PDSListStepperType.REGULAR_LIST_ITEM
    val isWeightSelected =
        weightState.doubleValue > 0.0 && addCtaUiModel.pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM
    val productUnitText = addCtaUiModel.priceUnit ?: ""
    val addToListText =if (isQuantitySelected && !isLabelOnly) {
            "${qtyState.intValue}"
    } else if (isWeightSelected && !isLabelOnly) {
             "${weightState.doubleValue}"
    } else {
             stringResource(
                 id = if (addCtaUiModel.pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM) {
                     R.string.select_weight_button_label
                 } else if (addCtaUiModel.isMyListSwapPCUi) {
                     R.string.select_capitalized
                 } else {
                     R.string.add_to_list
                 }
             )
    }

    // Chosen from the flags passed in, not from isDefaultValue. When both are false, as with the
    // parameter defaults, the tag is "QuantityEditText".
    val addListTestTag = when {
        isDefaultQuantity -> {
            ADD_TO_LIST_BUTTON_TEST_TAG
        }

        isDefaultWeight -> {
            SELECT_WEIGHT_BUTTON_TEST_TAG
        }

        else -> {
            "QuantityEditText"
        }
    }

    val buttonText = if (isDefaultValue){
             "$addToListText $description"
    }
    else {
             "$addToListText ${stringResource(id = R.string.unit_of)} $description"
    }
    // The animation's target is the quantity only, so a change in weight alone does not change it.
    StepperAnimation(targetState = qtyState.intValue) {
        // Appends the model's priceUnit only for weighted items with positive weight. In a stepper
        // configuration, weight 2.0 becomes "2.0" plus the unit text, while regular items show the
        // bare text.
        val counterText = if (
            weightState.doubleValue > 0.0 &&
            addCtaUiModel.pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM
        ) {
            "${addToListText} $productUnitText"
        }
        else {
            "$addToListText"
        }
        // The semantics block sets the test tag and replaces the content description with
        // buttonText, so accessibility reads the fuller phrase rather than just the visible
        // number.
        PDSStepperLabel(text =counterText,
            modifier = Modifier.semantics {
                testTag = addListTestTag
                contentDescription = buttonText
            },
            stepperColors = colors,
            stepperDimens = dimens
        )
    }
}

/**
 * Uses a default AddCtaUiModel with isDefaultQuantity true, so the label carries the ADD_TO_LIST
 * test tag.
 */
@PreviewLightDark
@Composable
fun CounterLabelPreview() {
    CounterLabel(isDefaultQuantity = true, isDefaultWeight = false, addCtaUiModel = AddCtaUiModel(), colors = PDSStepperColors(
        state = PDSStepperState.DEFAULT,
        configuration = PDSStepperConfiguration.STEPPER,
        variant = PDSStepperVariant.FILLED
    ), dimens = PDSStepperDimens(
        size = PDSStepperSize.SMALL,
        configuration = PDSStepperConfiguration.LABEL_ONLY,
        variant = PDSStepperVariant.FILLED
    ))
}

@PreviewLightDark
@Composable
fun DecrementButtonPreview() {
    // Quantity 12 is not 1, so a regular item shows the minus icon rather than the trash icon.
    // Whether the button appears depends on displayIncrementOrDecrementBtn with the default
    // STEPPER configuration.
    val qtyState = remember { mutableIntStateOf(12) }
    DecrementButton(qtyState = qtyState, addCtaUiModel = AddCtaUiModel() ,colors = PDSStepperColors(
        state = PDSStepperState.DEFAULT,
        configuration = PDSStepperConfiguration.STEPPER,
        variant = PDSStepperVariant.FILLED
    ), dimens = PDSStepperDimens(
        size = PDSStepperSize.SMALL,
        configuration = PDSStepperConfiguration.LABEL_ONLY,
        variant = PDSStepperVariant.FILLED
    ))
}

@PreviewLightDark
@Composable
fun IncrementButtonPreview() {
    // Quantity 12 is below the fixed limit of 20, so the plus icon is enabled when the default
    // model is not a weighted item.
    val qtyState = remember { mutableIntStateOf(12) }
    IncrementButton(qtyState = qtyState, addCtaUiModel = AddCtaUiModel() , colors = PDSStepperColors(
        state = PDSStepperState.DEFAULT,
        configuration = PDSStepperConfiguration.STEPPER,
        variant = PDSStepperVariant.FILLED
    ), dimens = PDSStepperDimens(
        size = PDSStepperSize.SMALL,
        configuration = PDSStepperConfiguration.LABEL_ONLY,
        variant = PDSStepperVariant.FILLED
    ))
}
