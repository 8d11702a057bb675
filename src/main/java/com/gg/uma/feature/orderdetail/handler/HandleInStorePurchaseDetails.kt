/*
 * Builds a GET request for one in-store purchase, with InStorePurchaseDetailsResponse as the
 * result type. The endpoint comes from the current server environment's purchase-history settings.
 * The purchase id and club card are sent as query parameters, and the club card is also sent as a
 * header added to the common headers from the base class.
 */
package com.gg.uma.feature.orderdetail.handler

import com.gg.uma.feature.orderdetail.model.InStorePurchaseDetailsResponse
import com.gg.uma.feature.orderhistory.handler.InStorePurchaseHandlerBase
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings
import kotlin.Pair

class HandleInStorePurchaseDetails(
    delegate: NWHandlerBaseNetworkModule.Delegate<InStorePurchaseDetailsResponse>?,
    val id: String,
    val clubCard: String,
    val hhid: String
) : InStorePurchaseHandlerBase<InStorePurchaseDetailsResponse>(delegate) {

    /**
     * The field is mutable so that setTAG can replace the class-name default that getTAG returns.
     */
    private var TAG : String = HandleInStorePurchaseDetails::class.java.simpleName

    override fun getTAG() = this.TAG
    override fun setTAG(tag: String) {
        this.TAG = tag
    }

    override fun getEndPoint(): String {
        // This is read on each call, so a change of server environment takes effect on the next
        // request.
        return Settings.getServerEnv().purchaseHistoryEnv.purchaseEndPoint
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = getCommonHeaders()
        headers.add(Pair("swycoremaclubcard", clubCard))
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val params = mutableListOf<Pair<String, String>>()
        params.add(Pair(KEY_ID, id))
        // The club card is sent here as well as in the header.
        params.add(Pair("clubcard", clubCard))
        return params
    }

    override fun getResponseType(): Class<InStorePurchaseDetailsResponse> {
        return InStorePurchaseDetailsResponse::class.java
    }
}

private const val KEY_ID = "id"
