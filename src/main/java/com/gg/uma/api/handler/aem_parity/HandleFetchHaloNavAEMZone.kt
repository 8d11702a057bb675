/*
 * Builds a POST request for a halo nav zone, with the body fixed once at construction from the
 * zone number, store, channel, zipcode and login state. getRequestData serializes that body with
 * Gson. getUrl joins the environment's AKS base URL for the halo nav feature with "/getZone".
 * getHeaders layers the base headers, fixed client headers, the environment's AKS headers, a new
 * correlation id on each call, an optional session id and finally the auth headers. Errors are
 * logged silently and carry an empty error code.
 */
package com.gg.uma.api.handler.aem_parity

import com.gg.uma.api.model.aem_parity.AemZoneRequest
import com.gg.uma.api.model.aem_parity.HaloNavAEMZoneResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Feature
import com.dornerel.mcommerce.android.util.Settings
import java.util.UUID

/**
 * Fetches the halo nav AEM zone for the given zone, store and channel.
 */
internal class HandleFetchHaloNavAEMZone (zoneNumber: Int?, storeId: String, channel: String? = null, zipcode: String? = null,
                                          private val adobeVisitorID: String? = null,

) : NWHandlerBaseNetworkModule<HaloNavAEMZoneResponse>() {

    private val postZoneEndPoint = "/getZone"

    /**
     * The body is built during construction, so later changes to login state or banner do not
     * affect it; for example, zone number 3 gives the zone "zone3".
     */
    private val data : AemZoneRequest = with (zoneNumber) {
        val zone = "zone" + this
        val banner = CURRENT_BANNER
        val screenName = HALONAV_SCREEN_NAME
        val storeIdA = storeId
        val channelA = channel
        val zipcodeA = zipcode
        // A logged-in user gets nav version "v2", anyone else "v1".
        val version = if((LoginPreferences(Settings.GetSingltone().appContext)).isLoggedIn) HEADER_NAV_VERSION_V2 else HEADER_NAV_VERSION_V1
        // The match on channel is exact: "delivery" maps to "deliveryMode", "pickup" to
        // "pickupMode" and "instore" to "inStoreMode", while any other value, including null,
        // leaves shopMode null.
        AemZoneRequest(zone = zone, screenName = screenName, banner = banner, storeId = storeIdA, channel = channelA, zipcode = zipcodeA, navVersion = version,
            shopMode = if (channel == Delivery) DeliveryMode else if (channel == Pickup) PickupMode else if (channel == Instore) InstoreMode else null)
    }


    override fun getUrl(): String {
        return Settings.getServerEnv().aemZoneEnv.generateFullAKSURL(Feature.HALO_NAV) + postZoneEndPoint
    }


    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        with(headers) {
            addAll(super.getHeaders())
            add(Pair("version", "1.1"))
            add(Pair("platform", "Android"))
            // remove drops only the first pair equal to this exact Accept value, so an Accept
            // header with any other value stays.
            remove(Pair("Accept", "application/json"))
            add(Pair("screenName", "halonav"))
            addAll(Settings.getServerEnv().aemZoneEnv.getAKSHeaders())
            add(Pair("x-swy-correlation-id", UUID.randomUUID().toString()))
            if (adobeVisitorID != null)
                // A visitor id "abc" gives the sessionId "|MCMID|abc|", and without a visitor id
                // the header is not sent.
                add(Pair("sessionId", "|MCMID|$adobeVisitorID|"))
        }
        // The auth headers, including the derived X-access-token, go last, after all the other
        // headers.
        headers.addAll(modifyAuthHeader())
        return headers


    }

    /**
     * Adds an X-access-token header carrying the bearer token of the Authorization header.
     */
    private fun modifyAuthHeader(): List<Pair<String, String>> {
        // The new header is added to the same list that super.getAuthHeaders returned, and that
        // list is then returned.
        val header = super.getAuthHeaders() as MutableList<Pair<String, String>>
        val accessTokenPlusIds = header.find { it.first == "Authorization" }?.second
        if (accessTokenPlusIds != null) {
            // The removal ignores case and strips every occurrence, so "Bearer abc" becomes "abc";
            // with no Authorization header the list comes back unchanged.
            val newHeader = Pair("X-access-token", accessTokenPlusIds.replace("Bearer ", "", true))
            header.add(newHeader)
        }
        return header
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // By default Gson leaves out null fields, so a null channel, zipcode or shopMode is absent
        // from the JSON.
        return Gson().toJson(data)
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // A null error gives an empty message.
        return error?.errorString ?: ""
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "zoneHaloNav",
            teamName = "Home"
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "halo-nav",
            apiName = "getZone",
            medium = "silent"
        )
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<HaloNavAEMZoneResponse> {
        return HaloNavAEMZoneResponse::class.java
    }

    companion object {
        private const val TAG: String = "HandleFetchHaloNavAEMZone"

        /**
         * This is read once, when the companion object is first initialized, and every instance
         * shares the value.
         */
        private var CURRENT_BANNER = Settings.GetSingltone().appBanner.hostName

        const val Instore = "instore"
        const val Delivery = "delivery"
        const val Pickup = "pickup"

        const val InstoreMode = "inStoreMode"
        const val DeliveryMode = "deliveryMode"
        const val PickupMode = "pickupMode"

    }

}

private const val HEADER_NAV_VERSION_V1 = "v1"
private const val HEADER_NAV_VERSION_V2 = "v2"


private const val HALONAV_SCREEN_NAME = "halonav"
