/*
 * Renders a vertical plate of flex module cards under an optional section header, plus three
 * previews with one, two and three sample cards. The main composable drops the whole list when it
 * holds more than three cards, draws a header only when a title is given, and stacks the cards
 * with spacing between them. Each card's click is turned into that card's list index and passed to
 * the caller's onClick.
 */
package com.dornerel.coreui.components.aemComponents.flexModule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import com.dornerel.coreui.util.conditional

import compose.PDSGlobal

/**
 * A list of four or more cards shows no cards at all, not the first three; a null or empty list
 * leaves only the header, or an empty column if headerTitle is also null.
 */
@Composable
fun FlexModuleEqualTextPlate(headerTitle: String? = null, flexCardModelList: List<FlexCardModel>? = null, onClick: (Int) -> Unit) {

    // Only lists of up to three cards are shown
    val flexCardModel = flexCardModelList?.let { if (it.size <= 3)it else null}

    Column(modifier = Modifier
        .padding(vertical = PDSGlobal.space200)
        .fillMaxWidth()
        .wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        headerTitle?.let {
            // The same title string is used for both the visible header text and its content
            // description.
            PDSSectionHeader(title = buildAnnotatedString { append(it) },
                modifier = Modifier.fillMaxWidth(),
                titleContentDescription = it)

        }

        // Only cards after the first get top padding, so three cards get spacing above the second
        // and third. The click lambda is remembered per onClick and index, so it is rebuilt only
        // when either changes; it ignores the card model it receives and reports just the index.
        flexCardModel?.forEachIndexed { index, cardDetails ->

            FlexModuleCard(modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = PDSGlobal.space400)
                .conditional(condition = index > 0,
                    modifier = {
                        padding(top = PDSGlobal.space400)
                    }
                ),
                flexCardModel = cardDetails,
                onClick = remember(onClick, index) { { _: FlexCardModel -> onClick(index) } })

        }

    }

}

@Preview(name = "FlexModuleEqualText Container with 1 items",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewFlexModuleEqualTextPlateWith1Item() {
    // The single sample card uses the "tall" image type with an empty background image.
    val flexCardModelDummy = listOf(
        FlexCardModel(title = "Title1",
            subTitle = "SubTitle1",
            backgroundImage = "",
            imageType = "tall",
            cardContentDescription = "CardContentDescription",
            ctaLinkType = "search"
        )
    )
    FlexModuleEqualTextPlate("Container with 1 item", flexCardModelDummy, onClick = {})
}

@Preview(name = "FlexModuleEqualText Container with 2 items",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewFlexModuleEqualTextPlateWith2Item() {
    val flexCardModelDummy = mutableListOf<FlexCardModel>()

    // Titles are numbered from one, giving "Title - 1" and "Title - 2".
    for (i in 0..1) {
        val model = FlexCardModel(title = "Title - ${i + 1}",
            subTitle = "SubTitle- ${i + 1}",
            backgroundImage = "",
            imageType = "large",
            cardContentDescription = "CardContentDescription",
            ctaLinkType = "search"
        )
        flexCardModelDummy.add(model)
    }
    FlexModuleEqualTextPlate("Container with 2 item",flexCardModelDummy, onClick = {})
}

@Preview(name = "FlexModuleEqualText Container with 3 items",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewFlexModuleEqualTextPlateWith3Item() {

    val flexCardModelDummy = mutableListOf<FlexCardModel>()

    // Three cards is the most the plate will show.
    for (i in 0..2) {
        val model = FlexCardModel(title = "Title - ${i + 1}",
            subTitle = "SubTitle- ${i + 1}",
            backgroundImage = "",
            imageType = "skinny",
            cardContentDescription = "CardContentDescription",
            ctaLinkType = "search"
        )
        flexCardModelDummy.add(model)
    }
    FlexModuleEqualTextPlate("Container with 3 item",flexCardModelDummy, onClick = {})
}
