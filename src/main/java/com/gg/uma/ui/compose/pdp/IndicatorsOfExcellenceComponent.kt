package com.gg.uma.ui.compose.pdp

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import com.dornerel.coreui.pantry.components.ratingbar.v2.PDSRatingBar
import com.dornerel.coreui.pantry.components.ratingbar.v2.PDSRatingStars
import com.dornerel.coreui.pantry.components.ratingbar.v2.Size
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpUiModel

/**
 * The quality marks of the product in the PDP header: its review rating (stars, average and a
 * reviews link) and its guaranteed-fresh tag. onClick gets the average rating, the review count
 * and whether the reviews may be shown, when the reviews link is tapped.
 */
@Composable
fun IndicatorsOfExcellenceComponent(
    modifier: Modifier = Modifier,
    pdpUIModel: PdpUiModel,
    onClick: (avgRating: Double, reviewCount: Int, isReviewDisplayEligible: Boolean) -> Unit
) {
    val summary = pdpUIModel.headerUiModel?.pdpReviewRating?.summary?.firstOrNull()
    val avgRating = summary?.avgRating?.toDoubleOrNull() ?: 0.0
    val reviewCount = summary?.reviewCount?.toIntOrNull() ?: 0
    val isReviewDisplayEligible = summary?.isReviewDisplayEligible.toBoolean()
    val freshTag = pdpUIModel.headerUiModel?.guaranteedFresh?.pdpTagDescription
    Column(modifier = modifier) {
        // Like the PDP rating bar: only a rated product with reviews shows it.
        if (avgRating > 0 && reviewCount > 0) {
            PDSRatingBar(
                size = Size.Medium,
                starRating = avgRating,
                leading = { rating, starSize ->
                    PDSRatingStars(maxRating = 5, starRating = rating, size = starSize)
                },
                label = avgRating.toString(),
                link = pluralStringResource(R.plurals.rating_bar_total_reviews, reviewCount, reviewCount)
            ) {
                onClick(avgRating, reviewCount, isReviewDisplayEligible)
            }
        }
        if (!freshTag.isNullOrEmpty()) {
            PDSText(
                text = freshTag,
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Small
            )
        }
    }
}
