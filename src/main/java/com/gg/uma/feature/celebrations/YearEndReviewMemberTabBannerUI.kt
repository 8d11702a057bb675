/*
 * Draws the year end review banner on the member tab as a rounded card. Colours come from the
 * model's colour strings and fall back to theme colours when a string is missing or does not
 * parse. An optional background image fills the card behind a column of title, sub title and play
 * text, with a close icon in the top end corner. Each text shows only when its string is
 * non-empty. The composable keeps no state and only calls its two callbacks on taps.
 */
package com.gg.uma.feature.celebrations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.gg.uma.feature.newmember.model.YearEndReviewMemberTabUiModel
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.theme.FontFamily
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Member tab banner of the year end review: the banner's background colour and image, its title
 * and sub title in the banner's font colour, a close icon and, when the banner has a CTA, the
 * button that plays the review.
 */
@Composable
fun YearEndReviewMemberTabBannerUI(
    uiMode: YearEndReviewMemberTabUiModel,
    onCloseClicked: () -> Unit,
    onPlayClicked: () -> Unit,
) {
    // A null, blank or unparsable background colour falls back to the sunken theme background, and
    // the font colour falls back to the primary foreground in the same way.
    val backgroundColor = uiMode.backgroundColor.toBannerColor() ?: PDSTheme.colorBackgroundSunken
    val fontColor = uiMode.fontColor.toBannerColor() ?: PDSTheme.colorForegroundPrimary
    Card(
        shape = RoundedCornerShape(PDSGlobal.borderRadius300),
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = backgroundColor
    ) {
        // Box children are drawn in order, so the image sits under the column and the close icon
        // sits on top of both.
        Box(modifier = Modifier.fillMaxWidth().background(backgroundColor)) {
            if (!uiMode.backgroundImage.isNullOrEmpty()) {
                // matchParentSize takes the size the column and icon give the box, so the image
                // never makes the banner larger.
                PDSImageContainer(Modifier.matchParentSize(), uiMode.backgroundImage.orEmpty(), "")
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PDSGlobal.space300)
            ) {
                // Marking the title as a heading lets screen reader users jump to it.
                uiMode.title?.takeIf { it.isNotEmpty() }?.let { title ->
                    Text(
                        modifier = Modifier.semantics {
                            contentDescription = title
                            heading()
                        },
                        text = title,
                        color = fontColor,
                        fontSize = PDSGlobal.fontSize300,
                        fontWeight = FontWeight(PDSGlobal.fontWeight500),
                        fontFamily = FontFamily.poppins
                    )
                }
                uiMode.subTitle?.takeIf { it.isNotEmpty() }?.let { subTitle ->
                    Text(
                        modifier = Modifier.padding(top = PDSGlobal.space200),
                        text = subTitle,
                        color = fontColor,
                        fontFamily = FontFamily.poppins
                    )
                }
                // The play text shows unless includeAppCta is "false" in any case. For example,
                // "FALSE" hides it, while "true" or null shows it. Screen readers read ctaAltText
                // when it is non-null and the visible text otherwise.
                uiMode.ctaText?.takeIf { it.isNotEmpty() && uiMode.includeAppCta?.equals("false", ignoreCase = true) != true }?.let { ctaText ->
                    Text(
                        modifier = Modifier
                            .padding(top = PDSGlobal.space300)
                            .clickable(onClick = onPlayClicked)
                            .semantics { contentDescription = uiMode.ctaAltText ?: ctaText },
                        text = ctaText,
                        color = fontColor,
                        fontWeight = FontWeight(PDSGlobal.fontWeight500),
                        fontFamily = FontFamily.poppins
                    )
                }
            }
            // Clickable is applied before padding, so the padded area is part of the close tap
            // target.
            Icon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable(onClick = onCloseClicked)
                    .padding(PDSGlobal.space300),
                painter = painterResource(id = com.dornerel.andztp.R.drawable.close_outlined_24),
                contentDescription = stringResource(id = com.dornerel.andztp.R.string.close_button),
                tint = fontColor,
            )
        }
    }
}

/** A "#RRGGBB" or "#AARRGGBB" colour of the banner, or null when it is missing or not a colour. */
private fun String?.toBannerColor(): Color? =
    this?.takeIf { it.isNotBlank() }?.let {
        // parseColor throws on formats it does not know, and runCatching turns that into null. The
        // trim lets " #FFFFFF " parse.
        runCatching { Color(android.graphics.Color.parseColor(it.trim())) }.getOrNull()
    }
