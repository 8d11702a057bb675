/*
 * Declares the review data operations as suspend functions. Reads of reviews and ratings return a
 * nullable ApiNetworkResult. Flag, vote and single-review detail calls return a DataWrapper that
 * carries either the payload or a failed status with an error message and code.
 */
package com.gg.uma.feature.reviews.repository

import com.gg.uma.feature.reviews.model.ProductRatingResponse
import com.gg.uma.feature.reviews.model.ProductReviewDetailResponse
import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.model.ProductReviewRequest
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper

interface ReviewsRepository {

    suspend fun fetchProductReviews(productReviewRequest: ProductReviewRequest): ApiNetworkResult<ProductReviewsResponse>?

    suspend fun fetchProductRating(
        bpnId: String,
        upcId: String,
        bannerId: String
    ): ApiNetworkResult<ProductRatingResponse>?

    suspend fun submitProductReviewFlagDetails(productReviewFlagRequest: ProductReviewFlagRequest): DataWrapper<String>
    /**
     * Vote submission, like flag submission, yields the response as plain text rather than a
     * parsed model, so callers must parse it themselves if they need fields.
     */
    suspend fun submitProductReviewVoteDetails(productReviewVoteRequest: ProductReviewVoteRequest): DataWrapper<String>
    suspend fun fetchReviewDetailsFromReviewId(merchantId: String, reviewId: String):
            DataWrapper<ProductReviewDetailResponse>

}
