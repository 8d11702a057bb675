/*
 * Lays out up to four flex cards in a fixed two-by-two grid, with an optional section header
 * above, and reports a tap by the card's position in the list. FlexModuleFourEqualTextPlate draws
 * the header and then calls FlexModuleCardRow twice, with start indices 0 and 2. Each row draws
 * two equal-width cards and fills any slot past the end of the list with a placeholder model. The
 * previews pass lists of four, three, two and one cards to show how the grid fills in.
 */
package com.dornerel.coreui.components.aemComponents.flexModule

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import compose.PDSGlobal

/**
 * Two rows are always drawn, so four slots appear even when the list is null or short. Entries
 * past index 3 are never shown.
 */
@Composable
fun FlexModuleFourEqualTextPlate(
    headerTitle: String? = null,
    flexCardModelList: List<FlexCardModel>? = null,
    onClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header appears only when the title is non-null. An empty string still draws a
        // header.
        headerTitle?.let {
            PDSSectionHeader(
                title = buildAnnotatedString { append(headerTitle) },
                modifier = Modifier.fillMaxWidth(),
                titleContentDescription = headerTitle
            )
        }
        // A start index of 0 covers list items 0 and 1.
        FlexModuleCardRow(
            startIndex = 0,
            flexCardModelList = flexCardModelList,
            onClick = onClick
        )
        // A start index of 2 covers list items 2 and 3.
        FlexModuleCardRow(
            startIndex = 2,
            flexCardModelList = flexCardModelList,
            onClick = onClick
        )

    }
}

/**
 * Draws the slots at startIndex and startIndex + 1. For example, with three items and startIndex
 * 2, slot 2 shows item 2 and slot 3 gets FlexCardModel(imageType = "block").
 */
@Composable
private fun FlexModuleCardRow(
    startIndex: Int,
    flexCardModelList: List<FlexCardModel>?,
    onClick: (Int) -> Unit
) {
    // The same space value sets both the side padding and the gap between cards, so the outer
    // margins match the gutter.
    val cardSpace = PDSGlobal.space400
    Row(
        modifier = Modifier
            .padding(horizontal = cardSpace, vertical = PDSGlobal.space200)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(cardSpace),
        verticalAlignment = Alignment.Top
    ) {
        // Two cards per row; a missing slot shows a placeholder card that ignores clicks.
        repeat(2) { index ->
            val itemIndex = startIndex + index
            // weight(1F) splits the row width evenly, so a placeholder card takes the same width
            // as a real one.
            FlexModuleCard(
                modifier = Modifier
                    .focusable(true)
                    .weight(1F),
                flexCardModel = flexCardModelList?.getOrNull(itemIndex) ?: FlexCardModel(imageType = "block"),
                onClick = {
                    if (flexCardModelList?.getOrNull(itemIndex) != null) {
                        // itemIndex is the absolute list position, so the caller receives a value
                        // from 0 to 3, not the slot within the row.
                        onClick(itemIndex)
                    }
                }
            )
        }
    }
}

/**
 * Shows a full grid of four cards with a tap handler that does nothing.
 */
@Preview
@Composable
fun PreviewFlexModuleFourEqualTextPlate() {
    val flexCardModelList: ArrayList<FlexCardModel> = arrayListOf()
    repeat(4) {
        flexCardModelList.add(
            FlexCardModel(
                title = "Title - ${it + 1}",
                subTitle = "SubTitle- ${it + 1}",
                backgroundImage = "",
                imageType = "block",
                cardContentDescription = "CardContentDescription",
                ctaLinkType = "search"
            )
        )
    }
    FlexModuleFourEqualTextPlate(
        "Container with 4 item - Equal",
        flexCardModelList
    ) {
    }
}

/**
 * With three items, only the last slot in the second row is a placeholder.
 */
@Preview
@Composable
fun PreviewFlexModuleFourEqualTextPlateWhen3Card() {
    val flexCardModelList: ArrayList<FlexCardModel> = arrayListOf()
    repeat(3) {
        flexCardModelList.add(
            FlexCardModel(
                title = "Title - ${it + 1}",
                subTitle = "SubTitle- ${it + 1}",
                backgroundImage = "",
                imageType = "block",
                cardContentDescription = "CardContentDescription",
                ctaLinkType = "search"
            )
        )
    }
    FlexModuleFourEqualTextPlate(
        "Container with 3 item - Equal",
        flexCardModelList
    ) {
    }
}

/**
 * With two items, the whole second row is placeholders.
 */
@Preview
@Composable
fun PreviewFlexModuleFourEqualTextPlateWhen2Card() {
    val flexCardModelList: ArrayList<FlexCardModel> = arrayListOf()
    repeat(2) {
        flexCardModelList.add(
            FlexCardModel(
                title = "Title - ${it + 1}",
                subTitle = "SubTitle- ${it + 1}",
                backgroundImage = "",
                imageType = "block",
                cardContentDescription = "CardContentDescription",
                ctaLinkType = "search"
            )
        )
    }
    FlexModuleFourEqualTextPlate(
        "Container with 2 item - Equal",
        flexCardModelList
    ) {
    }
}

/**
 * With one item, three of the four slots are placeholders.
 */
@Preview
@Composable
fun PreviewFlexModuleFourEqualTextPlateWhen1Card() {
    val flexCardModelList: ArrayList<FlexCardModel> = arrayListOf()
    flexCardModelList.add(
        FlexCardModel(
            title = "Title - 1",
            subTitle = "SubTitle- 1",
            backgroundImage = "",
            imageType = "block",
            cardContentDescription = "CardContentDescription",
            ctaLinkType = "search"
        )
    )
    FlexModuleFourEqualTextPlate(
        "Container with 1 item - Equal",
        flexCardModelList
    ) {
    }
}
