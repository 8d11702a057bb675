/*
 * Compose wrapper that draws the rating bar by calling the holder's setRatingBarWrapper from
 * within composition.
 */
package com.gg.uma.feature.productdetail.adapter

import androidx.compose.runtime.Composable

class RatingBarContent(private val holder: ProductDetailsAdapter.ProductDetailsViewHolder) {
    @Composable
    fun Content() {
        holder.setRatingBarWrapper()
    }
}
