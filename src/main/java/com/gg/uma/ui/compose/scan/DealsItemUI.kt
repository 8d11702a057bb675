/*
 * Renders one deal as a white, padded column of optional texts under a centred image, ending with
 * the clip button. Text rows are skipped when their field is null or empty. Both the whole cell
 * and the button route through onLinkClick with the same deal and differ only in the link type. No
 * state is kept here, so the button's clipped look comes straight from deal.isClipped on each
 * composition.
 */
package com.gg.uma.ui.compose.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.ui.compose.deals.ClipDealStatesButton
import com.gg.uma.ui.compose.deals.clipDealButtonClippedOnCard
import com.gg.uma.ui.compose.deals.clipDealButtonNotClippedOnCard
import com.gg.uma.ui.compose.uimodel.ClipDealLinkType
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * One deal of the scan results grid: its image, price, name, description and expiry, and the clip
 * button in the deal's clip state. A tap on the cell opens the offer details; the button reports
 * its own link type. Both come with the deal through [onLinkClick].
 */
@Composable
fun DealsItemUI(
    deal: DealUiModel,
    onLinkClick: (linkType: ClipDealLinkType, dataModel: DealUiModel) -> Unit
) {
    // Modifier order matters: background and click come before padding, so the padded margin is
    // painted white and is part of the tap target. Role.Button tells accessibility services the
    // cell acts as a button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(role = Role.Button) { onLinkClick(ClipDealLinkType.OFFER_DETAILS, deal) }
            .padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
    ) {
        // A fixed square, centred; CONTAIN fits the whole image inside it, and the deal's alt text
        // describes it.
        PDSImageContainer(
            modifier = Modifier
                .size(PDSGlobal.sizeWidth1400)
                .align(Alignment.CenterHorizontally),
            source = deal.imageUrl,
            contentDescription = deal.imageAltText,
            fit = PDSImageFit.CONTAIN
        )
        // Each text below is composed only when non-empty, and spacedBy puts gaps only between
        // composed children, so a missing field leaves no blank gap.
        deal.priceUnit?.takeIf { it.isNotEmpty() }?.let {
            PDSText(
                text = it,
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Large,
                weight = TextToken.Weight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
        // The name and description may wrap to two lines; price and expiry stay on one.
        deal.name?.takeIf { it.isNotEmpty() }?.let {
            PDSText(
                text = it,
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Small,
                weight = TextToken.Weight.SemiBold,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
        }
        deal.description?.takeIf { it.isNotEmpty() }?.let {
            PDSText(
                text = it,
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Small,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
        }
        deal.expiry?.takeIf { it.isNotEmpty() }?.let {
            PDSText(
                text = it,
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.XSmall,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
        // A null isClipped is treated as not clipped; the button passes back whichever link type
        // it chose, and that type is forwarded with the deal.
        ClipDealStatesButton(
            uiModel = if (deal.isClipped == true) clipDealButtonClippedOnCard else clipDealButtonNotClippedOnCard
        ) { linkType ->
            onLinkClick(linkType, deal)
        }
    }
}
