/*
 * Draws one hero banner page as stacked layers in a Box: the image fills it, the text plate sits
 * at the bottom start, and the sponsored labels sit at the top end. The whole Box is one clickable
 * button whose merged accessibility description joins the non-empty title, subtitle and CTA text.
 * Each text shows only when its flag is on and its text is not empty. HeroBannerLabel gives both
 * top labels the same translucent white chip.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * One page of the AEM hero carousel: the banner image filling the card, with the title, subtitle
 * and CTA text on a plate at its lower start (on the banner's own background colour unless the
 * plate is transparent), in the banner's font colour. A sponsored banner shows the sponsored label
 * and, when it has one, the disclaimer label at its top end, which is clickable on its own when
 * the disclaimer has a link. A tap anywhere else runs [onCardClick].
 */
@Composable
fun AEMHeroCanvasBanner(
    titleText: AnnotatedString,
    subTitleText: AnnotatedString,
    bannerImage: String,
    transparent: Boolean,
    backgroundColor: Int?,
    fontColor: Int?,
    ctaText: String,
    isSponsoredBanner: Boolean,
    disclaimerImageAltText: String,
    disclaimerCTAText: String,
    showCTAText: Boolean,
    showSponsoredLabel: Boolean,
    showDisclaimerLabel: Boolean,
    isDisclaimerClickable: Boolean,
    onCardClick: () -> Unit,
    onDisclaimerCardClick: () -> Unit,
) {
    // A missing or zero font colour falls back to the high neutral text colour.
    val textColor = fontColor?.takeIf { it != 0 }?.let { Color(it) } ?: TextToken.Color.NeutralHigh.color
    // Transparent takes precedence over the background colour; a null background gives a white
    // plate.
    val plateColor = if (transparent) Color.Transparent else backgroundColor?.let { Color(it) } ?: Color.White

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(role = Role.Button, onClick = onCardClick)
            .semantics(mergeDescendants = true) {
                // For example, a title of "Fresh deals", an empty subtitle and a CTA of "Shop now"
                // give "Fresh deals Shop now". The CTA text is included even when showCTAText is
                // false.
                contentDescription = listOf(titleText.text, subTitleText.text, ctaText)
                    .filter { it.isNotEmpty() }
                    .joinToString(" ")
            }
    ) {
        // No description of its own, because the Box's merged semantics already describe the card.
        PDSImageContainer(
            modifier = Modifier.fillMaxSize(),
            source = bannerImage,
            contentDescription = null,
            fit = PDSImageFit.COVER
        )

        // The plate is drawn when there is a title or subtitle, or when the CTA flag is on.
        if (titleText.isNotEmpty() || subTitleText.isNotEmpty() || showCTAText) {
            // Modifier order matters: the first padding keeps the plate off the banner's edges,
            // and the padding after background insets the text inside the coloured plate.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(PDSGlobal.space400)
                    .background(plateColor)
                    .padding(PDSGlobal.space300),
                verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
            ) {
                if (titleText.isNotEmpty()) {
                    Text(
                        text = titleText,
                        color = textColor,
                        fontSize = TextToken.Size.Large.size(),
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                if (subTitleText.isNotEmpty()) {
                    Text(
                        text = subTitleText,
                        color = textColor,
                        fontSize = TextToken.Size.Small.size(),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The CTA needs both the flag and non-empty text.
                if (showCTAText && ctaText.isNotEmpty()) {
                    Text(
                        text = ctaText,
                        color = textColor,
                        fontSize = TextToken.Size.Small.size(),
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline,
                        maxLines = 1
                    )
                }
            }
        }

        // The labels appear only on sponsored banners, and only when at least one of them is
        // enabled.
        if (isSponsoredBanner && (showSponsoredLabel || showDisclaimerLabel)) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(PDSGlobal.space200),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
            ) {
                if (showSponsoredLabel) {
                    HeroBannerLabel(text = stringResource(id = R.string.sponsored))
                }
                // The disclaimer needs non-empty text as well as its flag.
                if (showDisclaimerLabel && disclaimerCTAText.isNotEmpty()) {
                    HeroBannerLabel(
                        text = disclaimerCTAText,
                        modifier = Modifier
                            .then(
                                if (isDisclaimerClickable) {
                                    // This inner clickable consumes the tap, so a tap on the
                                    // disclaimer runs onDisclaimerCardClick and not onCardClick.
                                    Modifier.clickable(role = Role.Button, onClick = onDisclaimerCardClick)
                                } else {
                                    Modifier
                                }
                            )
                            .semantics {
                                // The alt text is preferred; an empty alt text falls back to the
                                // disclaimer text.
                                contentDescription = disclaimerImageAltText.ifEmpty { disclaimerCTAText }
                            },
                        underline = isDisclaimerClickable
                    )
                }
            }
        }
    }
}

/**
 * A single-line extra-small label on 80% opaque white with horizontal padding, underlined when it
 * acts as a link.
 */
@Composable
private fun HeroBannerLabel(text: String, modifier: Modifier = Modifier, underline: Boolean = false) {
    Text(
        text = text,
        modifier = modifier
            .background(Color.White.copy(alpha = 0.8f))
            .padding(horizontal = PDSGlobal.space100),
        color = TextToken.Color.NeutralHigh.color,
        fontSize = TextToken.Size.XSmall.size(),
        textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None,
        maxLines = 1
    )
}
