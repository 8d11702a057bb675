package com.dornerel.coreui.pantry.components.ratingbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.CoreUIUtils

import compose.PDSGlobal

@Preview
@Composable
private fun PreviewPDSRatingBar() {
    PDSRatingBar()
}

/**
 * This is a RatingBar Composable used generate a custom rating view
 *
 * @param modifier Modifier for the rating star and text review row
 * @param starRating Double value representing rating
 * @param maxRating Maximum rating value in Int
 * @param reviewText Review text in String
 * @param contentDescRating Accessibilty content description for rating
 * @param contentDescReview Accessibility content description for review
 * @param mFontSize Font size of review text
 * @param reviewTextDecoration Text decoration property for review text
 * @param isReviewTextClickable Value representing of review text is clickable or not
 * @param starReviewsFilled Drawable Resource ID for filled star
 * @param starReviewsHalf Drawable Resource ID for half star
 * @param starReviewsOutlined Drawable Resource ID for outlined star
 * @param zIndexRating zIndex for rating star
 * @param zIndexReview zIndex for review text
 * @param onClick Event listener for review clicks
 */
@Deprecated(
    message = "Legacy component: com.dornerel.coreui.pantry.components.ratingbar.v2.PDSRatingBar instead.",
)
@Composable
fun PDSRatingBar(
    modifier: Modifier = Modifier,
    starRating: Double = 0.0,
    maxRating: Int = 5,
    reviewText: String = "",
    contentDescRating: String = "",
    contentDescReview: String = "",
    mFontSize: TextToken.Size = TextToken.Size.XSmall,
    reviewTextDecoration: TextDecoration = TextDecoration.None,
    isReviewTextClickable: Boolean = false,
    starReviewsFilled: Int = R.drawable.star_reviews_filled_12,
    starReviewsHalf: Int = R.drawable.star_reviews_half_12,
    starReviewsOutlined: Int = R.drawable.star_reviews_outlined_12,
    zIndexRating: Float = 0f,
    zIndexReview:Float = 0f,
    onClick: () -> Unit = {}
) {
    // mRating is a Double; its fractional part decides whether a half star is drawn below.
    val mRating = CoreUIUtils.roundUpValuesToNearestInt(starRating)
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = false) { contentDescription = String.format(contentDescRating, mRating) }
                .zIndex(zIndexRating)
                .focusable(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // toInt truncates, so with mRating 3.5 and maxRating 5, stars 0–2 are filled, star 3
            // is half and star 4 is outlined.
            val filledStars = mRating.toInt()
            // No stars are drawn when maxRating is zero or less. Filled stars beyond maxRating are
            // not drawn.
            for (i in 0 until maxRating) {
                val image = if (i < filledStars) {
                    starReviewsFilled
                } else if(i == filledStars && mRating % 1 == .5) {
                    starReviewsHalf
                }else{
                    starReviewsOutlined
                }
                // Stars have no description of their own because the enclosing row announces the
                // rating. Color.Unspecified keeps the drawable's own colors.
                Icon(
                    painter = painterResource(image),
                    contentDescription = null,
                    tint  = Color.Unspecified
                )
                // The spacer follows every star, including the last, which also separates the
                // stars from the review text.
                Spacer(modifier = Modifier.width(PDSGlobal.space50))
            }
        }
        // The two branches are identical except that only this one adds the click handler.
        val modifierReviewText = if(isReviewTextClickable){
            Modifier
                .semantics(mergeDescendants = false) { contentDescription = String.format(contentDescReview, reviewText) }
                .zIndex(zIndexReview)
                .focusable()
                .clickable(onClick = onClick)
        } else {
            Modifier
                .semantics(mergeDescendants = false) { contentDescription = String.format(contentDescReview, reviewText) }
                .zIndex(zIndexReview)
                .focusable()
        }
        PDSText(
            text = reviewText,
            modifier = modifierReviewText,
            color = TextToken.Color.NeutralMedium,
            size = mFontSize,
            textDecoration = reviewTextDecoration,
        )
    }
}
