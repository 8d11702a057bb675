/*
 * Fetches in-store purchase history for one club card with a GET to the purchase endpoint from the
 * server environment, with InStorePurchaseHandlerBase prefixing its base URL. The card number is
 * sent twice, as a query parameter and as a header, next to a fixed client-section value.
 */
package com.gg.uma.feature.orderhistory.handler

import com.gg.uma.feature.orderhistory.model.InStorePurchaseResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

class HandleInStorePurchaseHistory(
    delegate: NWHandlerBaseNetworkModule.Delegate<InStorePurchaseResponse>?,
    val clubCard: String
) : InStorePurchaseHandlerBase<InStorePurchaseResponse>(delegate = delegate) {

    private var TAG = HandleInStorePurchaseHistory::class.java.simpleName


    override fun getHttpMethod() = NetworkModuleHttpMethods.GET
    override fun getQueryParameters() = mutableListOf<Pair<String, String>>().apply {
        add(Pair(KEY_CLUB_CARD, clubCard))
        add(Pair(KEY_CLIENT_SECTION, CLIENT_PURCHASE))
    }

    /**
     * getCommonHeaders builds a new list on each call, so appending the club card here leaves
     * other handlers' headers unchanged.
     */
    override fun getHeaders() = getCommonHeaders().apply {
        add(Pair(KEY_SWY_COREMA_CLUBCARD, clubCard))
    }

    override fun getEndPoint() = Settings.getServerEnv().purchaseHistoryEnv.purchaseEndPoint
    override fun getResponseType() = InStorePurchaseResponse::class.java
    override fun getTAG() = this.TAG
    override fun setTAG(tag: String) {
        this.TAG = tag
    }

}
