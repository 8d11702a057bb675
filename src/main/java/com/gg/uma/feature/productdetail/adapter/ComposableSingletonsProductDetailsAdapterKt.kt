package com.gg.uma.feature.productdetail.adapter

import androidx.compose.runtime.Composable
import com.dornerel.coreui.pantry.components.ratingbar.v2.PDSRatingStars
import com.dornerel.coreui.pantry.components.ratingbar.v2.Size

// Draws five rating stars for the given rating and size.
internal val lambda_1: @Composable (Double, Size) -> Unit =
  { rating: Double, size: Size ->
    PDSRatingStars(5, rating, size)
  }
