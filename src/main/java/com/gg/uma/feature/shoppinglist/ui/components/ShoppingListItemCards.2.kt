package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToInt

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
    val itemCheckedState = isItemChecked()
    var boxSize by remember { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()

    // The swiped position reveals a quarter of the card's measured width
    val anchors = DraggableAnchors {
        DragState.Settled at 0f
        DragState.EndToStart at -boxSize / 4
    }

    // Kept without keys so the drag position survives recomposition, while the anchors are changed
    // only through updateAnchors. The velocity threshold is in px per second.
    val state = remember {
        AnchoredDraggableState(
            initialValue = DragState.Settled,
            positionalThreshold = {
                0.5f
            },
            velocityThreshold = {
                1000f
            },
            animationSpec = tween()
        )
    }

    // Anchors are rebuilt on each composition from boxSize, and they are pushed to the remembered
    // state only after the composition is applied.
    SideEffect {
        state.updateAnchors(anchors)
    }

    // Once a swipe settles at EndToStart, the card is animated back to Settled, so it never stays
    // open. collectLatest drops an unfinished check when a newer offset arrives.
    LaunchedEffect(state) {
        snapshotFlow {
            state.requireOffset()
        }.collectLatest {
            val dragState = state.settledValue
            if (dragState == DragState.EndToStart) {
                // Reset UI state
                state.animateTo(DragState.Settled)
            }
        }
    }
    // Children stack in order, so the delete action is drawn under the card and shows only as the
    // card slides left.
    Box {
        ShoppingListSwipeToDelete(Modifier.matchParentSize(), {
            onSwipeToDelete(data)
        })
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset {
                    // The lambda form reads the offset at placement, so dragging moves the card
                    // without recomposing it.
                    IntOffset(
                        x = state
                            .requireOffset().roundToInt(),
                        y = 0
                    )
                }
                .graphicsLayer {
                    // Records the measured width during the draw phase. The state write recomposes
                    // and moves the EndToStart anchor, so a 1080 px card swipes to -270 px. Before
                    // the first measure both anchors sit at 0.
                    boxSize = size.width
                }
                .anchoredDraggable(state = state, orientation = Orientation.Horizontal)
                .background(PDSTheme.colorBackgroundBaseline)
                .padding(horizontal = PDSGlobal.space400)
        ) {
            Row {
                val modifyItemChecked =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            top = PDSGlobal.space200,
                            end = PDSGlobal.space200,
                            bottom = PDSGlobal.space200
                        )

                // The shared state is not written here. The caller gets the inverted value and
                // decides whether to apply it.
                PDSCheckbox(checked = itemCheckedState.value, modifier = modifyItemChecked) {
                    onItemChecked(!itemCheckedState.value)
                }
                // Checked items are dimmed to half opacity.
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
                            // An item named "Milk" with quantity 2 gives "Milk — Qty 2".
                            val itemCardTitle = data.itemName + " — " + "Qty " + data.quantity
                            ShoppingListItemCardTitleView(
                                modifier = Modifier
                                    .padding(end = PDSGlobal.space800),
                                text = itemCardTitle,
                                isChecked = itemCheckedState.value,
                            )
                            // A null flag is treated as false. The tag appears only when an aisle
                            // location exists.
                            if (showAisleInfo == true) {
                                data.aisleInfo?.aisleLocation?.let {
                                    PDSTag(
                                        modifier = Modifier.padding(top = PDSGlobal.space100),
                                        text = it,
                                        color = PDSTagColor.NEUTRAL,
                                    )
                                }
                            }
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

            // This sits inside the dragged box, so it moves with the card.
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
                    icon = ShoppingTrolleyToken.IconEdit,
                    contentDescription = "Edit",
                )
            }
        }
    }
}
