/*
 * Fetches the GR offer for a cart with a GET to /groffer and parses it as a RewardGROffer.
 * RewardCartOrchestratorGROfferEnv supplies the base URL and the headers. The handler accepts both
 * a suspending and a callback delegate and passes both to ErumsHandlerBase.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.RewardGROffer
import com.gg.uma.feature.reward.handler.RewardCartOrchestratorGROfferEnv
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

private const val HHID = "hhid"
private const val CART_AMT = "cartamt"

class HandleCartOrchestrator(
    suspendDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<RewardGROffer>?,
    delegate: NWHandlerBaseNetworkModule.Delegate<RewardGROffer>,
    val storeId: String, val hhId:String, val grEligibleAmount:Double
): ErumsHandlerBase<RewardGROffer>(suspendDelegate, delegate) {

    /**
     * Built from getEndPoint, so the path is defined in one place.
     */
    override fun getUrl(): String = "${RewardCartOrchestratorGROfferEnv.getUrl()}${getEndPoint()}"

    override fun getHeaders(): List<Pair<String, String>> {
        return RewardCartOrchestratorGROfferEnv.getHeaders()
    }

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf(
            "storeId" to storeId,
            HHID to  hhId,
            CART_AMT to grEligibleAmount.toString())
    }

    override fun getEndPoint() = "/groffer"
    override fun getResponseType() = RewardGROffer::class.java

    override fun getService() = 7

}
