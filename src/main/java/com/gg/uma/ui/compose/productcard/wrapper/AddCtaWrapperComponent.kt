/*
 * Renders a product card's add control and routes its clicks to a single caller callback.
 * AddCtaWrapperComponent holds the quantity, weight, display and width states and a
 * MutableStateFlow of the last click, then hands them to either the list branch or the cart
 * branch. The cart branch then picks a plain button, an aisle-info row or a default stepper. Every
 * branch routes clicks the same way: some go straight to onClick, and the rest are emitted into
 * the flow. There, a LaunchedEffect keyed on quantity and weight debounces them and calls onClick
 * with the states' current values.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.InvisibleTapAreaComponent
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.carouselOrGridAddCtaModifier
import com.gg.uma.ui.compose.productcard.hpcAddCtaModifier
import com.gg.uma.ui.compose.productcard.invisibleTapAreaModifier
import com.gg.uma.ui.compose.productcard.stepper.AddToCartButton
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.ui.compose.productcard.stepper.v2.AddToCartV2
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel
import com.gg.uma.ui.compose.productcard.uimodel.AisleUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * A wrapper component for rendering the Add CTA (Call to Action) section of a product card.
 * This component decides whether to show the "Add to List" or "Add to Cart" UI
 * based on the [AddCtaUiModel] it receives.
 *
 * @param model The data model containing all information about the Add CTA state (quantity, weight, etc.).
 * If null, the component will render nothing.
 * @param onClick The callback to be invoked on a UI interaction. The client is responsible for
 * acting on the [ClickType] and passing the correct data from the model.
 */
@Composable
fun AddCtaWrapperComponent(
    model: AddCtaUiModel?,
    aisleUiModel: AisleUiModel?,
    onClick: (clickType: ClickType, model: AddCtaUiModel, quantity: Int, weight: Double) -> Unit,
    onAisleTagClick: () -> Unit
) {
    // Nothing is composed for a null model, so the states below exist only while a model is
    // present.
    model?.let { safeModel ->
        val scope = rememberCoroutineScope()
        // The model's count and weight for the active mode (the product list's or the cart's)
        val modelQty = if (safeModel.isProductListSearch) safeModel.quantityAddedInProductList else safeModel.qty
        val modelWeight = if (safeModel.isProductListSearch) safeModel.selectedWeightInProductList else safeModel.selectedWeight
        // Keyed on the model's value, so when the model brings a different count, a fresh state
        // starts at it and any local edit not yet in the model is dropped; the weight state below
        // behaves the same way.
        val qtyState = remember(modelQty) {
            mutableIntStateOf(modelQty)
        }
        val weightState = remember(modelWeight) {
            mutableDoubleStateOf(modelWeight.toDouble())
        }
        // Remembered without a key, so it is computed once from the first quantity and weight,
        // e.g. true for a card first shown with qty 2; later model changes do not reset it here.
        val showNumericOnly = remember { mutableStateOf(qtyState.intValue > 0 || weightState.doubleValue > 0) }
        // The key is the state object from the line above, which stays the same instance, so the
        // width is also picked only once: PDSGlobal.space1100 when the card starts with a count or
        // weight, 100.dp otherwise.
        val defaultWidth = remember(showNumericOnly) { mutableStateOf(if (showNumericOnly.value) PDSGlobal.space1100 else 100.dp) }
        // Seeded with ADD_TO_CART and the first model. A StateFlow replays its latest pair to each
        // new collector and ignores an emit equal to its current pair. A repeated click of the
        // same type therefore still gets sent because the quantity change restarts the effect
        // below, which collects the replayed pair.
        val apiCallFlow = remember { MutableStateFlow(ClickType.ADD_TO_CART to safeModel) }
        // Debounced so that rapid stepper changes result in a single call
        LaunchedEffect(qtyState.intValue, weightState.doubleValue) {
            // Every quantity or weight change restarts this effect. The replayed last pair is held
            // 500 ms and then reaches onClick with the current values. A change within that window
            // cancels the pending call. While both still equal the model's (a card just shown, or
            // the model bringing them), there is nothing to send.
            if (qtyState.intValue == modelQty && weightState.doubleValue == modelWeight.toDouble()) return@LaunchedEffect
            // A debounced StateFlow never completes, so this collector lives until the next key
            // change or until the card leaves composition. The values sent are read from the
            // states at delivery, not the qty and weight the child passed with the click.
            apiCallFlow.debounce(500L).collectLatest { (clickType, uiModel) ->
                onClick(clickType, uiModel, qtyState.intValue, weightState.doubleValue)
            }
        }
        // The product-list branch gets neither the aisle model nor the width state.
        if (safeModel.isProductListSearch)
            AddToListWrapperComponent(
                safeModel,
                qtyState,
                weightState,
                showNumericOnly,
                apiCallFlow,
                onClick
            )
        else
            AddToCartWrapperComponent(
                safeModel,
                aisleUiModel,
                qtyState,
                weightState,
                showNumericOnly,
                defaultWidth,
                apiCallFlow,
                onClick,
                onAisleTagClick,
            )
    }
}

/**
 * Shows the add-to-list stepper, sized for a horizontal card or for a carousel or grid, and routes
 * its clicks by stepper type. The states are passed straight to AddToListV2 and are not changed
 * here. Clicks that need an immediate response reach onClick at once, and the rest only update
 * apiCallFlow for the debounced effect in AddCtaWrapperComponent.
 */
@Composable
fun AddToListWrapperComponent(
    addCtaUiModel: AddCtaUiModel,
    qtyState: MutableIntState,
    weightState: MutableDoubleState,
    showNumericOnly: MutableState<Boolean>,
    apiCallFlow: MutableStateFlow<Pair<ClickType, AddCtaUiModel>>,
    onClick: (
        clickType: ClickType,
        model: AddCtaUiModel,
        quantity: Int,
        weight: Double
    ) -> Unit
) {
    // Tied to this component's composition, so pending emit coroutines are cancelled when it
    // leaves.
    val scope = rememberCoroutineScope()
    AddToListV2(
        modifier = if (addCtaUiModel.isHorizontalProduct) hpcAddCtaModifier else carouselOrGridAddCtaModifier,
        addCtaUiModel = addCtaUiModel,
        qtyState = qtyState,
        weightState = weightState,
        showNumericOnly = showNumericOnly,
        onClick = { type, model, qty, weight ->
            if ((addCtaUiModel.pdsStepperType != PDSStepperType.REGULAR) && (
                        (addCtaUiModel.pdsStepperType != PDSStepperType.WEIGHTED) || type == ClickType.SELECT_WEIGHT)
                || type == ClickType.SHOW_SIGNUP_PAGE
            ) {
                // Sent at once when the stepper is neither REGULAR nor WEIGHTED, when a WEIGHTED
                // stepper reports SELECT_WEIGHT, or for SHOW_SIGNUP_PAGE on any stepper; e.g.
                // REGULAR with ADD_TO_CART falls to the else branch.
                onClick(type, model, qty, weight)
            } else {
                // Only the click type and model go into the flow; the qty and weight passed here
                // are dropped, and the effect later reads them from the states.
                scope.launch {
                    apiCallFlow.emit(type to model)
                }
            }
        }
    )
}

/**
 * Picks one of three cart controls. The conditions are checked in order, so the global
 * regular-stepper check wins over the model's V2 check, and every other case gets the default V2
 * stepper. Here model is the aisle data, used only by the aisle-info row, and onAisleTagClick does
 * nothing by default.
 */
@Composable
fun AddToCartWrapperComponent(
    addCtaUiModel: AddCtaUiModel,
    model: AisleUiModel?,
    qtyState: MutableIntState,
    weightState: MutableDoubleState,
    showNumericOnly: MutableState<Boolean>,
    defaultWidth: MutableState<Dp>,
    apiCallFlow: MutableStateFlow<Pair<ClickType, AddCtaUiModel>>,
    onClick: (
        clickType: ClickType,
        model: AddCtaUiModel,
        quantity: Int,
        weight: Double
    ) -> Unit,
    onAisleTagClick: () -> Unit = {},
) {
    // One scope, shared by whichever branch is shown, runs its flow emits.
    val scope = rememberCoroutineScope()
    when {
        ProductCardItemWrapper.isRegularProductCardStepper()-> {
            AddToCartButtonComponent(addCtaUiModel, qtyState, weightState, apiCallFlow, scope, onClick)
        }

        // The V2 check on the model is resolved within ProductCardItemWrapper's scope.
        with(ProductCardItemWrapper) { addCtaUiModel.isIsmProductCardStepperV2() } -> {
            AisleInfoAddToCartV2Component(
                addCtaUiModel,
                model,
                qtyState,
                weightState,
                showNumericOnly,
                defaultWidth,
                apiCallFlow,
                scope,
                onClick,
                onAisleTagClick
            )
        }

        else -> {
            DefaultAddToCartV2Component(
                addCtaUiModel,
                qtyState,
                weightState,
                showNumericOnly,
                defaultWidth,
                apiCallFlow,
                scope,
                onClick
            )
        }
    }
}

/**
 * Shared click routing for the three cart controls, with the same rule as the add-to-list handler.
 * WEIGHTED with SELECT_WEIGHT goes direct with the given qty and weight, WEIGHTED or REGULAR with
 * any other type goes to the flow, and SHOW_SIGNUP_PAGE always goes direct.
 */
private fun handleAddToCartClick(
    type: ClickType,
    model: AddCtaUiModel,
    qty: Int,
    weight: Double,
    apiCallFlow: MutableStateFlow<Pair<ClickType, AddCtaUiModel>>,
    scope: CoroutineScope,
    onClick: (
        clickType: ClickType,
        model: AddCtaUiModel,
        quantity: Int,
        weight: Double
    ) -> Unit
) {
    if ((model.pdsStepperType != PDSStepperType.REGULAR) && (
                (model.pdsStepperType != PDSStepperType.WEIGHTED) || type == ClickType.SELECT_WEIGHT)
        || type == ClickType.SHOW_SIGNUP_PAGE
    ) {
        onClick(type, model, qty, weight)
    } else {
        scope.launch {
            apiCallFlow.emit(type to model)
        }
    }
}

/**
 * Plain add-to-cart button, always using the horizontal-card modifier; unlike the V2 controls, it
 * gets no showNumericOnly or width state.
 */
@Composable
private fun AddToCartButtonComponent(
    model: AddCtaUiModel,
    qtyState: MutableIntState,
    weightState: MutableDoubleState,
    apiCallFlow: MutableStateFlow<Pair<ClickType, AddCtaUiModel>>,
    scope: CoroutineScope,
    onClick: (clickType: ClickType, model: AddCtaUiModel, quantity: Int, weight: Double) -> Unit
) {
    AddToCartButton(
        modifier = hpcAddCtaModifier,
        addCtaUiModel = model,
        qtyState = qtyState,
        weightState = weightState,
        onClick = { type, model, qty, weight ->
            handleAddToCartClick(type, model, qty, weight, apiCallFlow, scope, onClick)
        }
    )
}

/*ISM add to cart with aisle info*/
@Composable
private fun AisleInfoAddToCartV2Component(
    model: AddCtaUiModel,
    aisleUiModel: AisleUiModel?,
    qtyState: MutableIntState,
    weightState: MutableDoubleState,
    showNumericOnly: MutableState<Boolean>,
    defaultWidth: MutableState<Dp>,
    apiCallFlow: MutableStateFlow<Pair<ClickType, AddCtaUiModel>>,
    scope: CoroutineScope,
    onClick: (clickType: ClickType, model: AddCtaUiModel, quantity: Int, weight: Double) -> Unit,
    onAisleTagClick: () -> Unit
) {
    // A null aisle model counts as not clickable and gives empty aisle text, which still takes its
    // weighted share of the row.
    val isIsmBelow14AisleInfoClickable = aisleUiModel?.isAisleClickable ?: false
    val aisleInfo = aisleUiModel?.aisleInfo.orEmpty()
    // Screen readers hear the formatted link description when the aisle tag is tappable, and the
    // bare aisle text otherwise.
    val aisleInfoAccessibleText = if (isIsmBelow14AisleInfoClickable) {
        stringResource(
            R.string.hpc_aisle_link_content_description,
            aisleInfo
        )
    } else {
        aisleInfo
    }
    // Weighted steppers get different row proportions from the two weight helpers below.
    val isWeightedType = model.pdsStepperType == PDSStepperType.WEIGHTED
    // The tap area is sized by the width state picked once in AddCtaWrapperComponent.
    InvisibleTapAreaComponent(
        modifier = carouselOrGridAddCtaModifier,
        defaultWidth = defaultWidth,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative: with a null contentDescription, only the aisle text is
            // announced.
            Icon(
                modifier = Modifier,
                painter = painterResource(id = com.dornerel.andztp.R.drawable.location_filled_16),
                contentDescription = null,
                tint = PDSGlobal.colorGeneralBlue60
            )
            // True only for a non-null, non-empty unavailability message; it widens the aisle
            // text's share but not the stepper's.
            val hasOutOfStockSubstitution = (model.unavailabilityMessage?.isNotEmpty() == true)
            // The text and stepper split the row space left after the icon by weight. For example,
            // a regular stepper with nothing selected gets 2f against 2.5f, about 44% to 56%, and
            // with a count shown it gets 3f against 1f, 75% to 25%.
            PDSText(
                modifier = Modifier.weight(
                    weight = getAisleInfoWeight(
                        isWeightedType,
                        showNumericOnly.value,
                        weightState.doubleValue == 0.0,
                        hasOutOfStockSubstitution
                    )
                ).semantics { contentDescription = aisleInfoAccessibleText },
                text = aisleInfo,
                color = TextToken.Color.Info,
                size = TextToken.Size.Large,
                maxLines = 1,
                weight = TextToken.Weight.Bold,
                decoration = if (isIsmBelow14AisleInfoClickable) TextDecoration.Underline else TextDecoration.None,
                onClick = if (isIsmBelow14AisleInfoClickable) onAisleTagClick else null
            )
            // showNumericOnly.value is read both here and in the text weight, so a change to it
            // recomposes the row with new proportions.
            AddToCartV2(
                addCtaUiModel = model,
                qtyState = qtyState,
                weightState = weightState,
                showNumericOnly = showNumericOnly,
                modifier = Modifier.weight(
                    weight = getStepperWeight(isWeightedType, showNumericOnly.value)
                ),
                onClick = { type, model, qty, weight ->
                    handleAddToCartClick(type, model, qty, weight, apiCallFlow, scope, onClick)
                }
            )
        }
    }
}

/**
 * Weight of the aisle text in the row. Weighted steppers get 3f when a value shows, the weight is
 * 0.0 or an out-of-stock message exists, and 1f otherwise. Other steppers get 3f when a value
 * shows or a message exists, and 2f otherwise. E.g. a weighted card with showNumericOnly false,
 * weight 1.5 and no message gives 1f against the stepper's 3f, a quarter of the space.
 */
private fun getAisleInfoWeight(
    isWeightedType: Boolean,
    isMoreThanZeroQtyOrWeightSelected: Boolean,
    isZeroProductWeightAdded: Boolean,
    hasOutOfStockSubstitution: Boolean
): Float {
    return when (isWeightedType) {
        true -> when {
            isMoreThanZeroQtyOrWeightSelected ||
                    isZeroProductWeightAdded ||
                    hasOutOfStockSubstitution -> 3f
            else -> 1f
        }

        else -> when {
            isMoreThanZeroQtyOrWeightSelected || hasOutOfStockSubstitution -> 3f
            else -> 2f
        }
    }
}

/**
 * Stepper weight, paired with getAisleInfoWeight: weighted steppers get 2f with a value shown and
 * 3f otherwise, others 1f and 2.5f. A weighted card with a value shown splits 3f to 2f, 60% text
 * and 40% stepper.
 */
private fun getStepperWeight(isWeightedType: Boolean, isMoreThanZeroQtyOrWeightSelected: Boolean): Float {
    return when (isWeightedType) {
        true -> if (isMoreThanZeroQtyOrWeightSelected) 2f else 3f
        else -> if (isMoreThanZeroQtyOrWeightSelected) 1f else 2.5f
    }
}

/**
 * Default V2 cart stepper with no aisle row. The outer tap area uses invisibleTapAreaModifier and
 * the width state, while the stepper inside uses the carousel or grid modifier.
 */
@Composable
private fun DefaultAddToCartV2Component(
    model: AddCtaUiModel,
    qtyState: MutableIntState,
    weightState: MutableDoubleState,
    showNumericOnly: MutableState<Boolean>,
    defaultWidth: MutableState<Dp>,
    apiCallFlow: MutableStateFlow<Pair<ClickType, AddCtaUiModel>>,
    scope: CoroutineScope,
    onClick: (clickType: ClickType, model: AddCtaUiModel, quantity: Int, weight: Double) -> Unit
) {
    InvisibleTapAreaComponent(
        modifier = invisibleTapAreaModifier,
        defaultWidth = defaultWidth,
    ) {
        AddToCartV2(
            modifier = carouselOrGridAddCtaModifier,
            addCtaUiModel = model,
            qtyState = qtyState,
            weightState = weightState,
            showNumericOnly = showNumericOnly,
            onClick = { type, model, qty, weight ->
                handleAddToCartClick(type, model, qty, weight, apiCallFlow, scope, onClick)
            }
        )
    }
}

// Previews
@Preview
@Composable
fun AddCTAWrapperComponentPreview() {
    // Which branch appears depends on the default isProductListSearch of AddCtaUiModel.
    AddCtaWrapperComponent(
        model = AddCtaUiModel(),
        aisleUiModel = AisleUiModel(),
        onClick = { _, _, _, _ -> },
        onAisleTagClick = {}
    )
}

@Preview
@Composable
fun AddToCartWrapperComponentPreview() {
    // Starts at qty 8, and no effect collects this flow, so clicks routed into it are never
    // delivered.
    AddToCartWrapperComponent(
        addCtaUiModel = AddCtaUiModel(),
        model = AisleUiModel(),
        qtyState = remember { mutableIntStateOf(8) },
        weightState = remember { mutableDoubleStateOf(0.0) },
        showNumericOnly = remember { mutableStateOf(false) },
        defaultWidth = remember { mutableStateOf(100.dp) },
        apiCallFlow = MutableStateFlow(ClickType.ADD_TO_CART to AddCtaUiModel()),
        onClick = { _, _, _, _ -> }
    )
}

@Preview
@Composable
fun AddToListWrapperComponentPreview() {
    // As in the cart preview, nothing collects this flow, so only the direct clicks reach the
    // empty onClick.
    AddToListWrapperComponent(
        addCtaUiModel = AddCtaUiModel(),
        qtyState = remember { mutableIntStateOf(8) },
        weightState = remember { mutableDoubleStateOf(0.0) },
        showNumericOnly = remember { mutableStateOf(false) },
        apiCallFlow = MutableStateFlow(ClickType.ADD_TO_CART to AddCtaUiModel()),
        onClick = { _, _, _, _ -> }
    )
}
