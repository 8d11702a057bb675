/*
 * Lays out a fixed-height horizontal row of image cards, one per model in the list, each given
 * weight 1f so the cards share the row width equally. Each card stacks a cover-fit background
 * image, a text column with title and underlined subtitle, and an optional label pinned to the
 * top-end corner. Taps on the card, on the label and through the label's own callback all call
 * onClick with the same card index. For accessibility each card merges into one node read by its
 * content description, the text column is hidden from that tree, and the label is exposed as a
 * separate button.
 */
package com.dornerel.coreui.components.aemComponents.flexModule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.dornerel.coreui.components.aemComponents.AEMLabelLayout
import com.dornerel.coreui.pantry.components.bannertext.PDSBannerText
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

/**
 * FlexModule with two equal horizontal cards.
 *
 * @param flexCardModelList list of flex module cards containing:
 * - backgroundImage url of the card image
 * - placeholderImage drawable shown for the image
 * - title
 * - fontColor
 * - subTitle
 * @param onClick action on click action, called with the card position
 */
@Composable
fun FlexModuleTwoEqualHorizontal(
    flexCardModelList: List<FlexCardModel>? = null,
    onClick: (position: Int) -> Unit
) {
    // The 117dp height and horizontal padding are fixed, so the row keeps this size even when the
    // list is null or empty and no cards are drawn.
    Row(
        modifier =
            Modifier.padding(horizontal = PDSGlobal.space400)
                .height(117.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space400),
        verticalAlignment = Alignment.Top
    ) {
        // A null list renders nothing; index is the zero-based position later passed to onClick,
        // so the first card reports 0 and the second reports 1.
        flexCardModelList?.forEachIndexed { index: Int, it: FlexCardModel ->
            Box(
                modifier =
                    Modifier.fillMaxSize()
                        .clip(shape = RoundedCornerShape(PDSGlobal.sizeHeight50))
                        .weight(1f)
                        .padding(top = PDSGlobal.space200)
                        .clickable { onClick(index) }
                        .semantics(mergeDescendants = true) {
                            // mergeDescendants makes the whole card one accessibility node, and a
                            // missing description becomes an empty string.
                            contentDescription = it.cardContentDescription ?: ""
                        }
            ) {
                // The image gets an empty description because the card-level description already
                // speaks for the card; a null backgroundImage is passed on as an empty URL
                // together with the placeholder.
                PDSImageContainer(
                    modifier = Modifier.fillMaxSize()
                        .focusable(),
                    imageUrl = it.backgroundImage ?: "",
                    contentDescription = "",
                    placeholder = it.placeholderImage,
                    fit = PDSImageFit.COVER
                )

                // The text column spans 67% of the card width from the top-start corner, and
                // clearAndSetSemantics removes the title and subtitle from accessibility so only
                // the card description is announced.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(0.67f)
                        .padding(start = PDSGlobal.space400, top = PDSGlobal.space400)
                        .focusable()
                        .clearAndSetSemantics { },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Sponsored banners allow three title lines and all others two; a null
                    // isSponsoredBanner counts as not sponsored.
                    PDSBannerText(
                        modifier = Modifier.fillMaxWidth(),
                        text = it.title ?: "",
                        color = Color(it.fontColor ?: 0),
                        fontWeight = TextToken.Weight.SemiBold,
                        maxLines = if (it.isSponsoredBanner == true) 3 else 2,
                        lineHeight = PDSGlobal.fontLineHeight100.em,
                        isHTML = true
                    )
                    // The subtitle uses the same font colour as the title but a smaller size and
                    // an underline, with space100 between the two texts.
                    PDSBannerText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = PDSGlobal.space100),
                        size = TextToken.Size.Small,
                        text = it.subTitle ?: "",
                        color = Color(it.fontColor ?: 0),
                        textDecoration = TextDecoration.Underline,
                        fontWeight = TextToken.Weight.SemiBold,
                        isHTML = true
                    )
                }

                // The label appears when either flag is true; null flags count as false here and
                // are passed on as false below.
                if (it.showDisclaimerLabel == true || it.showSponsoredLabel == true) {
                    AEMLabelLayout(
                        modifier = Modifier
                            .wrapContentHeight()
                            .align(Alignment.TopEnd)
                            .focusable(true)
                            .clickable {
                                // Tapping the label reports the same index as tapping the card, so
                                // callers cannot tell the two taps apart.
                                onClick(index)
                            }
                            .clearAndSetSemantics {
                                // The label's inner semantics are replaced so a screen reader
                                // announces only the disclaimer CTA text as a button.
                                contentDescription = it.disclaimerCtaText ?: ""
                                role = Role.Button
                            },
                        disclaimerImageAltText = it.disclaimerImageAltText,
                        disclaimerCtaText = it.disclaimerCtaText,
                        secondaryDisclaimerText = it.secondaryDisclaimerText,
                        backgroundColor = PDSTheme.colorForegroundNeutralHigh,
                        fontColor = Color(0xBFFFFFFF),
                        showSponsoredLabel = it.showSponsoredLabel ?: false,
                        showDisclaimerLabel = it.showDisclaimerLabel ?: false,
                        isDisclaimerBannerClickable = it.isDisclaimerBannerClickable ?: false,
                        isDisclaimerSeparatorShowing = it.isDisclaimerSeparatorShowing,
                        isHTML = true
                    ) {
                        // This trailing callback from AEMLabelLayout is also routed to the card's
                        // index.
                        onClick(index)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewFlexModuleTwoEqualHorizontal() {
    // Builds two sample cards with an empty image URL and fixed CTA and disclaimer texts.
    val flexCardModelList = mutableListOf<FlexCardModel>()
    // The loop runs for index 0 and 1, giving titles "Title - 1" and "Title - 2".
    for (index in 0 until 2) {
        flexCardModelList.add(
            FlexCardModel(
                title = "Title - ${index + 1}",
                subTitle = "CTA text- ${index + 1}",
                backgroundImage = "",
                imageType = "block",
                cardContentDescription = "CardContentDescription",
                ctaLinkType = "search",
                disclaimerCtaText = "Restrictions Apply"
            )
        )
    }
    // The preview passes a click handler that does nothing.
    FlexModuleTwoEqualHorizontal(flexCardModelList, { })
}
