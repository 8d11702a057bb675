/*
 * Requests checkout payment data for the id in the path and decodes the reply as Payment. Cart and
 * store ids are sent as query parameters. A seller id is added only in marketplace checkout mode,
 * and only when one is given. Errors go to the base handler first and are then logged under the
 * class tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.Payment

class HandleCheckoutPayment(delegate: NWHandlerBaseNetworkModule.Delegate<Payment>? = null,
                            private val uuid: String?,
                            val marketPlaceCheckoutMode: Boolean = false,
                            val sellerId: String? = null,
                            val cartId: String,
                            val storeId: String
) : ErumsHandlerBase<Payment>(delegate) {

    companion object {
        private const val TAG = "HandleCheckoutPayment"
    }

    override fun getResponseType(): Class<Payment> = Payment::class.java

    override fun getService(): Int = 1

    override fun getEndPoint(): String = "/checkout/payment/$uuid"

    override fun isXApi(): Boolean = true

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = ArrayList<Pair<String, String>>()
        // Cart and store ids are always sent, in that order, before any seller id.
        queryParams.add(Pair("cartId", cartId))
        queryParams.add(Pair("storeId", storeId))
        // Outside marketplace mode, a supplied sellerId is ignored.
        if (marketPlaceCheckoutMode) {
            sellerId?.let {
                queryParams.add(Pair("sellerId", sellerId))
            }
        }
        return queryParams
    }
}
