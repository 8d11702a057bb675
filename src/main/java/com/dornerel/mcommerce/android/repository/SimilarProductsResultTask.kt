/*
 * Parses a similar-products response and resumes the waiting continuation exactly once. A non-null
 * response body becomes a SUCCESS wrapper holding the parsed products, with pagination data added
 * when the response has it. A missing body becomes a FAILED wrapper with an empty list and the
 * empty-response message and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SimilarProductsResultTask(
    private val bloomReachResponse: ProductsByBloomReachResponse,
    private val owner: SimilarProductsCallback,
    private val continuation: CancellableContinuation<DataWrapper<List<ProductModel>>>
) : Runnable {

    override fun run() {
        val response = bloomReachResponse.response

        if (response != null) {
            // A null product list is parsed as an empty list, so the result is SUCCESS with no
            // products rather than a failure.
            val bloomreachProducts = response.bloomreachProducts ?: ArrayList()
            val parsedProductModels = ProductModel.parseProducts(bloomreachProducts)

            val similarProductsDatum =
                DataWrapper<List<ProductModel>>(parsedProductModels.toMutableList(), DataWrapper.STATUS.SUCCESS)
            // Pagination is attached only when both start and numFound are present, for example
            // start 0 and numFound 42.
            if (response.start != null && response.numFound != null) {
                similarProductsDatum.customObject =
                    PaginationData(response.start!!, response.numFound!!)
            }
            continuation.resume(similarProductsDatum)
        } else {
           val similarProductsError = DataWrapper<List<ProductModel>>(
                mutableListOf<ProductModel>(),
                DataWrapper.STATUS.FAILED,
                NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                NetworkErrorMessages.RESPONSE_EMPTY.errorCode
            )
            continuation.resume(similarProductsError)
        }
    }
}
