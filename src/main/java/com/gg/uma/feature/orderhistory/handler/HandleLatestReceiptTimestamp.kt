/*
 * Asks for the latest receipt date with a GET to the receipts-timestamp endpoint of the
 * purchase-history environment and parses the reply as LatestReceiptTimestampResponse. Unlike the
 * purchase-history handler, it sends no query parameters and no club card; instead, a header added
 * to the common set names the operation.
 */
package com.gg.uma.feature.orderhistory.handler

import com.gg.uma.feature.orderhistory.model.LatestReceiptTimestampResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

private const val OPERATION_LATEST_RECEIPT_DATE = "getLatestReceiptDate"
private const val OPERATION_KEY = "operation"
class HandleLatestReceiptTimestamp(
    delegate: NWHandlerBaseNetworkModule.Delegate<LatestReceiptTimestampResponse>?
) : InStorePurchaseHandlerBase<LatestReceiptTimestampResponse>(delegate = delegate) {

    private var TAG = HandleLatestReceiptTimestamp::class.java.simpleName

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    /**
     * The operation header is the only addition, so the household, banner and token headers all
     * come from getCommonHeaders.
     */
    override fun getHeaders() = getCommonHeaders().apply {
        this.add(
            Pair(
                first = OPERATION_KEY, second = OPERATION_LATEST_RECEIPT_DATE
            )
        )
    }

    override fun getEndPoint() = Settings.getServerEnv().getPurchaseHistoryEnv().getReceiptsTimestampEndPoint()
    override fun getResponseType() = LatestReceiptTimestampResponse::class.java
    override fun getTAG() = this.TAG
    override fun setTAG(tag: String) {
        this.TAG = tag
    }
}
