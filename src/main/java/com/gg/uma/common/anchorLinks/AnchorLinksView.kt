/*
 * Renders a horizontally scrolling row of pill-shaped anchor tags whose selection state comes from
 * the caller's data models. AnchorLinkCollection reads the shared state list and an externally
 * written scroll index, and builds one AnchorLinkView per model. A tap does not change the list
 * itself: it reports a toggled copy of the tapped model to the caller, then scrolls that tag into
 * view. Scrolling in both cases goes through isItemFullyVisible, so a tag already fully on screen
 * causes no movement.
 */
package com.gg.uma.common.anchorLinks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.launch

/**
 * Shared by the border and the background so both follow the same rounded outline.
 */
private val tagShape = RoundedCornerShape(PDSGlobal.borderRadius100)

/**
 * Draws one tag and replaces its child semantics with a single accessible node, so a screen reader
 * announces the supplied description and state rather than the inner text.
 */
@Composable
private fun AnchorLinkView(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    anchorTitle: String,
    contentDescription: String,
    stateDescriptions: Pair<String, String>,
    actionDescription: String,
    onClick: () -> Unit,
) {
    // A selected tag gets the low neutral background; an unselected one gets the baseline
    // background.
    val backgroundColor: Color = if (selected) PDSTheme.colorBackgroundNeutralLow
    else PDSTheme.colorBackgroundBaseline

   // The caller's modifier comes first, so its size or padding applies outside the click, border
   // and background added here.
   val anchorTagModifier = modifier.then(
        Modifier
            .clickable(
                role = Role.Button,
                onClick = { onClick() }
            )
            .border(
                width = PDSGlobal.borderWidth100,
                color = PDSTheme.colorBackgroundTransparent,
                shape = tagShape
            )
            .background(backgroundColor, tagShape)
            .defaultMinSize(minHeight = PDSGlobal.sizeHeightMinH500)
            .semantics(mergeDescendants = true) { }
            .clearAndSetSemantics {
                this.contentDescription = contentDescription
                this.selected = selected
                // The pair is read as selected text first and not-selected text second.
                this.stateDescription = if (selected) stateDescriptions.first else stateDescriptions.second
                // The label names the accessibility action; the lambda's result reports whether
                // the action was handled.
                this.onClick(actionDescription) { selected }
            }
    )

    Box(
        modifier = anchorTagModifier,
        contentAlignment = Alignment.Center
    ) {
        PDSText(
            text = anchorTitle,
            modifier = Modifier.padding(
                horizontal = PDSGlobal.space200,
                vertical = PDSGlobal.space100
            ),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Small,
            textAlign = TextAlign.Center,
            weight = TextToken.Weight.SemiBold,
        )
    }
}

/**
 * Nothing is drawn for an empty list; the early return happens before any remember call.
 */
@Composable
fun AnchorLinkCollection(
    modifier: Modifier = Modifier,
    anchorTags: SnapshotStateList<AnchorLinkTagDataModel>,
    scrollToPosition: MutableIntState,
    onAnchorTagClicked: (anchorLinkTagDataModel: AnchorLinkTagDataModel) -> Unit,
    listState: LazyListState = rememberLazyListState()
) {
    if (anchorTags.isEmpty()) return
    // remember keeps the list and int state objects from the first composition, so a different
    // instance passed later is not read; changes made inside those same objects still recompose
    // this row.
    val anchorTagState = remember { anchorTags }
    val scrollToPositionState = remember { scrollToPosition }
    val coroutineScope = rememberCoroutineScope()

    val adaContentDescriptionFormat = stringResource(R.string.anchor_tag_focused_ada)
    val contentDescriptionSelected = stringResource(R.string.content_description_selected_txt)
    val contentDescriptionNotSelected = stringResource(R.string.content_description_not_selected_txt)
    val doubleTapToSelect = stringResource(R.string.double_tap_to_select)

    // -1 means no requested scroll. The effect is keyed on the index, so it runs again only when
    // the value changes; writing the same index twice does not scroll again.
    if (scrollToPositionState.intValue != -1) LaunchedEffect(scrollToPositionState.intValue) {
        if(!listState.isItemFullyVisible(scrollToPositionState.intValue)) listState.animateScrollToItem(scrollToPositionState.intValue)
    }

    LazyRow(
        modifier = modifier
            .wrapContentWidth(Alignment.Start)
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
    ) {

        itemsIndexed(anchorTagState) { index, anchorModel ->
            AnchorLinkView(
                selected = anchorModel.isSelected,
                anchorTitle = anchorModel.title,
                contentDescription = String.format(adaContentDescriptionFormat, index + 1, anchorTagState.size, anchorModel.title),
                stateDescriptions = Pair(contentDescriptionSelected, contentDescriptionNotSelected),
                actionDescription = doubleTapToSelect
            ) {
                // The model is copied with selection flipped and its row index set, so the caller
                // decides how the list changes.
                onAnchorTagClicked(anchorModel.copy(isSelected = !anchorModel.isSelected, itemPosition = index))

                // Launched in the composition's scope because animateScrollToItem suspends and a
                // click handler cannot.
                coroutineScope.launch {
                    if(!listState.isItemFullyVisible(index)) listState.animateScrollToItem(index)
                }
            }
        }
    }
}

/**
 * Sample data with two tags marked selected and no pending scroll.
 */
@Preview(showBackground = true)
@Composable
fun PreviewAnchorLinkCollection() {
    AnchorLinkCollection(
        anchorTags = mutableStateListOf(
            AnchorLinkTagDataModel("Link 1", "test", false),
            AnchorLinkTagDataModel("Link 2", "test", false),
            AnchorLinkTagDataModel("Link 3", "test", true),
            AnchorLinkTagDataModel("Link 4", "test", false),
            AnchorLinkTagDataModel("Link 5", "test", true),
        ),
        scrollToPosition = mutableIntStateOf(-1),
        onAnchorTagClicked = { }
    )
}

/**
 * Returns true only if the item is laid out and lies entirely inside the viewport. With a viewport
 * from 0 to 400, an item at offset 350 with size 100 ends at 450, so it is not fully visible. An
 * item that is not laid out also returns false.
 */
private fun LazyListState.isItemFullyVisible(index: Int): Boolean {
    val item = layoutInfo.visibleItemsInfo.find { it.index == index }
    return item != null && item.offset >= layoutInfo.viewportStartOffset && item.offset + item.size <= layoutInfo.viewportEndOffset
}
