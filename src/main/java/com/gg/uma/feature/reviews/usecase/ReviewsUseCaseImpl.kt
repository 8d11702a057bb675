/*
 * Implements the reviews use case by handing every call to the injected ReviewsRepository with its
 * arguments unchanged. The only added logic is in the review-list call, which turns a null
 * repository result into an error. The class holds no state besides the repository, so calls can
 * be made in any order.
 */
package com.gg.uma.feature.reviews.usecase

import com.gg.uma.feature.reviews.model.ProductReviewDetailResponse
import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.model.ProductReviewRequest
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper

class ReviewsUseCaseImpl(
    private val reviewsRepository: ReviewsRepository,
) : ReviewsUseCase {

    override suspend fun fetchProductReviews(productReviewRequest: ProductReviewRequest): ApiNetworkResult<ProductReviewsResponse> {
        // The repository call can yield null, and the elvis substitutes an empty
        // ApiNetworkResult.Error so callers always get a non-null result to branch on.
        return reviewsRepository.fetchProductReviews(productReviewRequest) ?: ApiNetworkResult.Error()
    }

    override suspend fun submitProductReviewFlag(productReviewFlagRequest: ProductReviewFlagRequest): DataWrapper<String> {
        return reviewsRepository.submitProductReviewFlagDetails(productReviewFlagRequest)
    }

    override suspend fun submitProductReviewVote(productReviewVoteRequest: ProductReviewVoteRequest): DataWrapper<String> {
        return reviewsRepository.submitProductReviewVoteDetails(productReviewVoteRequest)
    }

    override suspend fun fetchReviewDetailsFromReviewId(
        merchantId: String,
        reviewId: String,
    ): DataWrapper<ProductReviewDetailResponse> {
        return reviewsRepository.fetchReviewDetailsFromReviewId(
            merchantId,
            reviewId,
        )
    }
}
