/*
 * Shows a merchandising zone as a padded, full-width banner image with an optional disclaimer link
 * beneath it. Both taps build an OnClickRequestModel that carries the whole zone model as its
 * productModel and differ only in click type, so the caller reads everything it needs from the
 * zone.
 */
package com.gg.uma.ui.compose.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import compose.PDSGlobal

/**
 * Medium merchandising banner between search results: the zone's banner image, which reports a
 * merch banner click with the zone, and, when the zone has a disclaimer, its link, which reports a
 * disclaimer click. hasBottomPadding is false for the last item of the list.
 */
@Composable
fun MediumMerchBanner(
    aemZoneUiModel: AEMZoneUiModel,
    hasBottomPadding: Boolean,
    onClick: (OnClickRequestModel<*>) -> Unit,
) {
    // Start, top and end padding are fixed; only the bottom gap drops to 0 dp when
    // hasBottomPadding is false.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = PDSGlobal.space400,
                top = PDSGlobal.space200,
                end = PDSGlobal.space400,
                bottom = if (hasBottomPadding) PDSGlobal.space400 else 0.dp
            )
    ) {
        // The whole image width is the tap target. The description falls back to the title only
        // when alt text is null; an empty alt text is used as it is.
        PDSImageContainer(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onClick(OnClickRequestModel(clickType = ClickType.MERCH_BANNER_CLICK, productModel = aemZoneUiModel))
                },
            source = aemZoneUiModel.bannerImage,
            contentDescription = aemZoneUiModel.imageAltText ?: aemZoneUiModel.title,
            fit = PDSImageFit.COVER,
        )
        // The link appears whenever a disclaimer model exists; its text is the title, else the CTA
        // text, else an empty string.
        aemZoneUiModel.disclaimerUiModel?.let { disclaimer ->
            PDSLink(
                text = disclaimer.title ?: disclaimer.ctaText.orEmpty(),
                modifier = Modifier.padding(top = PDSGlobal.space100),
                size = LinkToken.Size.Small,
                onClick = {
                    onClick(OnClickRequestModel(clickType = ClickType.MERCH_DISCLAIMER_CLICK, productModel = aemZoneUiModel))
                }
            )
        }
    }
}
