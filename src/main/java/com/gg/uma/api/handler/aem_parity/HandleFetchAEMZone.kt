/*
 * Builds a POST to a "/getZone" endpoint and parses the reply as an AEMParityZoneResponse for one
 * screen and zone. The base network module calls the overrides here. getUrl picks the base URL,
 * getHeaders assembles the headers, and getRequestData serialises the AemZoneRequest built by
 * getZoneRequestData. Three cases shape the body, URL and headers: a marketplace-seller request,
 * the L2 screen while the L2 feature flag is on, and everything else. Separately, shouldUseAksFlow
 * on the server environment switches the URL, several headers and whether bruid is sent. Banner,
 * host and visitor ID live in the companion and are shared by every instance.
 */
package com.gg.uma.api.handler.aem_parity

import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.AemZoneRequest
import com.gg.uma.util.Util
import com.google.gson.GsonBuilder
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import java.util.UUID

/**
 * Versioned media types. V4 is the Accept value for the default (non-seller, non-L2) case. All
 * three are removed from Accept when the AKS flow applies.
 */
private const val HEADER_CONTENT_TYPE_V1 = "application/vnd.safeway.v1+json"

private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.v2+json"
private const val HEADER_CONTENT_TYPE_V4 = "application/vnd.safeway.v4+json"

/**
 * zoneNumber and priorityZone together give the zone name. zoneTag overrides zoneNumber only in
 * the default body.
 */
class HandleFetchAEMZone constructor(
    private val screens: ScreenName,
    val zipcode: String?,
    val zoneNumber: Int?,
    val storeId: String,
    val priorityZone: Boolean? = false,
    val fragment: String? = null,
    val channel: String? = null,
    private val adobeVisitorID: String? = null,
    private val forMkpSeller : Boolean = false,
    private val deliveryTimeZone: String? = null,
    private val tntId: String? = null,
    private val sessionId: String? = null,
    val aisleId: String? = null, // related to L2
    val aisleName: String? = null, // related to L2
    val zoneTag: String? = null
) : NWHandlerBaseNetworkModule<AEMParityZoneResponse>() {

    /**
     * Appended to whichever base URL getUrl selects, so every variant posts to the same path.
     */
    private val postZoneEndPoint = "/getZone"

    /**
     * forMkpSeller is tested before the L2 check here, whereas getPCFUrl and getHeaders test the
     * L2 check before the seller flag.
     */
    private fun getZoneRequestData(): AemZoneRequest {
        return if (forMkpSeller){
            // The seller body omits tntId, marketing visitor ID, sessionId, edgeHost, aisle and
            // host fields, and it alone carries deliveryTimeZone.
            AemZoneRequest(zone = when {
                // priorityZone true gives "priorityzone". Otherwise zoneNumber 3 gives "zone3",
                // and a null zoneNumber gives "zonenull" because the Int? is templated as text.
                priorityZone == true -> "priorityzone"
                else -> "zone$zoneNumber"
            }, screenName = screens.screenName,
                banner = CURRENT_BANNER, storeId = storeId,
                channel = channel, fragment = fragment,
            zipcode = zipcode,
            bruid = getBruID(),
            deliveryTimeZone = if(deliveryTimeZone.isNotNullOrEmpty())deliveryTimeZone else "America/Los_Angeles", // Fallback to LA timezone
            visitorId = visitorId
            )
        }else{
            if (UtilFeatureFlagRetriever.isShopL2ZoneEnabled() && screens.screenName == ScreenName.L2_ZONE.screenName){
                AemZoneRequest(zone = when {
                    priorityZone == true -> "priorityzone"
                    else -> "zone$zoneNumber"
                }, screenName = screens.screenName,
                    banner = CURRENT_BANNER, storeId = storeId,
                    channel = channel, fragment = fragment,
                    zipcode = zipcode,
                    bruid = getBruID(),
                    tntId = tntId,
                    marketingCloudVisitorId = adobeVisitorID,
                    sessionId = sessionId,
                    edgeHost = "mboxedge${tntId?.substringAfterLast(".")?.substringBefore("_") ?: ""}.tt.omtrdc.net",
                    aisleId = aisleId,
                    aisleName = aisleName?.replace("\\u0026", "&"),
                    host = HOST,
                    pageURL = "https://www.$CURRENT_BANNER.com",
                    visitorId = visitorId
                )
            }else{
                // The default body takes aisleId from getAisleId rather than from the constructor,
                // and it sends no aisleName.
                AemZoneRequest(
                    zone =
                    when {
                        priorityZone == true -> PRIORITY_ZONE
                        else -> {
                            // A non-null zoneTag replaces the numbered zone name, but priorityZone
                            // still takes precedence.
                            zoneTag ?: "zone$zoneNumber"
                        }
                    },
                    screenName = screens.screenName,
                    banner = CURRENT_BANNER,
                    storeId = storeId,
                    channel = channel,
                    fragment = fragment,
                    zipcode = zipcode,
                    bruid = getBruID(),
                    tntId = tntId,
                    marketingCloudVisitorId = adobeVisitorID,
                    sessionId = sessionId,
                    edgeHost =  "mboxedge${tntId?.substringAfterLast(".")?.substringBefore("_") ?: ""}.tt.omtrdc.net",
                    aisleId = getAisleId(screens.screenName),
                    host = HOST,
                    pageURL = "https://www.$CURRENT_BANNER.com",
                    visitorId = visitorId
                )
            }
        }
    }

    /**
     * Returns null under the AKS flow. Since the Gson instance does not serialise nulls, the bruid
     * key is then absent from the body.
     */
    private fun getBruID(): String? {
        return if (Settings.getServerEnv().aemZoneEnv.shouldUseAksFlow(screens, forMkp = forMkpSeller)){
           null
        }else { Util.getBruID() }
    }

    override fun getUrl(): String {
       return with(Settings.getServerEnv().aemZoneEnv){
           // The AKS base URL is built from the screen and the seller flag. Otherwise getPCFUrl
           // chooses among the environment's fixed URLs.
           if (shouldUseAksFlow(screens, forMkp = forMkpSeller)){
               generateFullAKSURL(screens, forMkpSeller)
           }else{
               getPCFUrl()
           }
       } + postZoneEndPoint
    }

    private fun getPCFUrl(): String {
        // Order of choice: l2Url for the L2 screen with the flag on, then url for non-sellers,
        // then mkpSellerListUrl.
        return if (UtilFeatureFlagRetriever.isShopL2ZoneEnabled() && screens.screenName == ScreenName.L2_ZONE.screenName) Settings.getServerEnv().aemZoneEnv.l2Url else if(!forMkpSeller){ Settings.getServerEnv().aemZoneEnv.url }else Settings.getServerEnv().aemZoneEnv.mkpSellerListUrl
    }

    /**
     * Headers are built in this order: base headers, version and platform, the branch-specific
     * set, a correlation ID, a fallback zone, auth headers, environment headers, and finally the
     * AKS adjustments.
     */
    override fun getHeaders() : MutableList<Pair<String, String>> {
        val listHeaders = with(Settings.getServerEnv().aemZoneEnv){
            val headerObjects: MutableList<Pair<String, String>> = mutableListOf()
            headerObjects.addAll(super.getHeaders())
            headerObjects.add("version" to "1.1")
            headerObjects.add("platform" to "Android")
            // Only an exact ("Content-Type", "application/json") pair from the base is removed.
            // Each branch then adds its own Content-Type.
            headerObjects.remove("Content-Type" to "application/json")
            if (UtilFeatureFlagRetriever.isShopL2ZoneEnabled() && screens.screenName == ScreenName.L2_ZONE.screenName){
                headerObjects.add("appversion" to "2025.11.0")
                headerObjects.add("Accept" to "application/vnd.safeway.v1+json")
                headerObjects.add("Content-Type" to "application/json")
                headerObjects.add("zone" to if (priorityZone == true) PRIORITY_ZONE else "zone$zoneNumber")
                // aisleId is added as a header only when the AKS flow applies to this screen,
                // checked with the default forMkp value.
                if (shouldUseAksFlow(screens)){
                    aisleId?.let {
                        headerObjects.add("aisleId" to it)
                    }
                }
                // Wraps the visitor ID, e.g. "abc" becomes "|MCMID|abc|". Nothing is added when it
                // is null.
                adobeVisitorID?.let {  headerObjects.add("sessionId" to "|MCMID|$it|") }
            } else if(!forMkpSeller) {
                headerObjects.add("Accept" to HEADER_CONTENT_TYPE_V4)
                headerObjects.add("Content-Type" to "application/json")
                adobeVisitorID?.let {  headerObjects.add("sessionId" to "|MCMID|$it|") }
            } else {
                headerObjects.add("Accept" to "*/*")
                headerObjects.add("Content-Type" to "application/json")
                headerObjects.add("appversion" to "2025.11.0")
                headerObjects.add("zone" to if (priorityZone == true) PRIORITY_ZONE else "zone$zoneNumber")
                headerObjects.add("banner" to "obdaria")
                // This storeId comes from the base module's getStoreId, not from the constructor's
                // storeId.
                headerObjects.add("storeId" to NWHandlerBaseNetworkModule.getStoreId())
            }
            // A fresh UUID is generated per call, so repeated getHeaders calls carry different
            // correlation IDs.
            headerObjects.add("x-swy-correlation-id" to UUID.randomUUID().toString())
            // Only the default branch lacks a zone header, so this is where it gains one. It uses
            // the plain "zone$zoneNumber" form, ignoring priorityZone and zoneTag.
            if (headerObjects.none { it.first == "zone" }) headerObjects.add("zone" to "zone$zoneNumber")
            headerObjects.addAll(modifyAuthHeader())
            headerObjects.addAll(aemZoneHeaders())

            if (shouldUseAksFlow(screens)){

                headerObjects.remove("Accept" to HEADER_CONTENT_TYPE_V1)
                headerObjects.remove("Accept" to HEADER_CONTENT_TYPE_V2)
                headerObjects.remove("Accept" to HEADER_CONTENT_TYPE_V4)
                headerObjects.remove("Accept" to "application/json")
                headerObjects.add("screenName" to screens.screenName)
            }
            headerObjects
        }
        return listHeaders
    }

    @Suppress("deprecation")
    private fun aemZoneHeaders() = with(Settings.getServerEnv().aemZoneEnv){
        if (shouldUseAksFlow(screens, forMkp = forMkpSeller)) getAKSHeaders() else if (UtilFeatureFlagRetriever.isShopL2ZoneEnabled() && screens.screenName == ScreenName.L2_ZONE.screenName) getL2Headers() else getAEMZoneHeaders()
    }

    /**
     * Copies the Authorization value into X-access-token with "Bearer " stripped
     * case-insensitively, e.g. "Bearer t0k" becomes "t0k". The list returned by getAuthHeaders is
     * extended in place and returned either way.
     */
    private fun modifyAuthHeader(): MutableList<Pair<String, String>> {
        val headersList = super.getAuthHeaders() as MutableList<Pair<String, String>>
        headersList.firstOrNull { it.first == "Authorization" }?.second?.let {
            val accessToken = headersList.apply {
                add("X-access-token" to it.replace("Bearer ", "", true))
            }
            return accessToken
        }
        return headersList
    }

    /**
     * HOME gives "1" and every other screen gives an empty string.
     */
    private fun getAisleId(screenName: String?) = if(screenName == ScreenName.HOME.screenName) "1" else ""
    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST
    override fun getRequestData(): String {
        return GsonBuilder().disableHtmlEscaping().create().toJson(getZoneRequestData())
    }

    /**
     * These strings are sent in the body and compared as text. The value "L2" of L2_ZONE is what
     * enables the L2 path.
     */
    enum class ScreenName(val screenName: String) {
        HOME("home"),
        AISLES("aisles"),
        DEALS("deals"),
        DEALS_PARTNERS_FRAGMENT("deals-partners"),
        LANDING_PAGE("landing-pages"),
        SHOP("shop"),
        MTO_LANDING_PAGE("made-to-order"),
        WINE_LANDING_PAGE("wine-shop"),
        WEEKLY_ADS("weeklyad"),
        MKP_SELLER_LIST("marketplace-seller-list"),
        MKP_MAIN_LANDING("marketplace-main-landing"),
        DFTA("dfta"),
        L2_ZONE("L2"),
        ISM("instore-mode")
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Falls back to an empty message when the error or its errorString is null.
        return error?.errorString ?: ""
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = getPageName(),
            medium = "SILENT",
            apiName = "getZone",
            teamName = "Home"
        )
    }

    /**
     * Shop and L2 get fixed page names. Only L2 uses the "alert" medium with a localised message.
     * Every other screen reports silently under the base page name.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        val screenName = screens.screenName

        return when {
            screenName == ScreenName.SHOP.screenName -> {
                AdobeGlobalErrorTracking(
                    page = "shopTab",
                    feature = "load",
                    apiName = "getZone",
                    medium = "silent",
                    errorMessage = ""
                )
            }
            screenName == ScreenName.L2_ZONE.screenName -> {
                AdobeGlobalErrorTracking(
                    page = "shopTab-L2",
                    feature = "load",
                    apiName = "contentServiceAisles/getZone",
                    medium = "alert",
                    errorMessage = Settings.GetSingltone().appContext.getString(R.string.pp_service_problem_message)
                )
            }
            else -> {
                AdobeGlobalErrorTracking(
                    page = getPageName(),
                    feature = "aem-zones",
                    apiName = "getZone",
                    medium = "silent"
                )
            }
        }
    }

    /**
     * The error code is always reported as empty.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?) = ""
    override fun getErrorLabelName() = TAG
    override fun getResponseType(): Class<AEMParityZoneResponse> {
        return AEMParityZoneResponse::class.java
    }

    /**
     * These values are read once, when the companion is first initialised, and visitorId is not
     * re-fetched afterwards.
     */
    companion object {
        private const val TAG = "HandleFetchAEMZone"
        private const val PRIORITY_ZONE = "priorityzone"
        private var CURRENT_BANNER = Settings.GetSingltone().appBanner.hostName
        private var HOST = Settings.getServerEnv().aemEnv.host
        private val visitorId =
            UAELocalStorage(Settings.GetSingltone().appContext).fetchAbsVisitorId()
    }
}
