/*
 * Drives a product card's add-to-list stepper. It chooses between a label-only and a stepper
 * layout from the current quantity or weight. It handles the minus, main and plus taps by changing
 * the caller's Compose state holders in place, then reports a ClickType with the new count or
 * weight through onClick. Regular list items move a whole quantity by one, and weighted list items
 * move a weight by the model's increment up to maxWeight. The object keeps no state of its own,
 * but it reads the login flag and writes addButtonClick on ProductCardItemWrapper.
 */
package com.gg.uma.ui.compose.productcard.stepper.v2

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.stepper.PDSListStepperType
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration

object AddCtaHelper  {

    /**
     * Both branches write false to showNumericOnly, so choosing a configuration also clears any
     * numeric-only display.
     */
    fun internalConfig(
        qtyState: MutableIntState,
        weightState: MutableDoubleState,
        showNumericOnly: MutableState<Boolean>,
        addCtaUiModel: AddCtaUiModel,
    ): PDSStepperConfiguration {
        // Label only while the list item still has its default value
        return if (isDefaultValue(qtyState, weightState, addCtaUiModel.pdsListStepperType)) {
            showNumericOnly.value = false
            PDSStepperConfiguration.LABEL_ONLY
        } else {
            showNumericOnly.value = false
            PDSStepperConfiguration.STEPPER
        }
    }

    /**
     * For weighted items the weight drops by the increment but never below zero, so 0.25 with
     * increment 0.5 becomes 0.0. If the increment is null, the weight stays as it was but MINUS is
     * still sent. For regular items the quantity drops by one, and both 1 and 0 end at 0. The
     * unused value is sent as 0 or 0.0.
     */
    fun onLeadingClickListener(addCtaUiModel: AddCtaUiModel, qtyState: MutableIntState, weightState: MutableDoubleState,
                               onClick: (ClickType, AddCtaUiModel?, Int, Double) -> Unit){
        if (addCtaUiModel.pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM) {
            addCtaUiModel.weightIncrementForProductList?.let { weightIncrement ->
                if (weightState.doubleValue > 0.0) {
                    weightState.doubleValue = (weightState.doubleValue - weightIncrement).coerceAtLeast(0.0)
                } else {
                    weightState.doubleValue = 0.0
                }
            }
            onClick(
                ClickType.MINUS, addCtaUiModel, 0,
                weightState.doubleValue
            )
        } else {
            if (qtyState.intValue > 1) {
                qtyState.intValue -= 1
            } else {
                qtyState.intValue = 0
            }
            onClick(ClickType.MINUS, addCtaUiModel, qtyState.intValue, 0.0)
        }
    }

    /**
     * Signed-out users only get SHOW_SIGNUP_PAGE. When signed in, the first matching branch wins
     * and a regular item that is not at its default value does nothing.
     */
    fun onClickListener(addCtaUiModel: AddCtaUiModel? = null, isDefaultValue: Boolean = false, showNumericOnly: MutableState<Boolean>,
                        qtyState: MutableIntState, onClick: (ClickType, AddCtaUiModel?, Int, Double) -> Unit){
        // Nothing to do without a model
        if (addCtaUiModel == null) return
        // This is true only for a regular item still at quantity 0, where the tap itself adds one:
        // 0 becomes 1, and that 1 is sent with the click.
        val isRegularStepper: Boolean =  ((qtyState.intValue == 0
                && addCtaUiModel.pdsListStepperType == PDSListStepperType.REGULAR_LIST_ITEM))
        val isWeightedStepper: Boolean =  addCtaUiModel.pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM

        if (ProductCardItemWrapper.isLoggedIn) {
            when {
                showNumericOnly.value -> {
                    showNumericOnly.value = false
                }
                isDefaultValue -> {
                    // Marks the add as coming from the main button; a later plus tap sets the flag
                    // back to false.
                    ProductCardItemWrapper.addButtonClick = true

                    if(isRegularStepper){
                        qtyState.intValue+=1
                    } else {
                        // In every other default case, weighted items included, the view switches
                        // to numeric-only instead of changing the quantity, so the next main tap
                        // only dismisses it.
                        showNumericOnly.value  = true
                    }
                    onClick(
                        if(isWeightedStepper) ClickType.SELECT_WEIGHT
                        else {
                            // Swap-style list cards report LIST_SWAP_CARD_CLICK instead of
                            // ADD_TO_LIST.
                            if(addCtaUiModel.isMyListSwapPCUi)  ClickType.LIST_SWAP_CARD_CLICK else ClickType.ADD_TO_LIST
                        },
                        addCtaUiModel, qtyState.intValue, 0.0
                    )
                }
                isWeightedStepper -> {
                    onClick(
                        ClickType.SELECT_WEIGHT, addCtaUiModel, qtyState.intValue, 0.0
                    )
                }
            }
        } else {
           onClick(ClickType.SHOW_SIGNUP_PAGE, addCtaUiModel, 0, 0.0)
        }
    }

    fun onTrailingClickListener(addCtaUiModel: AddCtaUiModel, qtyState: MutableIntState, weightState: MutableDoubleState,
                               onClick: (ClickType, AddCtaUiModel?, Int, Double) -> Unit){
        if (addCtaUiModel.pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM) {
            // PLUS is sent only while the weight after the increment stays within maxWeight.
            // Otherwise nothing happens.
            if (weightState.doubleValue < addCtaUiModel.maxWeight &&
                weightState.doubleValue + (addCtaUiModel.weightIncrementForProductList ?: 0.0) <= addCtaUiModel.maxWeight) {
                // Example: weight 1.5, increment 0.5 and max 2.0 gives 2.0, after which the next
                // tap fails the check. With a null increment the check compares the unchanged
                // weight, so PLUS is sent again with that same weight.
                addCtaUiModel.weightIncrementForProductList?.let { weightState.doubleValue += it }
                onClick(
                    ClickType.PLUS, addCtaUiModel, 0,
                    weightState.doubleValue
                )
            }
        } else {
            // The quantity rises only from 1 through 19, so it stops at 20. At 0 this does
            // nothing, because the first unit comes from the main button.
            if (qtyState.intValue in 1..<20) {
                qtyState.intValue += 1

                ProductCardItemWrapper.addButtonClick = false
                onClick(ClickType.PLUS, addCtaUiModel, qtyState.intValue, 0.0)
            }
        }
    }

    /**
     * Returns true only when the layout is not LABEL_ONLY, numeric-only is off and either value is
     * above zero. With the default configuration the result is always false.
     */
    fun displayIncrementOrDecrementBtn(internalConfig: PDSStepperConfiguration = PDSStepperConfiguration.LABEL_ONLY, showNumericOnly: MutableState<Boolean> = mutableStateOf(false),
                                       qtyState: MutableIntState, weightState: MutableDoubleState,): Boolean {
        val showIncrementButton = internalConfig != PDSStepperConfiguration.LABEL_ONLY
        return when {
            showNumericOnly.value -> false
            weightState.doubleValue > 0.0 || qtyState.intValue > 0 -> showIncrementButton
            else -> false
        }
    }

    /**
     * Each type looks only at its own value, so a regular item at quantity 0 counts as default
     * whatever the weight is. A null or other type is never default.
     */
    fun isDefaultValue(qtyState: MutableIntState, weightState: MutableDoubleState, pdsListStepperType: PDSListStepperType?): Boolean {
        val isDefaultRegular =  (qtyState.intValue == 0 && pdsListStepperType == PDSListStepperType.REGULAR_LIST_ITEM)
        val isDefaultWeighted =  weightState.doubleValue == 0.0 && pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM

        return when (pdsListStepperType) {
            PDSListStepperType.REGULAR_LIST_ITEM -> isDefaultRegular
            PDSListStepperType.WEIGHTED_LIST_ITEM -> isDefaultWeighted
            else -> false
        }
    }

    /**
     * Matches if either the card-level type or the list-level type is regular.
     */
    fun AddCtaUiModel.checkIsRegularStepperType(): Boolean {
        return this.pdsStepperType == PDSStepperType.REGULAR ||
                this.pdsListStepperType == PDSListStepperType.REGULAR_LIST_ITEM
                }

    fun AddCtaUiModel.checkIsWeightedStepperType(): Boolean {
        return this.pdsStepperType == PDSStepperType.WEIGHTED ||
                this.pdsListStepperType == PDSListStepperType.WEIGHTED_LIST_ITEM
    }

    /**
     * Returns true when the held quantity differs from the model. Product-list search models
     * compare against quantityAddedInProductList, and all other models compare against qty.
     */
    fun AddCtaUiModel.shouldUpdateQtyState(qtyState: MutableIntState)  : Boolean {
        return if (this.isProductListSearch) qtyState.intValue != this.quantityAddedInProductList else qtyState.intValue != this.qty
    }

    /**
     * The held Double is narrowed to Float before comparing, so differences lost in that
     * conversion count as equal.
     */
    fun AddCtaUiModel.shouldUpdateWeightState(weightState: MutableDoubleState) : Boolean {
        return if (this.isProductListSearch) weightState.doubleValue.toFloat() != this.selectedWeightInProductList else weightState.doubleValue.toFloat() != this.selectedWeight
    }
}
