/*
 * Builds a product page's sticky add-to-cart bar with Jetpack Compose: a card holding a
 * design-system action group whose top action is either a quantity stepper alone or a stepper
 * beside an add-to-list icon button. StickyListCTA owns the screen state: quantity, weight,
 * stepper configuration, text-field focus and the list flag. It picks a builder by configuration
 * and stepper type, and the builders turn that state into stepper data with labels, icons,
 * accessibility text and click lambdas. The click helpers change those same state objects first
 * and then send an OnClickRequestModel to the caller's onClick, so the bar updates before the
 * caller acts. Unavailable products get a disabled, label-only stepper showing the unavailability
 * message.
 */
package com.gg.uma.ui.compose.pdp

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.updatePDSStepperType
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroupConfiguration
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroup
import com.dornerel.coreui.pantry.components.actiongroup.PDSTopAction
import com.dornerel.coreui.pantry.components.actiongroup.PDSIconButtonAndStepperData
import com.dornerel.coreui.pantry.components.actiongroup.PDSSingleButtonData
import com.dornerel.coreui.pantry.components.actiongroup.PDSStepperButtonData
import com.dornerel.coreui.pantry.components.actiongroup.PDSTopActionData
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.coreui.pantry.util.isNumber
import com.dornerel.mcommerce.android.R as McommerceR
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.util.Settings
import compose.PDSGlobal
import compose.PDSTheme
import kotlin.ranges.coerceAtMost

/**
 * Wraps the action group in a full-width, elevated card. The one flag isMarketPlaceOrWine picks
 * the layout: true gives STEPPER_BUTTON and false gives ICON_BUTTON_AND_STEPPER. The same choice
 * goes to both PDSActionGroup and StickyListCTA, and the two must agree, because StickyListCTA
 * builds the top-action data for the layout the group is told to draw.
 */
@Composable
fun PDPStickyCTAComponent(
    modifier: Modifier = Modifier,
    productModel: ProductModel,
    isMarketPlaceOrWine: Boolean,
    isSandSChecked: Boolean = false,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit,
) {
    // focusable(true) is set on both the card and the action group, so focus can land on the bar
    // as a whole as well as on the group inside it.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .focusable(true),
        backgroundColor = PDSTheme.colorBackgroundBaseline,
        elevation = PDSGlobal.space100,
    ) {
        // The empty semantics block with mergeDescendants false adds a node without merging its
        // children, so each control inside keeps its own accessibility node.
        PDSActionGroup(
            modifier = Modifier
                .focusable(true)
                .semantics(mergeDescendants = false) {}
            ,
            topAction = {
                StickyListCTA(
                    configuration = if (isMarketPlaceOrWine) PDSActionGroupConfiguration.STEPPER_BUTTON else
                        PDSActionGroupConfiguration.ICON_BUTTON_AND_STEPPER,
                    productModel = productModel,
                    isSandSChecked = isSandSChecked,
                    onClick = onClick
                )
            },
            configuration = if (isMarketPlaceOrWine) PDSActionGroupConfiguration.STEPPER_BUTTON else
                PDSActionGroupConfiguration.ICON_BUTTON_AND_STEPPER
        )
    }
}

/**
 * Owns the state that every builder and click helper below reads and writes. PDPStickyCTAComponent
 * never passes isStepperEditable, so from there it stays false and the text-entry paths stay off.
 * A null configuration falls to the last branch.
 */
@Composable
private fun StickyListCTA(
    configuration: PDSActionGroupConfiguration? = null,
    isStepperEditable: Boolean = false,
    productModel: ProductModel,
    isSandSChecked: Boolean = false,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit
) {
    // Local copy of the quantity, created again from the model whenever productModel.qtyState
    // changes. Between such changes the click helpers edit it directly, so a tap shows at once
    // without waiting for the model.
    val regularProductModelState = remember(productModel.qtyState) {
        mutableIntStateOf(productModel.qtyState)
    }
    // rememberSaveable keeps the focus flag across configuration changes such as rotation, unlike
    // the remembered states around it. It is written only through the isStepperToggled callbacks.
    val isEditTextFieldFocusedState = rememberSaveable {
        mutableStateOf(false)
    }
    // Weight counterpart of the quantity state, keyed on selectedWeightState and converted to
    // Float to fit MutableFloatState.
    val weightedProductModelState = remember(productModel.selectedWeightState) {
        mutableFloatStateOf(productModel.selectedWeightState.toFloat())
    }
    // Passed through to the disabled builders, which show it as both the label and its content
    // description.
    val unavailabilityMessage = productModel.getUnavailabilityMessage(false)
    // Backs the add-to-list icon. OnIconButtonClick flips it, and a change in the model's
    // isAddedToProductListState replaces it with the model's value.
    val isAddedToProductList = remember(productModel.isAddedToProductListState) {
        mutableStateOf(productModel.isAddedToProductListState)
    }
    // The stepper type picks the builder branch: REGULAR and WEIGHTED get a live stepper, and
    // DISABLED gets the unavailability label.
    val pdsStepperType = productModel.updatePDSStepperType(
        unavailabilityMessage,
    )

    // Weighted items show the label alone until a weight is chosen. Regular items show the label
    // alone at zero, except while an editable stepper's text field is focused; every other case
    // gets the full stepper. The value is rebuilt only when quantity, weight or stepper type
    // changes, and the click handlers also write it directly between those rebuilds.
    val stepperConfiguration = remember(
        productModel.qtyState,
        productModel.selectedWeightState,
        pdsStepperType
    ) {
        // Example: a regular item with qtyState 0 and isStepperEditable false matches the third
        // branch and starts as LABEL_ONLY, while with qtyState 2 it falls through to STEPPER. A
        // weighted item with weight 1.5 matches the second branch.
        mutableStateOf(
            (if (!isStepperEditable && pdsStepperType == PDSStepperType.WEIGHTED &&
                weightedProductModelState.floatValue == 0f
            ) {
                PDSStepperConfiguration.LABEL_ONLY
            } else if (!isStepperEditable && pdsStepperType == PDSStepperType.WEIGHTED &&
                weightedProductModelState.floatValue > 0f
            ) {
                PDSStepperConfiguration.STEPPER
            } else if (!isStepperEditable && pdsStepperType == PDSStepperType.REGULAR &&
                regularProductModelState.intValue == 0
            ) {
                PDSStepperConfiguration.LABEL_ONLY
            } else if (isStepperEditable && pdsStepperType == PDSStepperType.REGULAR &&
                regularProductModelState.intValue == 0 &&
                !isEditTextFieldFocusedState.value
            ) {
                PDSStepperConfiguration.LABEL_ONLY
            } else {
                PDSStepperConfiguration.STEPPER
            })
        )
    }

    when (configuration) {
        PDSActionGroupConfiguration.ICON_BUTTON_AND_STEPPER -> {
            // Only this branch passes isAddedToProductList, because only the icon-and-stepper
            // layout has an add-to-list button.
            PDSTopAction(
                configuration = PDSActionGroupConfiguration.ICON_BUTTON_AND_STEPPER,
                topActionData = getTopActionForIconAndStepper(
                    stepperConfiguration = stepperConfiguration,
                    configuration = configuration,
                    isStepperEditable = isStepperEditable,
                    regularProductModelState = regularProductModelState,
                    weightedProductModelState = weightedProductModelState,
                    pdsStepperType = pdsStepperType,
                    productModel = productModel,
                    unavailabilityMessage = unavailabilityMessage,
                    isAddedToProductList = isAddedToProductList,
                    isSandSChecked = isSandSChecked,
                    isEditTextFocused = isEditTextFieldFocusedState.value,
                    isStepperToggled = {
                        isEditTextFieldFocusedState.value = it
                    },
                    onClick = {
                        onClick(it)
                    })
            )
        }

        // Stepper-only layout: it has no list button, so the list flag is not passed.
        PDSActionGroupConfiguration.STEPPER_BUTTON -> {
            PDSTopAction(
                configuration = PDSActionGroupConfiguration.STEPPER_BUTTON,
                topActionData = getTopActionForStepper(
                    stepperConfiguration = stepperConfiguration,
                    configuration = configuration,
                    isStepperEditable = isStepperEditable,
                    regularProductModelState = regularProductModelState,
                    weightedProductModelState = weightedProductModelState,
                    pdsStepperType = pdsStepperType,
                    productModel = productModel,
                    unavailabilityMessage = unavailabilityMessage,
                    isSandSChecked = isSandSChecked,
                    isEditTextFocused = isEditTextFieldFocusedState.value,
                    isStepperToggled = {
                        isEditTextFieldFocusedState.value = it
                    },
                    onClick = {
                        onClick(it)
                    })
            )
        }

        else -> {
                PDSTopAction(
                    configuration = PDSActionGroupConfiguration.SINGLE_BUTTON,
                    topActionData =
                    PDSTopActionData.SingleButton(
                        singleButtonData =
                        PDSSingleButtonData(
                            label = "Temp Button",
                            onClick = {},
                        )
                    )
                )
            }
        }

    }

/**
 * Builds the stepper-only top action. REGULAR and WEIGHTED wrap getDataForStepperConfig, and
 * DISABLED hands off to disabledTopAction. isStepperToggled is passed on as
 * isEditTextFieldFocused. That is how a focus change in the stepper's text field reaches
 * StickyListCTA's saved focus flag.
 */
@Composable
private fun getTopActionForStepper(
    stepperConfiguration: MutableState<PDSStepperConfiguration>,
    configuration: PDSActionGroupConfiguration?,
    isStepperEditable: Boolean,
    regularProductModelState: MutableIntState,
    weightedProductModelState: MutableFloatState,
    pdsStepperType: PDSStepperType,
    productModel: ProductModel,
    unavailabilityMessage: String,
    isSandSChecked: Boolean,
    isEditTextFocused: Boolean,
    isStepperToggled: (Boolean) -> Unit,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit
): PDSTopActionData {
    // REGULAR and WEIGHTED share one builder, which branches on the type itself.
    return when (pdsStepperType) {
        PDSStepperType.REGULAR,
        PDSStepperType.WEIGHTED -> {
            PDSTopActionData.StepperButton(
                stepperButtonData = getDataForStepperConfig(
                    stepperConfiguration = stepperConfiguration,
                    isSandSChecked = isSandSChecked,
                    regularProductModelState = regularProductModelState,
                    weightedProductModelState = weightedProductModelState,
                    productModel = productModel,
                    pdsStepperType = pdsStepperType,
                    isStepperEditable = isStepperEditable,
                    isEditTextFieldFocused = isStepperToggled,
                    isEditTextFocused = isEditTextFocused,
                    onClick = {
                        onClick(it)
                    }
                )
            )
        }

        PDSStepperType.DISABLED -> {
            // This layout has no list button, and disabledTopAction's STEPPER_BUTTON branch never
            // reads the flag, so a fresh remembered false value fills the required parameter.
            val isAddedToProductList = remember { mutableStateOf(false) }
            return disabledTopAction(
                unavailabilityMessage = unavailabilityMessage, configuration = configuration,
                pdsStepperType = pdsStepperType, productModel = productModel,
                isAddedToProductList = isAddedToProductList, onClick = onClick
            )
        }

        PDSStepperType.CUSTOMIZABLE,
        PDSStepperType.REGULAR_CART_MULTILINE,
        PDSStepperType.WEIGHTED_MULTILINE_PRODUCT -> {
            throw NotImplementedError()
        }
    }
}

/**
 * Icon-and-stepper counterpart of getTopActionForStepper, with the same dispatch on stepper type.
 * Here the shared isAddedToProductList state is passed down, so the list icon, its description and
 * the click helper all read and flip one value.
 */
@Composable
private fun getTopActionForIconAndStepper(
    stepperConfiguration: MutableState<PDSStepperConfiguration>,
    configuration: PDSActionGroupConfiguration?,
    isStepperEditable: Boolean,
    regularProductModelState: MutableIntState,
    weightedProductModelState: MutableFloatState,
    pdsStepperType: PDSStepperType,
    productModel: ProductModel,
    unavailabilityMessage: String,
    isAddedToProductList: MutableState<Boolean>,
    isSandSChecked: Boolean,
    isEditTextFocused: Boolean,
    isStepperToggled: (Boolean) -> Unit,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit
): PDSTopActionData {
    return when (pdsStepperType) {
        PDSStepperType.REGULAR,
        PDSStepperType.WEIGHTED -> {
            PDSTopActionData.IconButtonAndStepper(
                iconButtonAndStepperData = getStepperDataForListAndStepper(
                    stepperConfiguration = stepperConfiguration,
                    isSandSChecked = isSandSChecked,
                    regularProductModelState = regularProductModelState,
                    weightedProductModelState = weightedProductModelState,
                    productModel = productModel,
                    pdsStepperType = pdsStepperType,
                    isStepperEditable = isStepperEditable,
                    isAddedProductList = isAddedToProductList,
                    isAddToListToggle = isStepperToggled,
                    isEditTextFocused = isEditTextFocused,
                    onClick = {
                        onClick(it)
                    }
                )
            )
        }

        PDSStepperType.DISABLED -> {
            // This layout keeps a working add-to-list button even when the product is unavailable;
            // see disabledTopAction.
            disabledTopAction(
                unavailabilityMessage,
                configuration,
                pdsStepperType,
                productModel,
                isAddedToProductList,
                onClick
            )
        }

        PDSStepperType.CUSTOMIZABLE,
        PDSStepperType.REGULAR_CART_MULTILINE,
        PDSStepperType.WEIGHTED_MULTILINE_PRODUCT -> {
            throw NotImplementedError()
        }
    }
}

/**
 * Assembles the stepper and icon-button data for the icon-and-stepper layout. It runs during
 * composition, so labels, icons and descriptions read the current state values and are rebuilt
 * when that state changes. The click lambdas capture the state objects themselves and change them
 * later. Text editing is enabled only for REGULAR items.
 */
@Composable
private fun getStepperDataForListAndStepper(
    stepperConfiguration: MutableState<PDSStepperConfiguration>,
    isSandSChecked: Boolean,
    regularProductModelState: MutableIntState,
    weightedProductModelState: MutableFloatState,
    productModel: ProductModel,
    pdsStepperType: PDSStepperType,
    isStepperEditable: Boolean,
    isAddedProductList: MutableState<Boolean>,
    isAddToListToggle: (Boolean) -> Unit,
    isEditTextFocused: Boolean,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit
    ): PDSIconButtonAndStepperData {

    // Read here as a snapshot. The click helpers write stepperConfiguration itself, which causes a
    // rebuild with the new value.
    val stepperStateValue = stepperConfiguration.value
    val stepperVariant = PDSStepperVariant.FILLED
    val editModeEnabled = false
    val isDisabled = false
    // Text for the stepper's centre label; see getStepperLabel for the format of each type.
    val stepperLabel = getStepperLabel(
        pdsStepperType,
        weightedProductModelState,
        regularProductModelState,
        productModel,
        isSandSChecked,
        isEditTextFocused
    )
    val leadingAccessibilityLabel = getStepperLabelContentDesc(
        regularProductModelState,
        weightedProductModelState,
        productModel,
        pdsStepperType
    )
    // Null while LABEL_ONLY, so the collapsed label shows neither a minus nor a trash icon.
    val leadingIcon: Painter? =
        getLeadingIconPainter(
            pdsStepperType,
            stepperConfiguration,
            regularProductModelState,
            weightedProductModelState,
            productModel
        )

    val trailingIcon: Painter? = painterResource(R.drawable.plus_outlined_16)
    // The decrease description is formatted with the current quantity and the product description,
    // or an empty string when the description is null.
    val leadingIconButtonAccessibilityLabel = stringResource(
        R.string.coreui_stepper_view_decrease_quantity,
        regularProductModelState.intValue,
        productModel.productDescription.orEmpty()
    )

    // Example: with maxQtyState 10 and quantity 10, the increase description gets the max string
    // after the number; at 9 it gets only a trailing space.
    val maxString = if (regularProductModelState.intValue == productModel.maxQtyState) {
        stringResource(R.string.max)
    } else ""

    val trailingIconButtonAccessibilityLabel = stringResource(
        R.string.coreui_stepper_view_increase_quantity,
        "${regularProductModelState.intValue} $maxString",
        productModel.productDescription.orEmpty()
    )
    // Label taps depend on login: guests only trigger SHOW_SIGNUP_PAGE and no state changes, while
    // logged-in users go through onStepperClick.
    val onLabelClick = {
        if (ProductCardItemWrapper.isLoggedIn) {
            onStepperClick(
                regularProductModelState,
                weightedProductModelState,
                productModel,
                pdsStepperType,
                stepperConfiguration,
                onClick,
            )
        } else {
            onClick(
                OnClickRequestModel(
                    clickType = ClickType.SHOW_SIGNUP_PAGE,
                    productModel = productModel
                )
            )
        }
    }

    // The plus and minus buttons pass isInEditMode false, so the helpers change the count by one
    // step themselves.
    val onLeadingIconClick = {
        onLeadingClick(
            regularProductModelState,
            weightedProductModelState,
            productModel,
            pdsStepperType,
            stepperConfiguration,
            false,
            onClick,
        )
    }

    val onTrailingIconClick = {
        onTrailingClick(
            regularProductModelState,
            weightedProductModelState,
            productModel,
            pdsStepperType,
            stepperConfiguration,
            false,
            onClick,
        )
    }

    // Keyboard Done passes isInEditMode true. The typed value is already in
    // regularProductModelState, so the helpers report it without adding or taking away another
    // step.
    val onKeyboardDoneClick = {
        onKeyboardDoneClick(
            regularProductModelState,
            weightedProductModelState,
            productModel,
            pdsStepperType,
            stepperConfiguration,
            true,
            onClick,
        )
    }

    // Text changes only update the local quantity. No onClick is sent until Done or a button tap.
    val onValueChange = { edValue: TextFieldValue ->
        onValueChange(
            edValue.text,
            regularProductModelState,
            productModel,
            pdsStepperType,
            isEditTextFocused,
        )
    }

    // Text entry is offered only for regular items, and only when the caller asked for an editable
    // stepper.
    val enableEditMode = (pdsStepperType == PDSStepperType.REGULAR && isStepperEditable)

    // Spoken names of the click actions, read from the current Context instead of through
    // stringResource.
    val leadingButtonDesc = LocalContext.current.getString(R.string.rwd_decrement_quantity)

    val trailingButtonDesc = LocalContext.current.getString(R.string.rwd_increment_quantity)

    // Disables the plus button at the limit. Example: REGULAR with maxQtyState 5 and quantity 5
    // gives true, and WEIGHTED at weight 3 with maxWeight 3 gives true. Any other stepper type
    // gives false.
    val maxReachedOnceForTrailingClick = if (pdsStepperType == PDSStepperType.REGULAR)
        regularProductModelState.intValue >= productModel.maxQtyState else (pdsStepperType == PDSStepperType.WEIGHTED && weightedProductModelState.floatValue >= productModel.maxWeight)

    // Remembered so the stepper gets the same lambda instance while its keys stay the same. When
    // focus changes while the stepper is expanded at quantity 0, for example after the field was
    // cleared, it collapses to LABEL_ONLY before reporting the focus flag upward.
    val onStepperToggle = remember(
        stepperConfiguration,
        regularProductModelState,
        isAddToListToggle
    ) {
        { isToggled: Boolean ->
            if (stepperConfiguration.value == PDSStepperConfiguration.STEPPER && regularProductModelState.intValue == 0) {
                stepperConfiguration.value = PDSStepperConfiguration.LABEL_ONLY
            }
            isAddToListToggle(isToggled)
        }
    }

    // The icon and its description both follow the list flag, so flipping the flag swaps the add
    // icon and description for the added icon and the remove description.
    val iconButtonPainter = getAddtoListIcon(isAddedProductList)
    val iconButtonAccessibilityLabel = getAddtoListContentDesc(isAddedProductList)
    val onIconButtonClick = {
        OnIconButtonClick(isAddedProductList, productModel, pdsStepperType, onClick)
    }

    // Maps the computed pieces onto the design-system data. leadingButtonDisabled is always false,
    // so minus stays tappable whenever it is shown.
    return PDSIconButtonAndStepperData(
        stepperConfiguration = stepperStateValue,
        stepperVariant = stepperVariant,
        stepperDisabled = isDisabled,
        stepperLabel = stepperLabel,
        stepperLabelContentDescription = leadingAccessibilityLabel,
        leadingIconPainter = leadingIcon,
        trailingIconPainter = trailingIcon,
        leadingContentDescription = leadingIconButtonAccessibilityLabel,
        trailingContentDescription = trailingIconButtonAccessibilityLabel,
        onStepperClick = onLabelClick,
        onLeadingClick = onLeadingIconClick,
        onTrailingClick = onTrailingIconClick,
        onKeyboardDoneClick = onKeyboardDoneClick,
        editableStepper = enableEditMode,
        onValueChange = onValueChange,
        leadingClickAction = leadingButtonDesc,
        leadingButtonDisabled = false,
        trailingClickAction = trailingButtonDesc,
        trailingButtonDisabled = maxReachedOnceForTrailingClick,
        iconPainter = iconButtonPainter,
        iconContentDescription = iconButtonAccessibilityLabel,
        onIconButtonClick = onIconButtonClick,
        isEditTextFieldFocused = onStepperToggle
    )
}

/**
 * Flips the add-to-list flag before reporting ADD_TO_LIST, so the icon changes at once. The same
 * MutableState object goes into the request, so the click handler sees the flipped value and can
 * write to it. Quantity and weight are sent as 0.
 */
fun OnIconButtonClick(
    isAddedToProductList: MutableState<Boolean>,
    productModel: ProductModel,
    pdsStepperType: PDSStepperType,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit
) {
    isAddedToProductList.value = !isAddedToProductList.value
    val clickType = ClickType.ADD_TO_LIST
    onClick(
        OnClickRequestModel(
            null,
            clickType = clickType,
            pdsStepperType = pdsStepperType,
            productModel = productModel,
            isAddedToProductList = isAddedToProductList,
            quantity = 0,
            weight = 0.0
        )
    )
}

/**
 * Commits a typed quantity by comparing it with the model's cart quantity. Above qtyState it goes
 * through onTrailingClick as PLUS; otherwise it goes through onLeadingClick as MINUS, both in edit
 * mode so the typed value is sent unchanged. Example with qtyState 2: typed 5 reports PLUS with 5,
 * while typed 1 or 2 reports MINUS with that value. A typed 0 collapses the stepper. Non-REGULAR
 * types are ignored.
 */
fun onKeyboardDoneClick(
    regularProductModelState: MutableIntState,
    weightedProductModelState: MutableFloatState,
    productModel: ProductModel,
    pdsStepperType: PDSStepperType,
    stepperConfiguration: MutableState<PDSStepperConfiguration>,
    isInEditMode: Boolean,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit,
) {
    if (pdsStepperType == PDSStepperType.REGULAR) {
        if (regularProductModelState.intValue > productModel.qtyState) {
            onTrailingClick(
                regularProductModelState,
                weightedProductModelState,
                productModel,
                pdsStepperType,
                stepperConfiguration,
                isInEditMode,
                onClick
            )
        } else {
            onLeadingClick(
                regularProductModelState,
                weightedProductModelState,
                productModel,
                pdsStepperType,
                stepperConfiguration,
                isInEditMode,
                onClick
            )
        }
    }
}


/**
 * Stepper-only counterpart of getStepperDataForListAndStepper: it has the same labels, icons,
 * descriptions and click lambdas but no list icon. editableStepper takes isStepperEditable as
 * given, without limiting it to REGULAR items.
 */
@Composable
fun getDataForStepperConfig(
    stepperConfiguration: MutableState<PDSStepperConfiguration>,
    isSandSChecked: Boolean,
    regularProductModelState: MutableIntState,
    weightedProductModelState: MutableFloatState,
    productModel: ProductModel,
    pdsStepperType: PDSStepperType,
    isStepperEditable: Boolean,
    isEditTextFieldFocused: (Boolean) -> Unit,
    isEditTextFocused:Boolean,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit
): PDSStepperButtonData {

    val stepperStateValue = stepperConfiguration.value
    val stepperVariant = PDSStepperVariant.FILLED
    val editModeEnabled = false
    val isDisabled = false
    val stepperLabel = getStepperLabel(
        pdsStepperType,
        weightedProductModelState,
        regularProductModelState,
        productModel,
        isSandSChecked,
        isEditTextFocused
    )
    val leadingAccessibilityLabel = getStepperLabelContentDesc(
        regularProductModelState,
        weightedProductModelState,
        productModel,
        pdsStepperType
    )
    val leadingIcon: Painter? =
        getLeadingIconPainter(
            pdsStepperType,
            stepperConfiguration,
            regularProductModelState,
            weightedProductModelState,
            productModel
        )

    // The plus icon never changes; at the limit the button is disabled through
    // trailingButtonDisabled instead.
    val trailingIcon: Painter? = painterResource(R.drawable.plus_outlined_16)
    val leadingIconButtonAccessibilityLabel = stringResource(
        R.string.coreui_stepper_view_decrease_quantity,
        regularProductModelState.intValue, productModel.productDescription.orEmpty()
    )

    // Same max-suffix rule as in the icon-and-stepper builder: the max string only when the
    // quantity equals maxQtyState.
    val trailingQtyInfo = if (regularProductModelState.intValue == productModel.maxQtyState) {
        stringResource(R.string.max)
    } else ""
    val trailingIconButtonAccessibilityLabel = stringResource(
        R.string.coreui_stepper_view_increase_quantity,
        "${regularProductModelState.intValue} $trailingQtyInfo", productModel.productDescription.orEmpty()
    )
    // A logged-out tap asks the caller for the sign-up page and leaves all state alone.
    val onLabelClick = {
        if (ProductCardItemWrapper.isLoggedIn) {
            onStepperClick(
                regularProductModelState,
                weightedProductModelState,
                productModel,
                pdsStepperType,
                stepperConfiguration,
                onClick,
            )
        } else {
            onClick(
                OnClickRequestModel(
                    clickType = ClickType.SHOW_SIGNUP_PAGE,
                    productModel = productModel
                )
            )
        }
    }

    val onLeadingIconClick = {
        onLeadingClick(
            regularProductModelState,
            weightedProductModelState,
            productModel,
            pdsStepperType,
            stepperConfiguration,
            false,
            onClick,
        )
    }

    val onTrailingIconClick = {
        onTrailingClick(
            regularProductModelState,
            weightedProductModelState,
            productModel,
            pdsStepperType,
            stepperConfiguration,
            false,
            onClick,
        )
    }

    // The true flag marks this call as an edit-mode commit; see onKeyboardDoneClick.
    val onKeyboardDoneClick = {
        onKeyboardDoneClick(
            regularProductModelState,
            weightedProductModelState,
            productModel,
            pdsStepperType,
            stepperConfiguration,
            true,
            onClick,
        )
    }

    // isEditTextFocused is the value captured in this composition, so onValueChange drops text
    // changes that arrive while it was false.
    val onValueChange = { edValue: TextFieldValue ->
        onValueChange(
            edValue.text,
            regularProductModelState,
            productModel,
            pdsStepperType,
            isEditTextFocused,
        )
    }

    val leadingButtonDesc = LocalContext.current.getString(R.string.rwd_decrement_quantity)

    val trailingButtonDesc = LocalContext.current.getString(R.string.rwd_increment_quantity)

    // The weighted limit uses maxWeightState, the same value onTrailingClick checks before adding
    // weight.
    val maxReachedOnceForTrailingClick = if (pdsStepperType == PDSStepperType.REGULAR)
        regularProductModelState.intValue >= productModel.maxQtyState else (pdsStepperType == PDSStepperType.WEIGHTED && weightedProductModelState.floatValue >= productModel.maxWeightState)
    // Same collapse-on-focus-change rule as the list builder, reported through
    // isEditTextFieldFocused.
    val onStepperToggle = remember(
        stepperConfiguration,
        regularProductModelState,
        isEditTextFieldFocused
    ) {
        { isToggled: Boolean ->
            if (stepperConfiguration.value == PDSStepperConfiguration.STEPPER && regularProductModelState.intValue == 0) {
                stepperConfiguration.value = PDSStepperConfiguration.LABEL_ONLY
            }
            isEditTextFieldFocused(isToggled)
        }
    }

    // leadingButtonDisabled is always false here too, and no icon-button fields are set.
    return PDSStepperButtonData(
        stepperConfiguration = stepperStateValue,
        stepperVariant = stepperVariant,
        stepperDisabled = isDisabled,
        stepperLabel = stepperLabel,
        stepperLabelContentDescription = leadingAccessibilityLabel,
        leadingIconPainter = leadingIcon,
        trailingIconPainter = trailingIcon,
        leadingContentDescription = leadingIconButtonAccessibilityLabel,
        trailingContentDescription = trailingIconButtonAccessibilityLabel,
        onStepperClick = onLabelClick,
        onLeadingClick = onLeadingIconClick,
        onTrailingClick = onTrailingIconClick,
        onKeyboardDoneClick = onKeyboardDoneClick,
        editableStepper = isStepperEditable,
        onValueChange = onValueChange,
        leadingClickAction = leadingButtonDesc,
        leadingButtonDisabled = false,
        trailingClickAction = trailingButtonDesc,
        trailingButtonDisabled = maxReachedOnceForTrailingClick,
        isEditTextFieldFocused = onStepperToggle
    )
}

/**
 * Turns text typed into a focused REGULAR stepper into the local quantity; other types or an
 * unfocused field leave state alone. It sends no click, so the cart changes only once
 * onKeyboardDoneClick runs.
 */
private fun onValueChange(
    edValue: String,
    regularProductModelState: MutableIntState,
    productModel: ProductModel,
    pdsStepperType: PDSStepperType,
    isEditTextFocused: Boolean,
) {
    if (pdsStepperType == PDSStepperType.REGULAR && isEditTextFocused) {
        // This function is not composable, so the label strings come from a Context obtained
        // through Settings instead of stringResource.
        val context = Settings.GetSingltone().uiContext
        // Text still showing the in-cart or max label keeps the current quantity.
        val sign: Int = when {
            // Example: with maxQtyState 12, typing 20 stores 12 and typing 3 stores 3. Text that
            // is empty or fails isNumber, and contains neither label, stores 0.
            edValue.isNotEmpty() && edValue.isNumber() -> edValue.toInt()
                .coerceAtMost(productModel.maxQtyState)

            edValue.contains(
                context.getString(McommerceR.string.space_in_cart)
            ) -> regularProductModelState.intValue

            edValue.contains(
                context.getString(R.string.max)
            ) -> regularProductModelState.intValue

            else -> 0
        }
        // The write recomposes StickyListCTA, so the label and the plus-button state follow the
        // typed number.
        regularProductModelState.intValue = sign
    }
}

/**
 * Builds the label's spoken text. A zero quantity or weight reads as the add string followed by
 * the product description. Otherwise it reads as the number, the unit-of string and the
 * description. Other stepper types get an empty string.
 */
@Composable
fun getStepperLabelContentDesc(
    regularProductModelState: MutableIntState,
    weightedProductModelState: MutableFloatState,
    productModel: ProductModel,
    pdsStepperType: PDSStepperType,
): String {
    val accessibilityMsgName = productModel.productDescription
    return when (pdsStepperType) {
        PDSStepperType.REGULAR -> {
            if (regularProductModelState.intValue == 0) {
                val add = stringResource(R.string.add)
                "$add $accessibilityMsgName"
            } else {
                "${regularProductModelState.intValue} ${stringResource(McommerceR.string.unit_of)} $accessibilityMsgName"
            }
        }

        PDSStepperType.WEIGHTED -> {
            if (weightedProductModelState.floatValue == 0f) {
                val add = stringResource(R.string.add)
                "$add $accessibilityMsgName"
            } else {
                val weightText = stringResource(McommerceR.string.unit_of)
                // The weight prints with Float's default formatting, so 1.5 reads as 1.5 and 2 as
                // 2.0.
                val weightValue = weightedProductModelState.floatValue
                "$weightValue $weightText $accessibilityMsgName"
            }
        }

        else -> ""
    }
}
/**
 * Chooses the minus-side icon: none while LABEL_ONLY, a trash icon when the next tap removes the
 * item, and a minus icon otherwise. Example: REGULAR gets trash at quantity 1 and minus at 2.
 * WEIGHTED gets trash when the weight equals exactly one incrementWeight, the step onLeadingClick
 * would take to zero. A null state never selects trash.
 */
@Composable
fun getLeadingIconPainter(
    pdsStepperType: PDSStepperType,
    stepperConfiguration: MutableState<PDSStepperConfiguration>,
    regularProductModelState: MutableIntState?,
    weightedProductModelState: MutableFloatState?,
    productModel: ProductModel
): Painter? {
    return when {
        stepperConfiguration.value == PDSStepperConfiguration.LABEL_ONLY -> {
            null
        }

        regularProductModelState != null && regularProductModelState.intValue == 1 && pdsStepperType == PDSStepperType.REGULAR -> painterResource(
            R.drawable.trash_outlined_16
        )

        weightedProductModelState?.floatValue == productModel.incrementWeight && pdsStepperType == PDSStepperType.WEIGHTED -> {
            painterResource(R.drawable.trash_outlined_16)
        }

        else -> {
            painterResource(R.drawable.minus_outlined_16)
        }
    }
}

/**
 * Icon for the list button: the added drawable while the flag is true, the add drawable otherwise.
 */
@Composable
fun getAddtoListIcon(
    isAddedToProductList: MutableState<Boolean>,
): Painter {

    val iconResId = if (isAddedToProductList.value) {
        R.drawable.added_to_list_outlined_24
    } else {
        R.drawable.add_to_list_outlined_24
    }

    return painterResource(
        id = iconResId
    )
}

/**
 * The description tells what a tap will do: add to lists while the flag is false, remove from
 * lists while it is true.
 */
@Composable
fun getAddtoListContentDesc(
    isAddedToProductList: MutableState<Boolean>,
): String {

    val accessibilityLabel = if (!isAddedToProductList.value) {
        stringResource(McommerceR.string.cd_product_add_to_lists)
    } else {
        stringResource(McommerceR.string.cd_product_remove_from_lists)
    }
    return accessibilityLabel
}


/**
 * Builds the centre label text. REGULAR at 0 shows the add-to-cart text, or its scheduled variant
 * when isSandSChecked, and a plain 0 while the field is focused. Above 0, a focused field shows
 * only the digits so editing starts from a bare number. Unfocused, the number gets the in-cart
 * suffix, or at maxQtyState a space and the max string instead. Other types return an empty
 * string.
 */
@Composable
fun getStepperLabel(
    pdsStepperType: PDSStepperType,
    weightedProductModelState: MutableFloatState,
    regularProductModelState: MutableIntState,
    productModel: ProductModel,
    isSandSChecked: Boolean,
    isEditTextFocused: Boolean,
): String {
    var value = ""
    when (pdsStepperType) {
        PDSStepperType.REGULAR -> {
            value = if (regularProductModelState.intValue == 0) {
                if (isEditTextFocused) {
                    "0"
                } else {
                    if (isSandSChecked) stringResource(McommerceR.string.schedule_add_to_cart) else stringResource(
                        McommerceR.string.add_to_cart
                    )
                }
            } else {
                if (isEditTextFocused) {
                    "${regularProductModelState.intValue}"
                } else {
                    // Example: with maxQtyState 4, quantity 4 gives the number, a space and the
                    // max string. Quantity 2 gives 2, the in-cart suffix and a trailing space.
                    // onValueChange looks for these same label strings.
                    val additionalDetail =
                        if (regularProductModelState.intValue == productModel.maxQtyState) {
                            stringResource(R.string.max)
                        } else ""

                    // The in-cart suffix is shown only when the max label is not.
                    val spaceInCart = if (additionalDetail.isEmpty()) {
                        stringResource(McommerceR.string.space_in_cart)
                    } else ""
                    "${regularProductModelState.intValue}$spaceInCart $additionalDetail"
                }
            }
        }

        // Zero weight shows the select-weight text, which matches the LABEL_ONLY start state for
        // weighted items.
        PDSStepperType.WEIGHTED -> {
            value = if (weightedProductModelState.floatValue == 0f) {
                stringResource(McommerceR.string.select_weight_cap)
            } else {
                // The unit is lb when isToShowSelectWeightView holds for the product and ea
                // otherwise. trim drops surrounding spaces from the final label.
                val quantity = if (ProductCardItemWrapper.isToShowSelectWeightView(productModel)) "lb" else "ea"
                val spaceInCart = stringResource(McommerceR.string.space_in_cart)
                "${weightedProductModelState.floatValue} $quantity$spaceInCart".trim()
            }
        }

        else -> {}
    }
    return value
}

/**
 * Handles label taps for logged-in users. A REGULAR item at 0 becomes 1 and expands before
 * ADD_TO_CART is sent, so the first tap adds one unit; above 0 the request carries the current
 * quantity unchanged. WEIGHTED changes nothing locally and sends SELECT_WEIGHT with the current
 * weight, leaving the choice to the caller.
 */
private fun onStepperClick(
    regularProductModelState: MutableIntState,
    weightedProductModelState: MutableFloatState,
    productModel: ProductModel,
    pdsStepperType: PDSStepperType,
    stepperConfiguration: MutableState<PDSStepperConfiguration>,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit
) {
    when (pdsStepperType) {
        PDSStepperType.REGULAR -> {
            if (regularProductModelState.intValue == 0) {
                regularProductModelState.intValue += 1
                stepperConfiguration.value = PDSStepperConfiguration.STEPPER
            }
            val clickType = ClickType.ADD_TO_CART
            onClick(
                OnClickRequestModel(
                null,
                clickType = clickType,
                pdsStepperType = pdsStepperType,
                quantity = regularProductModelState.intValue,
                weight = 0.0,
                productModel = productModel,
            )
            )
        }

        PDSStepperType.WEIGHTED -> {
            val clickType = ClickType.SELECT_WEIGHT
            onClick(OnClickRequestModel(
                    null,
                    clickType = clickType,
                    pdsStepperType = pdsStepperType,
                    quantity = 0,
                    weight = weightedProductModelState.floatValue.toDouble(),
                    productModel = productModel,
                )
            )
        }

        else -> {}
    }
}

/**
 * Minus handler. Outside edit mode, REGULAR drops one unit and collapses at 0; in edit mode the
 * typed value is kept and only reported. A quantity at or below 0 is forced to 0 and collapsed.
 * Each path sends MINUS with the resulting quantity, so a tap at 1 sends MINUS with 0, the
 * trash-icon case.
 */
private fun onLeadingClick(
    regularProductModelState: MutableIntState,
    weightedProductModelState: MutableFloatState,
    productModel: ProductModel,
    pdsStepperType: PDSStepperType,
    stepperConfiguration: MutableState<PDSStepperConfiguration>,
    isInEditMode: Boolean = false,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit
) {
    when (pdsStepperType) {
        PDSStepperType.REGULAR -> {
            if (regularProductModelState.intValue > 0) {
                if (!isInEditMode) {
                    regularProductModelState.intValue -= 1
                    if (regularProductModelState.intValue == 0) {
                        stepperConfiguration.value = PDSStepperConfiguration.LABEL_ONLY
                    }
                }
            } else {
                regularProductModelState.intValue = 0
                stepperConfiguration.value = PDSStepperConfiguration.LABEL_ONLY
            }
            val clickType = ClickType.MINUS
            onClick(OnClickRequestModel(
                    null,
                    clickType = clickType,
                    pdsStepperType = pdsStepperType,
                    quantity = regularProductModelState.intValue,
                    weight = 0.0,
                    productModel = productModel
                )
            )
        }

        PDSStepperType.WEIGHTED -> {
            if (weightedProductModelState.floatValue > 0f) {
                // Each tap removes one incrementWeight. Below half an increment the weight is reset
                // to 0 and the label alone is shown.
                weightedProductModelState.floatValue -= productModel.incrementWeight
                // Example: incrementWeight 0.5 and weight 0.5. The subtraction gives 0.0, which is
                // below 0.25, so the weight is set to exactly 0 and the stepper collapses.
                if (weightedProductModelState.floatValue < productModel.incrementWeight / 2) {
                    weightedProductModelState.floatValue = 0f
                    stepperConfiguration.value = PDSStepperConfiguration.LABEL_ONLY
                }
            } else {
                weightedProductModelState.floatValue = 0f
                stepperConfiguration.value = PDSStepperConfiguration.LABEL_ONLY
            }
            // The request carries the weight after the change, 0.0 once collapsed, with quantity
            // 0.
            val clickType = ClickType.MINUS
            onClick(OnClickRequestModel(
                    null,
                    clickType = clickType,
                    pdsStepperType = pdsStepperType,
                    quantity = 0,
                    weight = weightedProductModelState.floatValue.toDouble(),
                    productModel = productModel
                )
            )
        }

        else -> {}
    }
}

/**
 * Plus handler. REGULAR adds one unit only from 1 up to one below maxQtyState; 0 is left to
 * onStepperClick, which adds the first unit. Example with maxQtyState 5: 4 becomes 5 and PLUS with
 * 5 is sent. At 5 a button tap does nothing, while an edit-mode commit at 5 still sends PLUS, so a
 * typed maximum reaches the caller.
 */
private fun onTrailingClick(
    regularProductModelState: MutableIntState,
    weightedProductModelState: MutableFloatState,
    productModel: ProductModel,
    pdsStepperType: PDSStepperType,
    stepperConfiguration: MutableState<PDSStepperConfiguration>,
    isInEditMode: Boolean = false,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit
) {
    when (pdsStepperType) {
        PDSStepperType.REGULAR -> {
            if (regularProductModelState.intValue >= 1 &&
                regularProductModelState.intValue < productModel.maxQtyState
            ) {
                if (!isInEditMode) {
                    regularProductModelState.intValue += 1
                }
                // Set on every PLUS, which also expands the stepper after an edit-mode commit.
                stepperConfiguration.value = PDSStepperConfiguration.STEPPER
                val clickType = ClickType.PLUS
                onClick(
                    OnClickRequestModel(
                        null,
                        clickType = clickType,
                        pdsStepperType = pdsStepperType,
                        quantity = regularProductModelState.intValue,
                        weight = 0.0,
                        productModel = productModel
                    )
                )
            } else {
                if (isInEditMode && regularProductModelState.intValue == productModel.maxQtyState) {
                    val clickType = ClickType.PLUS
                    onClick(
                        OnClickRequestModel(
                            null,
                            clickType = clickType,
                            pdsStepperType = pdsStepperType,
                            quantity = regularProductModelState.intValue,
                            weight = 0.0,
                            productModel = productModel
                        )
                    )
                }
            }
        }

        PDSStepperType.WEIGHTED -> {
            // WEIGHTED adds one incrementWeight while the weight is below maxWeightState and sends
            // PLUS with the new weight; at or above the limit nothing happens. Example: with
            // incrementWeight 0.25 and maxWeightState 1.0, weight 0.75 becomes 1.0 and the next
            // tap is ignored.
            if (weightedProductModelState.floatValue.toDouble() < productModel.maxWeightState) {
                weightedProductModelState.floatValue += productModel.incrementWeight
                stepperConfiguration.value = PDSStepperConfiguration.STEPPER
                val clickType = ClickType.PLUS
                onClick(
                    OnClickRequestModel(
                        null,
                        clickType = clickType,
                        pdsStepperType = pdsStepperType,
                        quantity = 0,
                        weight = weightedProductModelState.floatValue.toDouble(),
                        productModel = productModel
                    )
                )
            }
        }

        else -> {}
    }
}

/**
 * Builds the unavailable-product state: a disabled, label-only stepper with text editing off,
 * whose label and description are the unavailability message. Only ICON_BUTTON_AND_STEPPER adds
 * the list icon, whose icon, description and click come from getAddtoListIcon,
 * getAddtoListContentDesc and OnIconButtonClick. A product can therefore still be saved to a list
 * while it cannot be bought. Any other configuration, null included, gets a plain StepperButton.
 */
@Composable
private fun disabledTopAction(
    unavailabilityMessage: String,
    configuration: PDSActionGroupConfiguration?,
    pdsStepperType: PDSStepperType,
    productModel: ProductModel,
    isAddedToProductList: MutableState<Boolean>,
    onClick: (OnClickRequestModel<ProductModel?>) -> Unit
): PDSTopActionData {
    return if (configuration == PDSActionGroupConfiguration.ICON_BUTTON_AND_STEPPER) {
        PDSTopActionData.IconButtonAndStepper(
            iconButtonAndStepperData = PDSIconButtonAndStepperData(
                stepperConfiguration = PDSStepperConfiguration.LABEL_ONLY,
                stepperDisabled = true,
                stepperLabel = unavailabilityMessage,
                stepperLabelContentDescription = unavailabilityMessage,
                editableStepper = false,
                iconPainter = getAddtoListIcon(isAddedToProductList),
                iconContentDescription = getAddtoListContentDesc(isAddedToProductList),
                onIconButtonClick = {
                    OnIconButtonClick(
                        isAddedToProductList,
                        productModel, pdsStepperType, onClick
                    )
                }
            )
        )
    } else if (configuration == PDSActionGroupConfiguration.STEPPER_BUTTON) {
        return PDSTopActionData.StepperButton(
            stepperButtonData = PDSStepperButtonData(
                stepperConfiguration = PDSStepperConfiguration.LABEL_ONLY,
                stepperDisabled = true,
                stepperLabel = unavailabilityMessage,
                stepperLabelContentDescription = unavailabilityMessage,
                editableStepper = false
            )
        )
    } else {
        return PDSTopActionData.StepperButton(
            stepperButtonData = PDSStepperButtonData(
                stepperConfiguration = PDSStepperConfiguration.LABEL_ONLY,
                stepperDisabled = true,
                stepperLabel = unavailabilityMessage,
                stepperLabelContentDescription = unavailabilityMessage,
                editableStepper = false,
                isEditTextFieldFocused = {}
            )
        )
    }
}

/**
 * Draws both layouts stacked with a spacer between them: a stepper-only bar for a model built with
 * qty 1, and an icon-and-stepper bar built from a default ProductModel.
 */
@Preview(showSystemUi = false, showBackground = false)
@Composable
fun Preview_StickyCTAWrapper() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),) {
        PDPStickyCTAComponent(
            modifier = Modifier,
            productModel = ProductModel(qty = 1, selectedWeight = 0f, isAddedToProductList = false),
            onClick = {},
            isMarketPlaceOrWine = true
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(PDSGlobal.space200))
        PDPStickyCTAComponent(
            modifier = Modifier,
            productModel = ProductModel(),
            onClick = {},
            isMarketPlaceOrWine = false
        )
    }
}
