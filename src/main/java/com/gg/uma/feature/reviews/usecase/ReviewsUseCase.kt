/*
 * Declares the suspend operations for the reviews feature: loading a product's review list,
 * sending a flag or a vote on a review, and loading one review by merchant and review id. The list
 * call returns an ApiNetworkResult, while the other calls return a DataWrapper, so callers handle
 * two result types.
 */
package com.gg.uma.feature.reviews.usecase

import com.gg.uma.feature.reviews.model.ProductReviewDetailResponse
import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.model.ProductReviewRequest
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper

interface ReviewsUseCase {
    suspend fun fetchProductReviews(productReviewRequest: ProductReviewRequest): ApiNetworkResult<ProductReviewsResponse>

    suspend fun submitProductReviewFlag(productReviewFlagRequest: ProductReviewFlagRequest): DataWrapper<String>

    suspend fun submitProductReviewVote(productReviewVoteRequest: ProductReviewVoteRequest): DataWrapper<String>

    suspend fun fetchReviewDetailsFromReviewId(
        merchantId: String,
        reviewId: String,
    ): DataWrapper<ProductReviewDetailResponse>
}
