/*
 * Lays out a promo card's content as a top-aligned column: a full-width image band, a one-line
 * bold title, a two-line subtitle and, optionally, an outlined button pushed to the card's bottom.
 * It keeps no state of its own; every value comes from the caller. Its only output is the onClick
 * call, which hands back the caller's dataModel untouched, so the caller decides what that model
 * is and how to act on it.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * The inside of a promo card: the offer image on top, then its title and subtitle, and at the
 * bottom the CTA button unless [hideCtaButton]. The button reports CTA_BUTTON with [dataModel]
 * and is disabled when [enableCtaButton] is false.
 */
@Composable
fun PromoOffersCardContent(
    offerImage: String?,
    offerTitle: String?,
    offerSubTitle: String?,
    hideCtaButton: Boolean,
    ctaLabel: String?,
    ctaContentDescription: String?,
    enableCtaButton: Boolean,
    dataModel: Any?,
    onClick: (PromoCarouselClickEvent, Any?) -> Unit
) {
    // fillMaxHeight makes the column take the card's full height, which gives the weighted spacer
    // below room to push the button down.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        // A fixed 120 dp band, cropped by COVER; the null content description leaves the image out
        // for screen readers, which read the texts instead.
        PDSImageContainer(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            source = offerImage,
            contentDescription = null,
            fit = PDSImageFit.COVER
        )
        // A null title is shown as an empty string rather than skipped, and it is limited to one
        // line.
        PDSText(
            text = offerTitle.orEmpty(),
            modifier = Modifier.padding(
                start = PDSGlobal.space400,
                top = PDSGlobal.space300,
                end = PDSGlobal.space400
            ),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Medium,
            weight = TextToken.Weight.Bold,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
        // The subtitle gets a smaller top gap (space100) than the title's space300, keeping it
        // tight under the title, and may wrap to two lines.
        PDSText(
            text = offerSubTitle.orEmpty(),
            modifier = Modifier.padding(
                start = PDSGlobal.space400,
                top = PDSGlobal.space100,
                end = PDSGlobal.space400
            ),
            color = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Regular,
            textAlign = TextAlign.Start,
            maxLines = 2
        )
        // With the button hidden, neither the spacer nor the button is composed, so the card's
        // content ends right after the subtitle.
        if (!hideCtaButton) {
            // Takes all the height left in the column, so cards of equal height line their buttons
            // up at the bottom whatever the text lengths.
            Spacer(modifier = Modifier.weight(1f))
            // The label and content description are passed through unchanged, nulls included;
            // disabled is simply the inverse of enableCtaButton.
            PDSButton(
                onClick = { onClick(PromoCarouselClickEvent.CTA_BUTTON, dataModel) },
                modifier = Modifier.padding(
                    start = PDSGlobal.space400,
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space400
                ),
                disabled = !enableCtaButton,
                label = ctaLabel,
                customContentDescription = ctaContentDescription,
                color = PDSButtonColor.PRIMARY,
                size = PDSButtonSize.SMALL,
                variant = PDSButtonVariant.OUTLINED
            )
        }
    }
}
