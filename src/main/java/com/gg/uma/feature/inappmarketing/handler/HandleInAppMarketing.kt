/*
 * Describes a POST request for in-app marketing messages, which the NWHandlerBaseNetworkModule
 * base class runs and parses into InAppMarketingResponse. The base class pulls the URL, headers,
 * JSON body and HTTP method through these overrides. The URL combines the AEM zone host from
 * server settings with a fixed path. The constructor's store, channel, zip code and time zone
 * values feed the request body, and the store id is also sent as a header.
 */
package com.gg.uma.feature.inappmarketing.handler

import com.gg.uma.api.model.aem_parity.AemZoneRequest
import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings
import java.util.UUID

class HandleInAppMarketing(val storeId: String?, val channel: String?, val zipcode: String?,
                            val deliveryTimeZone: String? = null) : NWHandlerBaseNetworkModule<InAppMarketingResponse>() {
    override fun getResponseType(): Class<InAppMarketingResponse> {
        return InAppMarketingResponse::class.java
    }

    private val classTag = HandleInAppMarketing::class.java.simpleName
    private val endPoint = "/inappmsg/getMessages"
    private val screenName = "inappmessaging"
    /**
     * This is read once, when the handler is constructed, so a banner change made afterwards does
     * not reach this instance.
     */
    private val banner = Settings.GetSingltone().appBanner.hostName

    override fun getUrl(): String? {
        return Settings.getServerEnv().getAemZoneEnv().getInAppMarketingUrl() + endPoint
    }

    override fun getErrorLabelName(): String {
        return classTag
    }

    /**
     * The base headers come first. A new correlation id is generated on every call. The storeId
     * and access-token headers are added only when those values are non-null.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headerParams: MutableList<Pair<String, String>> = mutableListOf()
        headerParams.addAll(super.getHeaders())
        headerParams.add(Pair("x-swy-correlation-id", UUID.randomUUID().toString()))
        headerParams.add(Pair("Ocp-Apim-Subscription-Key",
            Settings.getServerEnv().getAemZoneEnv().getAksSubscriptionKey()))
        storeId?.let { headerParams.add(Pair("storeId", it)) }
        val userSession = UserSession.token
        if (userSession != null) {
            headerParams.add(Pair("X-access-token",  "${userSession.rawValue}"))
        }
        headerParams.add(Pair("screenName", screenName))
        return headerParams
    }

    /**
     * A null or blank time zone, such as "", falls back to the fixed default. By default Gson
     * leaves null fields out of the JSON.
     */
    override fun getRequestData(): String? {
        val timezone =
            deliveryTimeZone?.takeIf { it.isNotBlank() } ?: "America/Los_Angeles"

        return Gson().toJson(
            AemZoneRequest(
                screenName = screenName, banner = banner, storeId = storeId, channel = channel, zipcode = zipcode,
                deliveryTimeZone = timezone
            )
        )
    }

    /**
     * A null error yields an empty message rather than null.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * The store id is already carried in the storeId header and in the request body built here.
     */
    override fun addStoreID(): Boolean {
        return false
    }
}
