/*
 * Draws a rating bar from an optional RatingUiModel. A null model draws nothing, and each null
 * field falls back to 0, 0f or an empty string. A preview renders it with a model built from 4.5
 * and "1000".
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.ui.compose.productcard.ratingModifier
import com.gg.uma.ui.compose.productcard.uimodel.RatingUiModel
import com.dornerel.coreui.pantry.components.ratingbar.PDSRatingBar
import com.dornerel.mcommerce.android.R

@Composable
fun RatingWrapperComponent(model: RatingUiModel?) {
    model?.run {
        PDSRatingBar(
            modifier = ratingModifier,
            starRating = productAvgRating ?: 0.0,
            reviewText = productReviewCount ?: "",
            contentDescRating = stringResource(R.string.rating_bar_content_description),
            contentDescReview = pluralStringResource(R.plurals.rating_bar_total_reviews, productReviewCountContentDesc ?: 0),
            zIndexRating = zIndexRating ?: 0f,
            zIndexReview = zIndexReview ?: 0f,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun RatingWrapperComponentPreview() {
    RatingWrapperComponent(RatingUiModel(4.5, "1000"))

}
