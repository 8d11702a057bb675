/*
 * Turns the callback-based increment price list request into a suspending call.
 * getIncrementListData builds one HandleIncrementPriceList per call from the UPC and the shopper's
 * store id, starts it, and resumes the coroutine from whichever delegate callback fires. Success
 * gives a SUCCESS wrapper holding the response. A network error gives a FAILED wrapper with no
 * data and the error's text and code. The nested handler defines the request through its endpoint,
 * query parameters, response type and service overrides.
 */
package com.gg.uma.feature.eachvslb.repository

import com.gg.uma.feature.eachvslb.model.IncrementPriceListResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Fetches the weight increments of a product sold by weight, with their prices, at the shopper's
 * store.
 */
class ProductIncrementListRepositoryImpl(private val userPreferences: UserPreferences) :
    ProductIncrementListRepository {

    /**
     * A missing store id is sent as an empty string, and the request still goes out.
     */
    override suspend fun getIncrementListData(upcId: String): DataWrapper<IncrementPriceListResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleIncrementPriceList(
                upcId,
                userPreferences.storeId.orEmpty(),
                object : NWHandlerBaseNetworkModule.Delegate<IncrementPriceListResponse> {
                    override fun onSuccess(response: IncrementPriceListResponse) {
                        // The response is wrapped as it arrives, so a list with no price entries
                        // still counts as SUCCESS.
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        // Errors resume the coroutine instead of throwing, so callers must check
                        // the status; a null error text or code becomes an empty string.
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString.orEmpty(),
                                error.errorCode.orEmpty()
                            )
                        )
                    }
                }
            ).startNwConnection()
        }

    /**
     * The increment price list request of one product (by UPC) at one store.
     */
    private class HandleIncrementPriceList(
        private val upcId: String,
        private val storeId: String,
        delegate: NWHandlerBaseNetworkModule.Delegate<IncrementPriceListResponse>
    ) : ErumsHandlerBase<IncrementPriceListResponse>(delegate) {

        /**
         * For example, UPC 123 at store 45 sends upc=123 and storeId=45 with the request.
         */
        override fun getQueryParameters() = arrayListOf<Pair<String, String>>().apply {
            add(Pair("upc", upcId))
            add(Pair("storeId", storeId))
        }

        override fun getEndPoint() = "/product/incrementPriceList"
        override fun getResponseType() = IncrementPriceListResponse::class.java
        override fun getService() = GENERAL_SERVICES
        override fun isXApi() = true
    }
}
