/*
 * Shows a parking-spot picker. It reads the spot numbers from the view model's check-in model,
 * keeps the chosen number in local Compose state, and hands it to the view model when the continue
 * button is pressed. A large image shows the chosen number, or "#" when nothing is chosen. A
 * horizontal row of spot tiles appears only when there are at least two spots, and a lone spot is
 * preselected. The secondary button skips selection and asks the view model to navigate to the
 * describe-your-location flow.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.util.conditional
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugTextButton
import com.dornerel.fulfillment.compose.viewmodel.EnterParkingSpotViewModel
import com.dornerel.fulfillment.dugarrival.utils.isNull

import compose.PDSGlobal

private const val ONE = 1
/**
 * Passed as the accessibility click label on unselected tiles.
 */
private const val SELECT = "Select"
/**
 * Filled into the selected tile's content-description string.
 */
private const val SELECTED = "Selected"
/**
 * Placeholder shown over the image while no spot is selected.
 */
private const val SYMBOL_NUMBER = "#"

@Composable
fun EnterParkingSpotScreen(viewModel: EnterParkingSpotViewModel) {
    // Remembered without keys, so the list is read once and later changes to the view model's
    // model are not picked up. A null list becomes empty.
    val items = remember { viewModel.dugCheckInUiModel.parkingSpots.orEmpty() }
    // Preselects only when there is exactly one spot. For example, [12] starts as 12, while [3, 7]
    // or [] start as null and leave continue governed by the null check below.
    val selectedItem = remember { mutableStateOf(items.takeIf { it.isHasSingleItem() }?.firstOrNull()) }
    // The remembered lambda reads selectedItem.value when clicked, not when it is created, so the
    // latest choice is sent while the same lambda instance is reused across recompositions.
    val onConfirm: () -> Unit = remember { { viewModel.updateParkingSpotSelectionEvent(selectedItem.value) } }
    val onCantFindSpotClick: () -> Unit = remember { { viewModel.navigateToDescribeYourLocation() } }
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.bottom_sheet_bg_color))) {
        // One reference for each constrained child. The vertical chain runs from the title through
        // the description, image and list, then the continue button and finally the text button
        // anchored to the bottom.
        val (titleRef, descRef, imageRef, listRef, cantFindSpotBtnRef, confirmBtnRef) = createRefs()

        DugScreenTitle(text = stringResource(id = R.string.parking_spot_title),
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })

        DugScreenDescription(text = stringResource(id = R.string.parking_spot_desc),
            modifier = Modifier.constrainAs(descRef) {
                top.linkTo(titleRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(imageRef) {
                    top.linkTo(descRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(listRef.top)
                }
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_parking_spot),
                contentDescription = null
            )

            // Overlaid at the bottom centre of the parking image. It is hidden from accessibility
            // because each tile already announces its own number and state.
            Text(
                text = selectedItem.value?.toString() ?: SYMBOL_NUMBER,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimensionResource(id = R.dimen.parking_spot_margin))
                    .semantics { invisibleToUser() },
                color = colorResource(id = R.color.parking_spot_text_color),
                fontSize = 54.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.nunitoSans,
                textAlign = TextAlign.Center,
                lineHeight = PDSGlobal.fontSize600
            )
        }

        // With one spot it is already selected, so no list is shown. With none, there is nothing
        // to pick.
        if (items.size > 1) {
            LazyRow(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(PDSGlobal.space400, PDSGlobal.space100)
                    .constrainAs(listRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(imageRef.bottom)
                        bottom.linkTo(confirmBtnRef.top)
                    },
                horizontalArrangement = Arrangement.spacedBy(22.dp)
            ) {
                // Tiles are built by index and compared with the selection by value, so two equal
                // numbers in the list would both render as selected.
                items(items.size) { index ->
                    val item = items[index]
                    SpotListItem(item = item,
                        isSelected = selectedItem.value == item,
                        onItemSelection = remember(selectedItem) {{ selectedItem.value = it }}
                    )
                }
            }
        }

        DugPrimaryButton(text = stringResource(id = R.string.continue_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200)
                .padding(bottom = PDSGlobal.space400)
                .constrainAs(confirmBtnRef) {
                    bottom.linkTo(cantFindSpotBtnRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }, onClick = onConfirm, isEnabled = !selectedItem.value.isNull())

        DugTextButton(text = stringResource(id = R.string.cant_find_a_spot),
            modifier = Modifier
                .constrainAs(cantFindSpotBtnRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(bottom = 34.dp), onClick = onCantFindSpotClick)
    }
}

/**
 * Draws one square spot tile. The border colour, click handling and spoken description all follow
 * isSelected, and a tap reports the tile's number through onItemSelection.
 */
@Composable
fun SpotListItem(
    item: Int,
    isSelected: Boolean,
    onItemSelection: (Int) -> Unit
) {
    // Selected tiles use a format with both the number and "Selected". Unselected tiles use a
    // separate format with only the number.
    val desc = if (isSelected) stringResource(R.string.parking_spot_cd, item, SELECTED)
    else stringResource(R.string.parking_spot_cd_for_unselected, item)

    // The border switches between two colour resources depending on the selection. The size and
    // rounded shape stay the same.
    val modifier = Modifier.size(PDSGlobal.sizeHeight1100).border(
        BorderStroke(
            PDSGlobal.borderWidth100, colorResource(
                id =
                if (isSelected) R.color.neutral_coffee_Grey
                else R.color.uma_tertiary_3
            )
        ), RoundedCornerShape(PDSGlobal.borderRadius200)
    ).conditional(!isSelected, remember(onItemSelection, item) {{
        // Click handling is applied through conditional with !isSelected, so tapping the current
        // tile cannot clear the selection. It changes only by picking another tile.
        clickable(onClickLabel = SELECT) { onItemSelection(item) }
    }}).clearAndSetSemantics(remember(desc){{
        contentDescription = desc
    }}).padding(bottom = PDSGlobal.space50).focusable(true)

    Box(contentAlignment = Alignment.Center, modifier = modifier) {
        Text(
            text = item.toString(),
            color = colorResource(id = R.color.neutral_coffee_Grey),
            fontSize = PDSGlobal.fontSize550,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.nunitoSans,
            lineHeight = PDSGlobal.fontSize600
        )
    }
}

/**
 * True for exactly one element. Used only to decide the initial preselection.
 */
private fun List<Int>.isHasSingleItem(): Boolean {
    return this.size == 1
}
