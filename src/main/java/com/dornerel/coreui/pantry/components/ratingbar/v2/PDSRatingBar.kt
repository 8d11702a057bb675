/*
 * Renders a one-row rating bar made of an optional caller-supplied leading slot (such as star
 * icons), a label and, only for Medium size with non-empty link text, a clickable link.
 * PDSRatingBar picks height, text size and spacing from the Size value and passes its starRating
 * and size to the leading slot. It merges the stars and label into a single accessibility node
 * read as a formatted rating string. PDSRatingStars draws maxRating icons, each filled, half or
 * outlined according to starRating.
 */
package com.dornerel.coreui.pantry.components.ratingbar.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * Uses the default Small size, so the link text "Review" is not drawn here, because the link
 * appears only for Medium.
 */
@Composable
private fun PreviewPDSRatingBar() {
    PDSRatingBar(
        leading = { rating, starSize ->
            PDSRatingStars(maxRating = 5, starRating = rating, size = starSize)
        },
        label = "Rating",
        link = "Review",
    )
}

@Composable
fun PDSRatingBar(
    modifier: Modifier = Modifier,
    size: Size = Size.Small,
    starRating: Double = 0.0,
    leading: (@Composable (Double, Size) -> Unit)? = null,
    label: String = "",
    link: String = "",
    onClick: () -> Unit = {},
) {

    // Neither when has an else branch, so adding a Size value stops these expressions compiling
    // until each gets a branch.
    val sizeHeight = when (size) {
        Size.Small -> PDSGlobal.sizeHeightMinH200
        Size.Medium -> PDSGlobal.sizeHeightMinH300
    }
    val textSize = when (size) {
        Size.Small -> TextToken.Size.XSmall
        Size.Medium -> TextToken.Size.Medium
    }
    // A zero spacing token, used for the row's horizontal padding and for the vertical padding of
    // the label and link.
    val leadingPadding = PDSGlobal.space0

    val spaceBetween = if (size == Size.Small) { PDSGlobal.space50 } else { PDSGlobal.space100 }

    // Read once during composition so the semantics lambdas below can resolve string resources.
    val context = LocalContext.current

    Row(
        modifier = modifier
            .height(sizeHeight)
            .padding(
                horizontal = leadingPadding,
                vertical = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clearAndSetSemantics drops the children's own semantics, so accessibility services
        // announce only the rating string and not the label text.
        Row(
            modifier = Modifier.clearAndSetSemantics {
                // starRating is the format argument of rated_stars, so a rating of 3.5 is inserted
                // as 3.5.
                contentDescription = context.getString(R.string.rated_stars, starRating)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The slot gets the bar's own rating and size so the stars match its scale; when
            // leading is null, only the label is shown.
            leading?.invoke(starRating, size)
            PDSText(
                text = label,
                modifier = Modifier.padding(
                    start = spaceBetween,
                    top = leadingPadding,
                    end = 0.dp,
                    bottom = leadingPadding
                ),
                color = TextToken.Color.NeutralMedium,
                size = textSize,
                textDecoration = TextDecoration.None,
            )
        }
        // A Small bar never shows the link, even when link text is given.
        if (link.isNotEmpty() && size == Size.Medium) {
            val linkModifier = Modifier
                .padding(
                    start = spaceBetween,
                    top = leadingPadding,
                    end = 0.dp,
                    bottom = leadingPadding
                )
                .semantics {
                    // The announced description is the link text followed by " button", for
                    // example "Review button".
                    this.contentDescription = "$link button"
                    this.role = Role.Button
                    // Sets the label accessibility services announce for the click action; the
                    // lambda runs the caller's click handler and returns true.
                    onClick(label = context.getString(R.string.button_double_tap_to_go_to_reviews_screen)) { onClick.invoke(); true }
                }
            // The same onClick serves both a touch on the link and the accessibility click action
            // set above.
            PDSLink(
                text = link,
                modifier = linkModifier,
                color = LinkToken.Color.NeutralMedium,
                size = LinkToken.Size.Medium,
                weight = LinkToken.Weight.Regular,
                onClick = onClick
            )
        }
    }
}

/**
 * Draws one icon per position from 0 to maxRating - 1, with a spacer between neighbours. A
 * maxRating of zero or less draws nothing.
 */
@Composable
fun PDSRatingStars(maxRating: Int, starRating: Double, size: Size) {
    // One star per position: filled, half (fraction of at least 0.5) or outlined
    for (i in 0 until maxRating) {
        val painter = painterResource(
            id = when {
                // Positions below the whole part are filled. For a rating of 3.7 with maxRating 5,
                // positions 0 to 2 are filled, position 3 is half because 0.7 is at least 0.5, and
                // position 4 is outlined.
                i < starRating.toInt() -> {
                    if (size == Size.Small)
                        R.drawable.star_reviews_filled_12
                    else
                        R.drawable.star_reviews_filled_16
                }

                // With a fraction below 0.5, as in 3.2, position 3 falls through to outlined. A
                // rating at or above maxRating fills every star.
                i == starRating.toInt() && starRating % 1 >= 0.5 -> {
                    if (size == Size.Small)
                        R.drawable.star_reviews_half_12
                    else
                        R.drawable.star_reviews_half_16
                }

                else -> if (size == Size.Small)
                    R.drawable.star_reviews_outlined_12
                else
                    R.drawable.star_reviews_outlined_16
            }
        )
        // Has no content description because the parent row sets the spoken text.
        // Color.Unspecified keeps the drawable's own colours.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(
                start = 0.dp,
                top = PDSGlobal.space50,
                end = 0.dp,
                bottom = PDSGlobal.space50
            ),
            tint = Color.Unspecified
        )
        // Adds a spacer only between icons, so none follows the last star.
        if (i < maxRating - 1) {
            Spacer(modifier = Modifier.width(PDSGlobal.space50))
        }
    }
}
