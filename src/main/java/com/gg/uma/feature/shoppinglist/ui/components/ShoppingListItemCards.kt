/*
 * Renders shopping-list rows for three kinds of entries: an in-stock product, a free-form text
 * item and an out-of-stock product, all built on one swipe pattern. Each card stacks a red remove
 * layer under an opaque foreground card. The foreground records its own width in a graphics layer,
 * that width sets an EndToStart anchor at minus a quarter of it, and an AnchoredDraggableState
 * moves the card between 0 and that anchor. A SideEffect pushes fresh anchors into the state after
 * every composition, and a LaunchedEffect watches the state to pull the card back or resync it.
 * Removal happens only when the uncovered label is tapped; checking, quantity and weight changes
 * go out through callbacks.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.animation.core.exponentialDecay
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
import androidx.compose.foundation.gestures.snapTo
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.icon.PDSIcon
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import kotlin.math.abs
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * Milliseconds an opened product or free-form card stays at EndToStart before its LaunchedEffect
 * animates it back to Settled.
 */
private const val RESET_DRAG_STATE_DELAY: Long = 1000L
/**
 * Edge length for product thumbnails, applied as both height and width in the product and
 * out-of-stock cards.
 */
internal val IMAGE_SIZE = PDSGlobal.sizeHeightMaxH1000

/**
 * Reads the flag during composition, so a change made through setStepperActive recomposes
 * ProductItemCard and updates the dimming of its text column.
 */
private fun isStepperActive(isStepperActive: MutableState<Boolean>): Boolean {
    return isStepperActive.value
}

/**
 * Called from the stepper's onStepperOpened callback; true dims the text column, and false
 * restores full opacity unless the item is checked.
 */
private fun setStepperActive(stepperActiveState: MutableState<Boolean>, stepperActive: Boolean) {
    stepperActiveState.value = stepperActive
}

/**
 * Draws an in-stock product row whose foreground slides left by a quarter of its width to uncover
 * the remove layer, and slides back by itself one second after it opens. The checked state is read
 * from the caller on every recomposition and never written here. Stepper edits are written into
 * data before onWeightOrQtyChanged is called with a flag that is true only for a zero value.
 */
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
    // Fetched again on each recomposition; nothing in this card writes it, so the caller's
    // onItemChecked handler must update it before the checkbox, dimming and title can change.
    val checked = isItemChecked()
    // Whether the stepper is open; remembered across recompositions and reset to false when the
    // card leaves composition.
    val stepperActiveState = remember { mutableStateOf(false) }
    // Foreground width in pixels; it starts at 0, so both anchors sit at 0 until the first layer
    // pass records a real width.
    val boxWidth = remember { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()
    // Swiping towards the start opens the card by a quarter of its width
    val anchors = DraggableAnchors {
        DragState.Settled at 0f
        // Example: a width of 1080 gives an EndToStart anchor at -270. boxWidth is read here
        // during composition, so every new width recomposes the card and rebuilds the anchors.
        DragState.EndToStart at -boxWidth.boxWidth() / 4
    }
    // On release the card moves to the next anchor once it has passed half the gap, 135 px for a
    // 270 px gap, or when the fling is faster than 100 px per second. The state is created once;
    // later compositions change only its anchors.
    val dragState = remember {
        AnchoredDraggableState(
            initialValue = DragState.Settled,
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { 100f },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
        )
    }


    // Runs after each successful composition, before layout, so the state already has anchors when
    // the offset lambda below calls requireOffset, which throws while no anchors are set.
    SideEffect {
        dragState.updateAnchors(anchors)
    }

    // An opened card slides back after a short delay
    LaunchedEffect(dragState) {
        // collectLatest cancels a pending one-second wait if the value changes first, for example
        // when the user drags the card back, so only a card that stays at EndToStart is animated
        // back.
        snapshotFlow { dragState.currentValue }.collectLatest { value ->
            if (value == DragState.EndToStart) {
                delay(RESET_DRAG_STATE_DELAY)
                dragState.animateTo(DragState.Settled)
            }
        }
    }

    // Merged semantics announce the row as one node built from title and quantity, e.g. title
    // "Water" and quantity 2 read "Water 2".
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                contentDescription = data.title + " " + data.productQuantity
                isTraversalGroup = true
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first, so it lies under the foreground card and matches its size; its label is
        // uncovered only while the card is offset to the left, and tapping it passes data to
        // onSwipeToDelete.
        ShoppingListSwipeToDelete(
            modifier = Modifier.matchParentSize(),
        ) { onSwipeToDelete(data) }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset {
                    // This lambda is read during placement, so each drag frame moves the card
                    // without recomposing; the vertical offset stays 0.
                    IntOffset(
                        dragState
                            .requireOffset()
                            .roundToInt(),
                        0,
                    )
                }
                .graphicsLayer {
                    // Records the layer width each time this block runs; writing an equal value
                    // records no change, so anchors are rebuilt only when the width differs. The
                    // background further down paints the card opaque, hiding the red layer except
                    // where the card has moved away.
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
                // The clickable modifier and onCheckedChange both report the opposite of the
                // current value; clickable comes before the padding, so the padded area around the
                // box also responds.
                PDSCheckbox(
                    checked = checked.value,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .semantics { role = Role.Checkbox }
                        .clickable {
                            onItemChecked(!checked.value)
                        }
                        .padding(top = PDSGlobal.space200, end = PDSGlobal.space200, bottom = PDSGlobal.space200),
                    onCheckedChange = {
                        onItemChecked(!checked.value)
                    },
                )

                // Image and text act as one button that calls onItemClicked; the checkbox is a
                // sibling, so its taps never reach this handler.
                Row(
                    modifier = Modifier
                        .semantics { role = Role.Button }
                        .clickable {
                            onItemClicked()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The image is not made a focus target; a null URL becomes an empty string.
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

                    // Dims price, title, tags and coupons to opacity500 when the item is checked
                    // or the stepper is open; an unchecked item with the stepper open is dimmed
                    // too.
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
                                productListUiModel = data,
                                modifier = Modifier.semantics { isTraversalGroup = true },
                            )
                            ShoppingListItemCardTitleView(
                                modifier = Modifier
                                    .padding(top = PDSGlobal.space100, end = PDSGlobal.space1200)
                                    .semantics { isTraversalGroup = true }
                                    .focusable(),
                                itemTitle = data.productTitle ?: "",
                                isChecked = checked.value,
                            )

                            // Deli status wins: a deli product with a non-empty status shows that
                            // tag and never the aisle tag. Otherwise showAisleInfo must be exactly
                            // true, null counting as off, and aisleLocation must be non-null.
                            if (data.isDeliProduct && data.deliCustomizedStatus.isNotEmpty()) {
                                PDSTag(
                                    text = data.deliCustomizedStatus,
                                    modifier = Modifier
                                        .padding(top = PDSGlobal.space100)
                                        .semantics { isTraversalGroup = true }
                                        .focusable(),
                                    color = PDSTagColor.NEUTRAL,
                                )
                            } else if (showAisleInfo == true) {
                                data.aisleInfo?.aisleLocation?.let {
                                    PDSTag(
                                        text = it,
                                        modifier = Modifier
                                            .padding(top = PDSGlobal.space100)
                                            .semantics { isTraversalGroup = true }
                                            .focusable(),
                                        color = PDSTagColor.NEUTRAL,
                                    )
                                }
                            }

                            // Appears only when offers has at least one entry; the coupon view
                            // gets the whole model and reports taps through onCouponClicked with a
                            // ShoppingListItemCardClickType.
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

            // A child of the foreground box aligned to CenterEnd, so it overlays the end of the
            // row and slides with the card.
            ShoppingListStepperView(
                modifier = Modifier
                    .semantics { isTraversalGroup = true }
                    .align(Alignment.CenterEnd),
                productListUiModel = data,
                isWeightedItem = data.isWeightedItem(),
                onStepperOpened = {
                    setStepperActive(stepperActiveState, it)
                },
                onQtyChanged = {
                    if (it != 0) {
                        // A non-zero quantity is written into the model before the callback; zero
                        // leaves the old quantity in place. Example: 3 sets productQuantity to 3
                        // and sends false; 0 keeps the old value and sends true.
                        data.productQuantity = it
                    }
                    onWeightOrQtyChanged(data, it == 0)
                },
                onWeightedQtyChanged = { selectedWeight ->
                    if (selectedWeight != 0.0) {
                        // The weight is stored as the text of the Double, e.g. 1.5 becomes "1.5";
                        // 0.0 leaves the stored weight and sends true.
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

/**
 * Reads the width written by setBoxWidth; called in composition, so the caller is subscribed to
 * width changes.
 */
private fun MutableFloatState.boxWidth(): Float = this.floatValue

/**
 * Called from the graphicsLayer block with the layer width in pixels.
 */
private fun MutableFloatState.setBoxWidth(value: Float) {
    this.floatValue = value
}

/**
 * Draws a text-only list entry: checkbox, a title made from name and quantity, an optional aisle
 * tag, a Select Item link and an edit button. It uses the same quarter-width swipe as
 * ProductItemCard, with a 1000 px per second fling threshold, and decides when to slide back from
 * the settled value instead of the current value.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FreeFormItemCard(
    modifier: Modifier,
    data: MyListItemUiModel,
    showAisleInfo: Boolean? = false,
    onSelectItemClicked: () -> Unit,
    onEditItemClicked: () -> Unit,
    isItemChecked: () -> MutableState<Boolean>,
    onItemChecked: (Boolean) -> Unit,
    onSwipeToDelete: (MyListItemUiModel) -> Unit
) {
    // Read again on each recomposition; only the caller, through onItemChecked, can change it.
    val itemCheckedState = isItemChecked()
    // Delegated float state: reading boxSize in the anchors block subscribes this composable, so
    // the layer write below triggers an anchor rebuild.
    var boxSize by remember { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()

    // The swiped position reveals a quarter of the card's measured width
    val anchors = DraggableAnchors {
        DragState.Settled at 0f
        // Example: a width of 720 gives an EndToStart anchor at -180.
        DragState.EndToStart at -boxSize / 4
    }

    // With a 180 px gap, a release past 90 px or a fling above 1000 px per second moves the card
    // to the next anchor.
    val state = remember {
        AnchoredDraggableState(
            initialValue = DragState.Settled,
            positionalThreshold = { distance: Float ->
                distance * 0.5f
            },
            velocityThreshold = {
                1000f
            },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay()
        )
    }

    // Same ordering as in ProductItemCard: anchors must be set before the offset lambda calls
    // requireOffset.
    SideEffect {
        state.updateAnchors(anchors)
    }

    // Once a swipe settles at EndToStart, the card is animated back to Settled after a short delay,
    // so it never stays open. collectLatest drops an unfinished check when a newer offset arrives.
    LaunchedEffect(state) {
        // Emits on every offset change, including each drag frame; settledValue is read inside, so
        // the check uses the anchor where the card last came to rest.
        snapshotFlow {
            state.requireOffset()
        }.collectLatest {
            val dragState = state.settledValue
            if (dragState == DragState.EndToStart) {
                // Reset UI state
                delay(RESET_DRAG_STATE_DELAY)
                state.animateTo(DragState.Settled)
            }
        }
    }
    Box {
        ShoppingListSwipeToDelete(Modifier.matchParentSize(), {
            onSwipeToDelete(data)
        })
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset {
                    IntOffset(
                        x = state
                            .requireOffset().roundToInt(),
                        y = 0
                    )
                }
                .graphicsLayer {
                    // Stores the layer width in pixels, which feeds the anchors on the next
                    // composition.
                    boxSize = size.width
                }
                .anchoredDraggable(state = state, orientation = Orientation.Horizontal)
                .background(PDSTheme.colorBackgroundBaseline)
                .padding(horizontal = PDSGlobal.space400)
        ) {
            Row {
                // Centres the checkbox vertically and pads its top, end and bottom with the same
                // spacing as the product card's checkbox.
                val modifyItemChecked =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            top = PDSGlobal.space200,
                            end = PDSGlobal.space200,
                            bottom = PDSGlobal.space200
                        )

                // Toggles are reported only through the checkbox's own change callback; unlike
                // ProductItemCard there is no extra clickable modifier.
                PDSCheckbox(checked = itemCheckedState.value, modifier = modifyItemChecked) {
                    onItemChecked(!itemCheckedState.value)
                }
                // Only the checked state dims this column; there is no stepper here.
                Box(
                    modifier = Modifier
                        .alpha(if (itemCheckedState.value) PDSGlobal.opacity500 else PDSGlobal.opacity1000)
                        .padding(
                            horizontal = PDSGlobal.space100,
                            vertical = PDSGlobal.space200
                        ),
                    content = {
                        Column(
                            modifier = Modifier.padding(start = PDSGlobal.space1400)
                        ) {
                            // Example: itemName "Milk" and quantity 2 give "Milk — Qty 2".
                            val itemCardTitle = data.itemName + " — " + "Qty " + data.quantity
                            ShoppingListItemCardTitleView(
                                modifier = Modifier
                                    .padding(end = PDSGlobal.space800),
                                itemTitle = itemCardTitle,
                                isChecked = itemCheckedState.value,
                            )
                            // Shown only when showAisleInfo is exactly true and the entry has an
                            // aisle location; there is no deli branch for free-form items.
                            if (showAisleInfo == true) {
                                data.aisleInfo?.aisleLocation?.let {
                                    PDSTag(
                                        modifier = Modifier.padding(top = PDSGlobal.space100),
                                        text = it,
                                        color = PDSTagColor.NEUTRAL,
                                    )
                                }
                            }
                            // Fixed label; tapping it calls onSelectItemClicked with no arguments,
                            // so the caller must know which entry this card belongs to.
                            PDSLink(
                                text = "Select Item",
                                modifier = Modifier.padding(top = PDSGlobal.space100),
                                size = LinkToken.Size.Small,
                                weight = LinkToken.Weight.SemiBold,
                            ) {
                                onSelectItemClicked()
                            }
                        }
                    }
                )
            }

            // Aligned to CenterEnd of the foreground box, so it slides with the card; "Edit" is
            // the icon's accessibility label.
            PDSIconButton(
                onClick = {
                    onEditItemClicked()
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd),
                size = PDSButtonSize.SMALL,
                variant = PDSButtonVariant.OUTLINED
            ) {
                PDSIcon(
                    resource = com.dornerel.mcommerce.android.R.drawable.edit_outlined_16,
                    contentDescription = "Edit",
                )
            }
        }
    }
}

/**
 * Draws an out-of-stock product: image, an "Out of stock" label, title, quantity or weight with an
 * optional deli or aisle tag, and a View similar button for non-deli items. It swipes like the
 * other cards but opens once a drag passes a quarter of the gap or a fling exceeds 5000 px per
 * second, and it has no timed return to Settled.
 */
@Composable
fun OOSProductItemCard(
    modifier: Modifier,
    data: MyProductListUiModel,
    showAisleInfo: Boolean? = false,
    onViewSimilarClicked: () -> Unit,
    onSwipeToDelete: (data: MyProductListUiModel) -> Unit,
) {
    // Holds the foreground width in pixels, written from the graphics layer below.
    val state = remember { mutableFloatStateOf(0f) }

    rememberCoroutineScope()
    // Swipe anchors: resting position and a quarter of the card width to the left
    val anchors = DraggableAnchors {
        DragState.Settled at 0f
        // Example: a width of 1000 gives an anchor at -250, so a release past 62.5 px opens the
        // card.
        DragState.EndToStart at -(state.value / 4)
    }
    val swipeableState = remember {
        AnchoredDraggableState(
            initialValue = DragState.Settled,
            positionalThreshold = { distance -> distance * 0.25f },
            velocityThreshold = { 5000f },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay()
        )
    }

    SideEffect {
        swipeableState.updateAnchors(anchors)
    }
    // Whenever the offset is exactly 0, the state is snapped to Settled so its value matches the
    // resting position.
    LaunchedEffect(key1 = swipeableState) {
        snapshotFlow { swipeableState.requireOffset() }.collectLatest {
            if (abs(it) == 0f) {
                swipeableState.snapTo(DragState.Settled)
            }
        }
    }

    Box {
        ShoppingListSwipeToDelete(modifier = Modifier.matchParentSize()) {
            onSwipeToDelete(data)
        }
        // Swipeable card content
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(swipeableState.requireOffset().roundToInt(), 0) }
                .graphicsLayer {
                    // Stores the layer width, which feeds the anchors on the next composition.
                    state.value = size.width
                }
                .anchoredDraggable(swipeableState, Orientation.Horizontal)
                .background(color = PDSTheme.colorBackgroundBaseline)
                .padding(horizontal = PDSGlobal.space400),
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The larger start padding takes the place of the checkbox the other product card
                // has.
                PDSImageContainer(
                    url = data.productImageUrl ?: "",
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            start = PDSGlobal.space1000,
                            top = PDSGlobal.space200,
                            end = PDSGlobal.space200,
                            bottom = PDSGlobal.space200
                        )
                        .height(IMAGE_SIZE)
                        .width(IMAGE_SIZE)
                )
                // Always drawn at opacity500, since the item cannot be bought; the end padding
                // keeps the text clear of the View similar button.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .alpha(PDSGlobal.opacity500)
                        .padding(
                            start = PDSGlobal.space100,
                            top = PDSGlobal.space200,
                            end = PDSGlobal.space1400,
                            bottom = PDSGlobal.space100,
                        )
                ) {
                    Column {
                        PDSText(
                            text = "Out of stock",
                            size = TextToken.Size.XSmall,
                        )
                        ShoppingListItemCardTitleView(
                            modifier = Modifier
                                .padding(top = PDSGlobal.space100, end = PDSGlobal.space1200),
                            itemTitle = data.productTitle ?: "",
                            isChecked = false
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(
                                PDSGlobal.space200
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(
                                    top = PDSGlobal.space100,
                                )
                        ) {
                            // Weighted items show their stored weight text with " lb", e.g. "Qty
                            // 1.5 lb"; others show the count, e.g. "Qty 2".
                            PDSText(
                                text = "Qty " + (if (data.isWeightedItem()) data.selectedWeight + " lb" else data.productQuantity).toString(),
                                size = TextToken.Size.Small,
                                weight = TextToken.Weight.Regular,
                            )
                            // Deli status wins over aisle info; a thin vertical divider separates
                            // the quantity from whichever tag is shown.
                            if (data.isDeliProduct && data.deliCustomizedStatus.isNotEmpty()) {
                                Divider(
                                    modifier = Modifier
                                        .height(12.dp)
                                        .width(0.8.dp),
                                    color = PDSTheme.colorForegroundInfoInverse
                                )
                                PDSTag(
                                    color = PDSTagColor.NEUTRAL,
                                    text = data.deliCustomizedStatus
                                )
                            } else {
                                // Divider and aisle tag appear together only when showAisleInfo is
                                // exactly true and aisleLocation is non-null.
                                if (showAisleInfo == true) {
                                    data.aisleInfo?.aisleLocation?.let {
                                        Divider(
                                            modifier = Modifier
                                                .height(12.dp)
                                                .width(0.8.dp),
                                            color = PDSTheme.colorForegroundInfoInverse
                                        )
                                        PDSTag(
                                            color = PDSTagColor.NEUTRAL,
                                            text = it,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Deli products get no View similar button.
            if (!data.isDeliProduct) {
                PDSButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .wrapContentSize(Alignment.Center),
                    label = "View similar", onClick = {
                        onViewSimilarClicked()
                    },
                    size = PDSButtonSize.SMALL,
                    variant = PDSButtonVariant.OUTLINED,
                )
            }
        }
    }
}

/**
 * Stacks three cards from the top start: an in-stock item with one coupon, an out-of-stock item
 * (isItemOutOfStock), and a weighted item (displayType 3, sellByWeight "W") with no coupons.
 */
@Preview
@Composable
fun preview(){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // isItemChecked builds a new false state on each call and every handler is empty, so this
        // card's checkbox always previews as unchecked.
        ProductItemCard(
            Modifier,
            MyProductListUiModel(
                "181",
                "102741",
                "dfgdfg Water Bottle 80z djhfdgh djsfbg,sdfjg msfdbg, jmsdfg  nbvnvbasdfasdfa",
                "http://test.com/png",
                1,
                isItemOutOfStock = false,
                isSelected = 0,
                categoryName = "Beverages",
                displayType = 1,
                sellByWeight = "oz",
                offers = listOf(OfferObject().apply { offerId = "23423"; desc = "asdf,kshf"; expiryDate = "234.4" }),
                price = 12.4,
                basePrice = 23.34,
                aisleInfo = AisleInfo("Aisle 12")
            ),
            true,
            { mutableStateOf(false) },
            {},
            {},
            { _, _ -> },
            {},
            {},
            { _, _ -> }
        )

        // showAisleInfo is false here, so the aisle divider and tag are skipped even though
        // aisleInfo is set.
        OOSProductItemCard(
            Modifier,
            MyProductListUiModel(
                "181",
                "102741",
                "dfgdfg Water Bottle 80z djhfdgh djsfbg,sdfjg msfdbg, jmsdfg  nbvnvbasdfasdfa",
                "http://test.com/png",
                1,
                isItemOutOfStock = true,
                isSelected = 0,
                categoryName = "Beverages",
                displayType = 1,
                sellByWeight = "oz",
                offers = listOf(OfferObject().apply { offerId = "23423"; desc = "asdf,kshf"; expiryDate = "234.4" }),
                price = 12.4,
                basePrice = 23.34,
                aisleInfo = AisleInfo("Aisle 12")
            ),
            false,
            {},
            {}
        )

        // showAisleInfo is false, so no aisle tag is drawn despite aisleInfo being set.
        ProductItemCard(
            Modifier,
            MyProductListUiModel(
                "181",
                "102741",
                "dfgdfg Water Bottle 80z djhfdgh djsfbg,sdfjg msfdbg, jmsdfg  nbvnvbasdfasdfa",
                "http://test.com/png",
                1,
                pricePer = 22.0,
                productRating = 10.5f,
                averageWeight = 0.25f,
                isItemOutOfStock = false,
                isSelected = 0,
                categoryName = "Beverages",
                displayType = 3,
                sellByWeight = "W",
                offers = emptyList(),
                price = 12.4,
                basePrice = 0.0,
                aisleInfo = AisleInfo("Aisle 12")
            ),
            false,
            { mutableStateOf(false) },
            {},
            {},
            { _, _ -> },
            {},
            {},
            { _, _ -> }
        )


    }
}

/**
 * Red layer with a remove label at its end; it fills the bounds of the given modifier, and every
 * card passes matchParentSize so it covers exactly the card area. Tapping the label is the only
 * way these cards call onSwipeToDelete.
 */
@Composable
fun ShoppingListSwipeToDelete(
    modifier: Modifier, onSwipeToDelete: () -> Unit
) {

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFFFF4D4D)),
        contentAlignment = Alignment.TopStart
    ) {
        // align overrides the box's TopStart for this child, placing the label at the vertical
        // centre of the end edge, inside the strip a swiped card uncovers.
        PDSText(
            text = stringResource(com.dornerel.mcommerce.android.R.string.remove),
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterEnd)
                .clickable { onSwipeToDelete() },
            color = TextToken.Color.NeutralHighInverse
        )

    }

}

// Accessors for the float states held by the item cards.
private fun getDealItemCardDragAmount(
    dragAmount: MutableFloatState
): Float {
    // Reading floatValue in composition or in a layout or draw lambda subscribes that reader to
    // later writes.
    return dragAmount.floatValue
}

/**
 * Internal, so other files in this module can set the value; it replaces floatValue outright.
 */
internal fun setDealItemCardDragAmount(
    dragAmount: MutableFloatState,
    value: Float
) {
    dragAmount.floatValue = value
}

/**
 * Direct write to the given state; writing the value it already holds records no change.
 */
private fun setProductItemCardDragAmount(
    dragAmount: MutableFloatState,
    value: Float
) {
    dragAmount.floatValue = value
}

/**
 * Same direct write; readers of the state are notified only when the value differs.
 */
private fun setFreeFormItemCardDragAmount(
    dragAmount: MutableFloatState,
    value: Float
) {
    dragAmount.floatValue = value
}

/**
 * Same direct write for the out-of-stock card's state; no clamping or validation is applied.
 */
private fun setOosProductItemCardDragAmount(
    dragAmount: MutableFloatState,
    value: Float
) {
    dragAmount.floatValue = value
}
