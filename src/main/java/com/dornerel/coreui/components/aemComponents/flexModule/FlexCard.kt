/*
 * Draws a card made of an image, an optional title line and an optional subtitle line, all in one
 * column. getFlexCardImageHeight turns the model's imageType string into a fixed image height.
 * FlexModuleCard reads everything from one FlexCardModel and passes that same model back through
 * onClick when the card is tapped. Taps are turned off when ctaLinkType is "none". A preview
 * composable draws one sample card.
 */
package com.dornerel.coreui.components.aemComponents.flexModule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.pantry.components.bannertext.PDSBannerText
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import compose.PDSGlobal

const val CTA_LINK_TYPE_NONE = "none"
const val FLEX_MODULE_IMAGE_TYPE_SKINNY = "skinny"
const val FLEX_MODULE_IMAGE_TYPE_TALL = "tall"
const val FLEX_MODULE_IMAGE_TYPE_BLOCK = "block"
const val FLEX_MODULE_IMAGE_TYPE_LARGE = "large"
/**
 * The match is case-sensitive, unlike the CTA check below. Null or any other string falls through
 * to 0.dp, so "Tall" gives a 0.dp image that takes no space.
 */
fun getFlexCardImageHeight(imageType: String?): Dp = when (imageType) {
    FLEX_MODULE_IMAGE_TYPE_SKINNY -> 86.dp
    FLEX_MODULE_IMAGE_TYPE_TALL -> 344.dp
    FLEX_MODULE_IMAGE_TYPE_BLOCK -> 164.dp
    FLEX_MODULE_IMAGE_TYPE_LARGE -> 172.dp
    else -> 0.dp

}
/**
 * Composable function that represents a flex module card.
 *
 * @param modifier The modifier to be applied to the card.
 * @param flexCardModel The data model for the flex card.
 * @param onClick The callback function to be invoked when the card is clicked.
 */
@Composable
fun FlexModuleCard(
    modifier: Modifier, flexCardModel: FlexCardModel, onClick: (FlexCardModel) -> Unit
) {
    // The comparison ignores case, so "NONE" or "None" also turns off clicks. A null ctaLinkType
    // compares unequal to "none", so the card stays clickable.
    val isClickable = !flexCardModel.ctaLinkType.equals(CTA_LINK_TYPE_NONE, ignoreCase = true)
    Column(
        modifier = modifier.wrapContentSize().clickable(enabled = isClickable, onClick = {
            onClick(flexCardModel)
        }).semantics {
            // This gives the whole column one accessibility description. A null
            // cardContentDescription becomes an empty string.
            contentDescription = flexCardModel.cardContentDescription.orEmpty()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image is marked not focusable and gets an empty description, so it adds no focus
        // stop of its own. Focus goes to the card and the text rows instead.
        PDSImageContainer(
            modifier = Modifier.height(getFlexCardImageHeight(flexCardModel.imageType))
                .fillMaxWidth()
                .clip(RoundedCornerShape(PDSGlobal.sizeHeight50)).focusable(false),
            source = flexCardModel.backgroundImage.orEmpty(),
            contentDescription = "",
            fit = PDSImageFit.COVER,
            placeholder = flexCardModel.placeholderImage
        )
        // When the title fails isNotNullOrEmpty, the whole row and its top padding are left out,
        // not drawn empty.
        if (flexCardModel.title.isNotNullOrEmpty()) {
            PDSBannerText(
                text = flexCardModel.title.orEmpty(),
                color = Color(4280953128),
                maxLines = 1,
                modifier = Modifier.fillMaxWidth().focusable()
                    .padding(top = PDSGlobal.space200).semantics {
                        contentDescription = flexCardModel.title.orEmpty()
                    }
            )
        }

        // The subtitle uses the small size and the smaller top spacing. Like the title, it can
        // take focus on its own, is cut to one line, and uses its own text as its description.
        if (flexCardModel.subTitle.isNotNullOrEmpty()) {
            PDSBannerText(
                text = flexCardModel.subTitle.orEmpty(),
                color = Color(4283650640),
                size = TextToken.Size.Small,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth().focusable()
                    .padding(top = PDSGlobal.space50)
                    .semantics { contentDescription = flexCardModel.subTitle.orEmpty() })
        }
    }
}

@Preview
@Composable
fun PreviewFlexModuleCard() {
    // The tall type makes the preview image 344.dp high. The empty trailing lambda ignores clicks.
    FlexModuleCard(
        modifier = Modifier, flexCardModel = FlexCardModel(
            "Test",
            "SubTitle",
            "",
            FLEX_MODULE_IMAGE_TYPE_TALL,
            0,
            "CardContentDescription",
            "search",
        )
    ) { }
}
