/*
 * Draws one swipeable deal card for the shopping list, and below it the deal's eligible products
 * when the deal is expanded. Dragging the card toward the start uncovers a delete layer, which
 * calls onSwipeToDelete. The measured card width sets the drag anchors, and an
 * AnchoredDraggableState holds the drag position across recompositions. The caller owns the
 * checked state, and the shopping list view model owns the expand and collapse state, which is
 * read back through data.expandedState.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme
import com.obdaria.listservices.Constants
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToInt

/**
 * Renders a deal row with a checkbox, an image and text, plus an optional "Eligible items" toggle.
 * Taps on the image or the text both go to onItemClicked. The checkbox flips the caller's
 * MutableState and then reports the new value through onItemChecked. A drag that settles at the
 * open anchor leaves the delete layer showing, and the delete callback runs from that layer.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun DealItemCard(
    modifier: Modifier,
    shoppingListViewModel: ShoppingListViewModel,
    mainActivityViewModel: MainActivityViewModel,
    data: MyListDealsWithEligibleItemsUiModel,
    listener: ProductListener? = null,
    onItemClicked: () -> Unit,
    isItemChecked: () -> MutableState<Boolean>,
    onItemChecked: (Boolean) -> Unit,
    showEligibleItems: Boolean? = false,
    onSwipeToDelete: (MyListDealsWithEligibleItemsUiModel) -> Unit) {
    // isItemChecked is called again on every recomposition. The state object it returns is the one
    // the checkbox reads and writes, so the caller decides whether the value outlives this card.
    val checked: MutableState<Boolean> = isItemChecked.invoke()
    val dataModel: MyListDealsUiModel = data.mapToMyListDealsUiModel()
    // Holds the card width in pixels, written during drawing. It starts at 0, so on the first
    // composition both anchors sit at 0 and the card can't move until a width has been recorded.
    val boxSize = remember { mutableFloatStateOf(0F) }
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Anchors are rebuilt on each composition from the current width. For a 1000px card,
    // EndToStart sits at -250, so at most a quarter of the card slides away to uncover the delete
    // layer.
    val anchors = DraggableAnchors {
        DragState.Settled at 0f
        DragState.EndToStart at -boxSize.floatValue / 4
    }

    // This is remembered with no key, so the drag position survives recomposition. A slow drag
    // must pass half the distance to the next anchor to settle there. velocityThreshold is 100dp
    // converted to pixels with the current density.
    val anchoredState = remember {
        AnchoredDraggableState(
            initialValue = DragState.Settled,
            positionalThreshold = { distance: Float ->
                distance * 0.5f
            },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
        )
    }

    // Runs after every successful composition, so the remembered state always gets the anchors
    // built from the latest width rather than the zero-width anchors it saw first.
    SideEffect {
        anchoredState.updateAnchors(anchors)
    }

    // handle drag state
    LaunchedEffect(anchoredState) {
        // Each time the settled anchor changes, the state animates to it. Because collectLatest is
        // used, a newer value cancels an animation that is still running.
        snapshotFlow { anchoredState.currentValue }.collectLatest { dragState ->
            anchoredState.animateTo(dragState)
        }
    }

    Column {
        ConstraintLayout {
            val (cardView, eligibleItemsTxt) = createRefs()
            // The card box is pinned to all four sides of the parent, so the optional toggle box
            // can be laid over the same area.
            Box(
                modifier = Modifier.constrainAs(cardView) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            ) {
                // This is the layout below the card that appears while swiping to delete.
                ShoppingListSwipeToDelete(Modifier.matchParentSize(), { onSwipeToDelete(data) })
                // Modifier order matters here. The offset is applied before the width is read and
                // before the drag, background and padding are added, so the whole card moves as
                // one piece while the delete layer stays in place. requireOffset needs anchors to
                // have been set.
                Box(modifier = modifier
                    .fillMaxWidth()
                    .offset { IntOffset(anchoredState.requireOffset().roundToInt(), 0) }
                    .graphicsLayer {
                        boxSize.floatValue = size.width
                    }
                    .anchoredDraggable(anchoredState, Orientation.Horizontal)
                    .background(PDSTheme.colorBackgroundBaseline)
                    .padding(horizontal = PDSGlobal.space400)) {
                    Row {
                        PDSCheckbox(
                            checked = checked.value,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(top = PDSGlobal.space200, end = PDSGlobal.space200, bottom = PDSGlobal.space200),
                        ) {
                            // The state is flipped first, so the callback gets the value after the
                            // toggle. For example, an unchecked item reports true.
                            checked.value = !checked.value
                            onItemChecked.invoke(checked.value)
                        }
                        PDSImageContainer(
                            modifier = Modifier
                                .clickable(onClick = {
                                    onItemClicked()
                                })
                                .align(Alignment.CenterVertically)
                                .padding(start = PDSGlobal.space100, top = PDSGlobal.space200, end = PDSGlobal.space200, bottom = PDSGlobal.space200)
                                .height(IMAGE_SIZE)
                                .width(IMAGE_SIZE),
                            imageUrl = data.dealImageUrl() ?: "",
                            imageDescription = "",
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .clickable(onClick = {
                                    onItemClicked.invoke()
                                })
                                .alpha(if (checked.value) PDSGlobal.opacity500 else PDSGlobal.opacity1000)
                                .padding(PDSGlobal.space200),
                        ) {
                            Column {
                                PDSText(
                                    text = dataModel.itemTypeTitle() ?: "",
                                    color = TextToken.Color.NeutralLow,
                                    size = TextToken.Size.XSmall
                                )
                                // Grocery rewards leave out the price line, so for them the type
                                // title is followed directly by the deal title.
                                if(!dataModel.isGroceryReward()) {
                                    PDSText(
                                        text = dataModel.dealPrice ?: "",
                                        color = TextToken.Color.NeutralHigh,
                                        size = TextToken.Size.Medium,
                                        weight = TextToken.Weight.Bold,
                                    )
                                }
                                ShoppingListItemCardTitleView(modifier = Modifier.padding(top = PDSGlobal.space100), itemTitle = data.dealTitle ?: "", checked.value)
                                PDSText(
                                    modifier = Modifier.padding(top = PDSGlobal.space100),
                                    text = if (dataModel.itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue &&
                                        dataModel.formattedExperationDate() != ""
                                    ) {
                                        dataModel.formattedExperationDate()
                                    } else {
                                        dataModel.dealDetails ?: ""
                                    },
                                    color = TextToken.Color.NeutralMedium,
                                    size = TextToken.Size.XSmall,
                                )
                            }
                        }
                    }
                }
            }

            // showEligibleItems is nullable, and only an explicit true shows the toggle. Both null
            // and false hide it.
            if (showEligibleItems == true) {
                // The button's box starts at the card's start and is drawn over the card, so only
                // the button, pinned to the end, has a background; the rest of the card shows through.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(eligibleItemsTxt) {
                        // The toggle box is tied to the card's top and start and to the parent's
                        // end and bottom, so it covers the card area and lets the button sit at
                        // the end of the card.
                        top.linkTo(cardView.top)
                        start.linkTo(cardView.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                ) {
                    // The click only asks the view model to update the expand state. The arrow and
                    // the list below change when data.expandedState changes.
                    PDSButton(
                        onClick = { shoppingListViewModel.updateExpandCollapseDealsWithWeeklyItems(data) },
                        modifier = Modifier.align(Alignment.CenterEnd).background(PDSTheme.colorBackgroundBaseline),
                        text = "Eligible items",
                        size = PDSButtonSize.SMALL,
                        variant = PDSButtonVariant.TRANSPARENT,
                        trailing = {
                            Icon(
                                imageVector = if (data.expandedState.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                contentDescription = "Right icon"
                            )
                        }
                    )
                }
            }
        }
        // Reading expandedState here makes this composable recompose when the view model toggles
        // it, which adds or removes the eligible products list.
        if (data.expandedState.value) {
            // Records on the model that this deal has been expanded. This composable never sets
            // the flag back to false.
            data.expanded = true
            // Passes the deal itself as the list model and the shopping list view model as the
            // results listener, so product actions in the expanded list are tied to this deal.
            LoadProductListResultsToUi(
                productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = data.eligibleItemsStateList,
                    productCardType = ProductCardItemWrapper.getProductCardType(isEligibleItemCard = true),
                    shouldUseUniqueIdForDetailScreenId = true,
                    shouldShowAddToList = true, myListUiModel = data,
                ),
                mainActivityViewModel = mainActivityViewModel,
                productLister = listener,
                productListResultsListener = shoppingListViewModel,
            )
        }
    }
}
