package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToInt

private const val RESET_DRAG_STATE_DELAY: Long = 1000L
private val IMAGE_SIZE = PDSGlobal.sizeHeightMaxH1000

private fun isStepperActive(isStepperActive: MutableState<Boolean>): Boolean {
    return isStepperActive.value
}

private fun setStepperActive(stepperActiveState: MutableState<Boolean>, stepperActive: Boolean) {
    stepperActiveState.value = stepperActive
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductItemCard(
    modifier: Modifier,
    data: MyProductListUiModel,
    showAisleInfo: Boolean? = false,
    isItemChecked: () -> MutableState<Boolean>,
    onItemClicked: () -> Unit,
    onItemChecked: (Boolean) -> Unit,
    onWeightOrQtyChanged: (MyProductListUiModel, Boolean) -> Unit,
    onSwipeToDelete: (MyProductListUiModel) -> Unit,
    openWeightedBottomSheet: (MyProductListUiModel) -> Unit,
    onCouponClicked: (MyProductListUiModel, ShoppingListItemCardClickType) -> Unit,
) {
    // Read on every recomposition, so the caller can replace the state it returns.
    val checked = isItemChecked()
    val stepperActiveState = remember { mutableStateOf(false) }
    val boxWidth = remember { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()
    // Swiping towards the start opens the card by a quarter of its width
    val anchors = DraggableAnchors {
        DragState.Settled at 0f
        // A quarter of the width, negative because the card moves left. For 1080 px this gives
        // -270.
        DragState.EndToStart at -boxWidth.boxWidth() / 4
    }
    val dragState = remember {
        // The card must pass half the gap between anchors to settle there. For a 1080 px card the
        // anchors are 0 and -270, so the threshold is -135, unless the fling is faster than 100
        // px/s.
        AnchoredDraggableState(
            initialValue = DragState.Settled,
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { 100f },
            animationSpec = tween(),
        )
    }


    // Anchors are rebuilt on every composition from the measured width, so they are pushed after
    // each successful composition. Before the first measure the width is 0 and both anchors sit at
    // 0; once the graphicsLayer writes the real width, the state change recomposes and the card
    // gains its open position.
    SideEffect {
        dragState.updateAnchors(anchors)
    }

    // An opened card slides back after a short delay
    LaunchedEffect(dragState) {
        // collectLatest cancels a pending reset if the card settles or moves before the delay
        // ends, so only a card that stays open is closed.
        snapshotFlow { dragState.currentValue }.collectLatest { value ->
            if (value == DragState.EndToStart) {
                delay(RESET_DRAG_STATE_DELAY)
                dragState.animateTo(DragState.Settled)
            }
        }
    }

    Box(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                // With merged descendants, screen readers announce title and quantity as one node.
                contentDescription = data.title + " " + data.productQuantity
                isTraversalGroup = true
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The delete control fills the whole card area under the sliding row and is uncovered as
        // the row moves left.
        ShoppingListSwipeToDelete(
            modifier = Modifier.matchParentSize(),
        ) { onSwipeToDelete(data) }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset {
                    // requireOffset fails while no anchors are set; the SideEffect above sets them
                    // after composition, ahead of this placement step.
                    IntOffset(
                        dragState
                            .requireOffset()
                            .roundToInt(),
                        0,
                    )
                }
                .graphicsLayer {
                    // Runs in the layer block, so it reports the drawn width rather than a width
                    // from composition. Writing the same value again does not trigger
                    // recomposition, so this does not loop.
                    boxWidth.setBoxWidth(size.width)
                }.anchoredDraggable(dragState, Orientation.Horizontal)
                .background(PDSTheme.colorBackgroundBaseline)
                .padding(horizontal = PDSGlobal.space400),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                PDSCheckbox(
                    checked = checked.value,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .semantics { role = Role.Checkbox }
                        .clickable {
                            // The checked state belongs to the caller. Both the click and
                            // onValueChange only report the inverted value, so the box flips only
                            // when the caller updates that state.
                            onItemChecked(!checked.value)
                        }
                        .padding(top = PDSGlobal.space200, end = PDSGlobal.space200, bottom = PDSGlobal.space200),
                    onValueChange = {
                        onItemChecked(!checked.value)
                    },
                )

                Row(
                    modifier = Modifier
                        .semantics { role = Role.Button }
                        .clickable {
                            onItemClicked()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Not focusable, so keyboard and accessibility focus skips the image.
                    PDSImageContainer(
                        Modifier
                            .align(Alignment.CenterVertically)
                            .padding(PDSGlobal.space200)
                            .height(IMAGE_SIZE)
                            .width(IMAGE_SIZE)
                            .focusable(enabled = false),
                        data.productImageUrl ?: "",
                        contentDescription = "",
                    )

                    Box(
                        modifier = Modifier
                            .alpha(if (checked.value || isStepperActive(stepperActiveState)) PDSGlobal.opacity500 else PDSGlobal.opacity1000)
                            .padding(horizontal = PDSGlobal.space100, vertical = PDSGlobal.space200),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            ShoppingListItemCardPriceView(
                                data = data,
                                modifier = Modifier.semantics { isTraversalGroup = true },
                            )
                            ShoppingListItemCardTitleView(
                                modifier = Modifier
                                    .padding(top = PDSGlobal.space100, end = PDSGlobal.space1200)
                                    .semantics { isTraversalGroup = true }
                                    .focusable(),
                                title = data.productTitle ?: "",
                                isChecked = checked.value,
                            )

                            // A deli status tag takes the place of the aisle tag. The aisle tag
                            // shows only when showAisleInfo is exactly true, so null behaves like
                            // false, and only when an aisle location exists.
                            if (data.isDeliProduct && data.deliCustomizedStatus.isNotEmpty()) {
                                PDSTag(
                                    text = data.deliCustomizedStatus,
                                    modifier = Modifier
                                        .padding(top = PDSGlobal.space100)
                                        .semantics { isTraversalGroup = true }
                                        .focusable(),
                                    colorType = PDSTagColor.NEUTRAL,
                                )
                            } else if (showAisleInfo == true) {
                                data.aisleInfo?.aisleLocation?.let {
                                    PDSTag(
                                        text = it,
                                        modifier = Modifier
                                            .padding(top = PDSGlobal.space100)
                                            .semantics { isTraversalGroup = true }
                                            .focusable(),
                                        colorType = PDSTagColor.NEUTRAL,
                                    )
                                }
                            }

                            if (data.offers.isNotEmpty()) {
                                ShoppingListItemCardCouponView(
                                    Modifier
                                        .padding(top = PDSGlobal.space200)
                                        .semantics { isTraversalGroup = true }
                                        .focusable(),
                                    data,
                                    onCouponClicked,
                                )
                            }
                        }
                    }
                }

            }

            // Aligned to the end of the sliding box, so the stepper moves with the card when it is
            // swiped.
            ShoppingListStepperView(
                modifier = Modifier
                    .semantics { isTraversalGroup = true }
                    .align(Alignment.CenterEnd),
                data = data,
                isWeightItem = data.isWeightedItem,
                onStepperActiveStateChange = {
                    setStepperActive(stepperActiveState, it)
                },
                onQuantityChanged = {
                    if (it != 0) {
                        // The model is changed in place. A zero quantity is never stored; it is
                        // passed on only through the flag, which is true only for zero.
                        data.productQuantity = it
                    }
                    onWeightOrQtyChanged(data, it == 0)
                },
                onWeightChanged = { selectedWeight ->
                    if (selectedWeight != 0.0) {
                        // The weight is stored as Double.toString text, so 1.5 becomes "1.5". As
                        // with quantity, zero is never stored and only sets the flag.
                        data.selectedWeight = selectedWeight.toString()
                    }
                    onWeightOrQtyChanged(data, selectedWeight == 0.0)
                },
                openWeightedBottomSheet = {
                    openWeightedBottomSheet(data)
                },
            )
        }
    }
}

private fun MutableFloatState.boxWidth(): Float = this.floatValue

private fun MutableFloatState.setBoxWidth(value: Float) {
    this.floatValue = value
}
