package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.abs
import kotlin.math.roundToInt

private val IMAGE_SIZE = PDSGlobal.sizeHeightMaxH1000

@Composable
fun OOSProductItemCard(
    modifier: Modifier,
    data: MyProductListUiModel,
    showAisleInfo: Boolean? = false,
    onViewSimilarClicked: () -> Unit,
    onSwipeToDelete: (data: MyProductListUiModel) -> Unit,
) {
    // Holds the card's measured width in pixels. It starts at 0, so both anchors sit at 0 and the
    // card cannot swipe until the first layer pass writes the real width.
    val state = remember { mutableFloatStateOf(0f) }

    rememberCoroutineScope()
    // Swipe anchors: resting position and a quarter of the card width to the left
    val anchors = DraggableAnchors {
        DragState.Settled at 0f
        // The open position is a quarter of the width to the left. For example, a 400px card opens
        // at -100px, which uncovers the delete action behind it.
        DragState.EndToStart at -(state.value / 4)
    }
    // The card settles at the other anchor once it is dragged past 25% of the gap between anchors
    // (25px of a 100px gap), or when it is flung faster than 5000 px/s.
    val swipeableState = remember {
        AnchoredDraggableState(
            initialValue = DragState.Settled,
            positionalThreshold = { distance -> distance * 0.25f },
            velocityThreshold = { 5000f },
            animationSpec = tween()
        )
    }

    // This runs after every successful recomposition, so the anchors follow width changes instead
    // of keeping the values from the first composition.
    SideEffect {
        swipeableState.updateAnchors(anchors)
    }
    LaunchedEffect(key1 = swipeableState) {
        // When the offset comes back to exactly 0, the state is snapped to Settled so its current
        // value matches the rest position.
        snapshotFlow { swipeableState.requireOffset() }.collectLatest {
            if (abs(it) == 0f) {
                swipeableState.snapTo(DragState.Settled)
            }
        }
    }

    Box {
        // The delete background fills the same Box behind the card and is seen only where the
        // offset card no longer covers it.
        ShoppingListSwipeToDelete(modifier = Modifier.matchParentSize()) {
            onSwipeToDelete(data)
        }
        // Swipeable card content
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(swipeableState.requireOffset().roundToInt(), 0) }
                .graphicsLayer {
                    // Writing the width here changes state that the anchors builder reads, so the
                    // card recomposes and SideEffect pushes anchors based on the new width.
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
                // The alpha dims only the text block. The image and the View similar button keep
                // full opacity.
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
                            title = data.productTitle ?: "",
                            isDisruptedModel = false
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
                            // Weighted items show their weight with a unit, such as "Qty 1.5 lb"
                            // when the weight is 1.5. Other items show the plain quantity.
                            PDSText(
                                text = "Qty " + (if (data.isWeightedItem) data.selectedWeight + " lb" else data.productQuantity).toString(),
                                size = TextToken.Size.Small,
                                weight = TextToken.Weight.Regular,
                            )
                            // A non-empty deli status takes the tag slot, and then aisle info is
                            // never shown even if it is requested.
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
                                // A null showAisleInfo counts as false. The aisle tag also needs a
                                // non-null aisleLocation.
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
            // Deli products get no View similar button. For other products it is placed at the end
            // of the card, over the text Box.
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
