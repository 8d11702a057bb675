package com.dornerel.coreui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.Dp

import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

/**
 * A raised, tappable card with a header line, an optional action at the end of the header and a
 * body text below it.
 *
 * @param modifier Modifier to apply to the card; callers give it its size
 * @param headerText Header of the card
 * @param headerTextContentDescription Spoken in place of the header
 * @param bodyText Text below the header
 * @param bodyTextContentDescription Spoken in place of the body text
 * @param actionButton Content at the end of the header line
 * @param topPadding Space between the header and the body
 * @param onCardClicked Called when the card is tapped
 */
@Composable
fun ContextualCard(
    modifier: Modifier = Modifier,
    headerText: String,
    headerTextContentDescription: String = headerText,
    bodyText: String = "",
    bodyTextContentDescription: String = bodyText,
    actionButton: @Composable () -> Unit = {},
    topPadding: Dp = PDSGlobal.space200,
    onCardClicked: () -> Unit,
) {
    ContextualCardContainer(modifier = modifier, onCardClicked = onCardClicked) {
        ContextualCardHeader(headerText, headerTextContentDescription, actionButton)
        Spacer(modifier = Modifier.height(topPadding))
        ContextualCardBody(bodyText, bodyTextContentDescription)
    }
}

/**
 * A [ContextualCard] that shows a row of product images below its header in place of the body
 * text. As many images as fit are shown; when more products are counted than shown, the last place
 * in the row shows how many more there are ("+5"). Without images the body text is shown.
 *
 * @param productData Image URL and title of each product, in the order shown
 * @param totalCount Number of products the card stands for, shown or not
 */
@Composable
fun ContextualCardWithImages(
    modifier: Modifier = Modifier,
    headerText: String,
    headerTextContentDescription: String = headerText,
    actionButton: @Composable () -> Unit = {},
    productData: List<Pair<String, String>>,
    totalCount: Int,
    bodyText: String = "",
    topPadding: Dp = PDSGlobal.space200,
    onCardClicked: () -> Unit,
) {
    ContextualCardContainer(modifier = modifier, onCardClicked = onCardClicked) {
        ContextualCardHeader(headerText, headerTextContentDescription, actionButton)
        Spacer(modifier = Modifier.height(topPadding))
        if (productData.isEmpty()) {
            ContextualCardBody(bodyText, bodyText)
        } else {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                val imageSize = PDSGlobal.sizeHeight900
                val gap = PDSGlobal.space200
                val fitting = ((maxWidth + gap) / (imageSize + gap)).toInt().coerceAtLeast(1)
                val total = maxOf(totalCount, productData.size)
                // When not all products fit, the last place goes to the "+N" count.
                val shown = (if (total > fitting) fitting - 1 else total).coerceIn(0, productData.size)
                val more = total - shown
                Row(horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.CenterVertically) {
                    productData.take(shown).forEach { (imageUrl, title) ->
                        PDSImageContainer(
                            modifier = Modifier
                                .size(imageSize)
                                .clip(RoundedCornerShape(PDSGlobal.borderRadius200)),
                            source = imageUrl,
                            contentDescription = title,
                            fit = PDSImageFit.CONTAIN,
                        )
                    }
                    if (more > 0) {
                        Box(
                            modifier = Modifier
                                .size(imageSize)
                                .background(color = PDSTheme.colorBackgroundNeutralLow, shape = RoundedCornerShape(PDSGlobal.borderRadius200)),
                            contentAlignment = Alignment.Center,
                        ) {
                            PDSText(text = "+$more", size = TextToken.Size.Small, weight = TextToken.Weight.SemiBold)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The icon shown in contextual cards: a drawable sized by its height, keeping its own width.
 * The drawable may be given as [drawable] (also the first positional argument) or as [iconRes].
 *
 * @param tint Color of the icon
 * @param ySize Height of the icon
 */
@Composable
fun DefaultContextualCardIcon(
    @DrawableRes drawable: Int? = null,
    tint: Color = PDSTheme.colorForegroundPrimary,
    ySize: Dp = PDSGlobal.sizeHeightMinH400,
    @DrawableRes iconRes: Int? = null,
) {
    val icon = iconRes ?: drawable ?: return
    // Decorative: the card's texts carry its meaning for screen readers.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = Modifier.height(ySize),
        tint = tint,
    )
}

@Composable
private fun ContextualCardContainer(
    modifier: Modifier,
    onCardClicked: () -> Unit,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(PDSGlobal.borderRadius300)
    Column(
        modifier = modifier
            .shadow(elevation = PDSGlobal.space100, shape = shape)
            .background(color = PDSTheme.colorBackgroundRaised, shape = shape)
            .clip(shape)
            .clickable(onClick = onCardClicked)
            .padding(PDSGlobal.space300),
    ) {
        content()
    }
}

@Composable
private fun ContextualCardHeader(
    headerText: String,
    headerTextContentDescription: String,
    actionButton: @Composable () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .weight(1f)
                .clearAndSetSemantics {
                    contentDescription = headerTextContentDescription
                    heading()
                },
        ) {
            PDSHeading(text = headerText, size = HeadingToken.Size.XXSmall, maxLines = 2)
        }
        actionButton()
    }
}

@Composable
private fun ContextualCardBody(bodyText: String, bodyTextContentDescription: String) {
    if (bodyText.isEmpty()) return
    Box(modifier = Modifier.clearAndSetSemantics { contentDescription = bodyTextContentDescription }) {
        PDSText(text = bodyText, color = TextToken.Color.NeutralMedium, size = TextToken.Size.Small, maxLines = 2)
    }
}
