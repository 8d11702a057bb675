/*
 * Lets layouts bind a model and two flags onto a ReviewCard, applying the model first and then
 * each flag through its own setter.
 */
@file:JvmName("ReviewCardKt")

package com.gg.uma.feature.reviews

import androidx.databinding.BindingAdapter

@BindingAdapter(value= [ "uiModel", "isReviewsPage", "isVideoViewEnabled"])
fun setUiModel(reviewCard: ReviewCard, uiModel: ReviewCardUiModel, isReviewsPage: Boolean = true, isVideoViewEnabled: Boolean = false) {
    reviewCard.uiModel = uiModel
    reviewCard.isReviewsPage = isReviewsPage
    reviewCard.isVideoViewEnabled = isVideoViewEnabled
}
