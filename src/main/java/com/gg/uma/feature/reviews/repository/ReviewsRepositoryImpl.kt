/*
 * Implements the review repository on handler objects that each wrap one network request. Review
 * and rating reads use the handler's coroutine connection and convert its outcome with
 * runCatchingApiNetworkResult, so a null connection result passes straight through as null. Flag,
 * vote and detail calls bridge the callback Delegate into a suspend function with
 * suspendCancellableCoroutine: each builds its handler with a delegate that resumes the
 * continuation on success or error, then starts the connection. Failures come back as a FAILED
 * DataWrapper rather than being thrown.
 */
package com.gg.uma.feature.reviews.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.feature.reviews.handler.HandleProductRating
import com.gg.uma.feature.reviews.handler.HandleProductReviewDetails
import com.gg.uma.feature.reviews.handler.HandleProductReviewFlag
import com.gg.uma.feature.reviews.handler.HandleProductReviewVote
import com.gg.uma.feature.reviews.handler.HandleProductReviews
import com.gg.uma.feature.reviews.model.ProductRatingResponse
import com.gg.uma.feature.reviews.model.ProductReviewDetailResponse
import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.model.ProductReviewRequest
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.android.network.model.runCatchingApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS.FAILED
import com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume

class ReviewsRepositoryImpl : BaseRepository(), ReviewsRepository {

    override suspend fun fetchProductReviews(productReviewRequest: ProductReviewRequest):
            ApiNetworkResult<ProductReviewsResponse>? {
        val productReviews = HandleProductReviews(productReviewRequest)
        // Passes false to startCoroutineNwConnection; a null return short-circuits through the
        // safe call, so the method returns null instead of an error result.
        return productReviews.startCoroutineNwConnection(false)?.runCatchingApiNetworkResult()

    }

    override suspend fun fetchProductRating(
        bpnId: String,
        upcId: String,
        bannerId: String
    ): ApiNetworkResult<ProductRatingResponse>? {
        val productRating = HandleProductRating(bpnId, upcId, bannerId)
        return productRating.startCoroutineNwConnection(false)?.runCatchingApiNetworkResult()
    }

    /**
     * Suspends until the flag handler calls back; network errors are returned as a FAILED wrapper,
     * not thrown. This handler is started with startNwConnection() with no argument, whereas vote
     * and detail pass false.
     */
    override suspend fun submitProductReviewFlagDetails(productReviewFlagRequest: ProductReviewFlagRequest):
            DataWrapper<String> = suspendCancellableCoroutine { cont ->
        HandleProductReviewFlag(productReviewFlagRequest, object
            : NWHandlerBaseNetworkModule.Delegate<JSONObject> {
            override fun onSuccess(response: JSONObject) {
                // The success body is passed on as JSONObject.toString().
                val json = response.toString()
                // The continuation is resumed before the debug log, so the caller may carry on
                // before the log line is written.
                cont.resume(DataWrapper(json, SUCCESS))
                LogAdapter.debug("ProductReviews Flag", "Product Reviews Flag API Success", true)
            }

            override fun onError(networkError: NetworkError?) {
                LogAdapter.error("Product Reviews Flag", "Error: $networkError", true)
                // A null networkError still produces a FAILED wrapper: onError(null) gives data
                // null, status FAILED, message "" and code "".
                var dataWrapper = DataWrapper<String>(
                    null,
                    FAILED,
                    networkError?.errorString ?: "",
                    networkError?.errorCode ?: ""
                )
                cont.resume(dataWrapper)
            }

        }).startNwConnection()
    }

    /**
     * Uses the same callback-to-suspend bridge as the flag call, with the vote handler and
     * request.
     */
    override suspend fun submitProductReviewVoteDetails(productReviewVoteRequest: ProductReviewVoteRequest):
            DataWrapper<String> = suspendCancellableCoroutine {cont->
        HandleProductReviewVote(productReviewVoteRequest, object
            : NWHandlerBaseNetworkModule.Delegate<JSONObject> {
            override fun onSuccess(response: JSONObject) {
                val json = response.toString()
                // Vote success mirrors flag success: the JSONObject string with
                // status SUCCESS.
                cont.resume(DataWrapper(json, SUCCESS))
                LogAdapter.debug("ProductReviews Vote", "Product Reviews Vote API Success", true)
            }
            // networkError is non-null in this signature, so errorString and errorCode are read
            // without a safe call; only null values of those two fall back to empty strings.
            override fun onError(networkError: NetworkError) {
                LogAdapter.error("Product Reviews Vote", "Error: $networkError", true)
                var dataWrapper = DataWrapper<String>(
                    null,
                    FAILED,
                    networkError.errorString?: "",
                    networkError.errorCode?: ""
                )
                cont.resume(dataWrapper)
            }
        }).startNwConnection(false)
    }

    /**
     * Loads one review by merchant id and review id. Unlike flag and vote, success carries the
     * parsed ProductReviewDetailResponse rather than a JSON string.
     */
    override suspend fun fetchReviewDetailsFromReviewId(merchantId: String, reviewId: String):
            DataWrapper<ProductReviewDetailResponse> =
        suspendCancellableCoroutine { cont ->
            HandleProductReviewDetails(merchantId, reviewId,
                object : NWHandlerBaseNetworkModule.Delegate<ProductReviewDetailResponse> {
                    override fun onSuccess(response: ProductReviewDetailResponse) {
                        cont.resume(DataWrapper(response, SUCCESS))
                        LogAdapter.debug(
                            "ProductReviewDetails",
                            "Product Review details API Success",
                            true
                        )
                    }

                    // Builds the failure wrapper and resumes before logging, the reverse of the
                    // flag and vote error handlers; a null networkError gives empty message and
                    // code.
                    override fun onError(networkError: NetworkError?) {
                        var dataWrapper = DataWrapper<ProductReviewDetailResponse>(
                            null,
                            FAILED,
                            networkError?.errorString?: "",
                            networkError?.errorCode?: ""
                        )
                        cont.resume(dataWrapper)
                        LogAdapter.error("ProductReviewDetails", "Error: $networkError",
                            true
                        )
                    }
                }).startNwConnection(false)
        }
}
