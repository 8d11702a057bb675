/*
 * Requests the active zones for a store and picks one of three URL sources. The AKS flow is used
 * whenever the environment allows it for the screen, the AKS migration path when the handler is
 * built for a marketplace seller, and a PCF URL otherwise. Both constructors set
 * isPCFtoAKSMigrationEnabledForMKPMTOWine equal to forMkpSeller. Only the second constructor sets
 * aisleId and adobeVisitorID, so the L2 aisle query and the sessionId header depend on it.
 * Headers, query parameters and error tracking branch on the same screen and flag checks as the
 * URL.
 */
package com.gg.uma.api.handler.aem_parity

import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.UUID

internal class HandleGetActiveZones : NWHandlerBaseNetworkModule<AEMParityResponse> {

    private val storeId: String
    private val forMkpSeller: Boolean
    private var screens: HandleFetchAEMZone.ScreenName?
    private var isPCFtoAKSMigrationEnabledForMKPMTOWine: Boolean
    private var aisleId: String? = null
    private var adobeVisitorID: String? = null

    constructor(
        storeId: String,
        forMkpSeller: Boolean = false,
        screens: HandleFetchAEMZone.ScreenName? = null
    ) : super() {
        this.storeId = storeId
        this.forMkpSeller = forMkpSeller
        this.screens = screens
        this.isPCFtoAKSMigrationEnabledForMKPMTOWine = forMkpSeller
    }

    constructor(
        storeId: String,
        forMkpSeller: Boolean = false,
        aisleId: String?,
        adobeVisitorID: String?,
        screens: HandleFetchAEMZone.ScreenName?
    ) : super() {
        this.storeId = storeId
        this.forMkpSeller = forMkpSeller
        this.aisleId = aisleId
        this.adobeVisitorID = adobeVisitorID
        this.screens = screens
        this.isPCFtoAKSMigrationEnabledForMKPMTOWine = forMkpSeller
    }


    override fun getUrl(): String {
        // The AKS-flow check runs first, so it overrides the seller flag; a seller handler with no
        // screen and the AKS flow off falls back to the MKP_MAIN_LANDING screen.
        return if (Settings.getServerEnv().aemZoneEnv.shouldUseAksFlow(screens, true)) {
            Settings.getServerEnv().aemZoneEnv.generateFullAKSURL(screens) + aemZoneEndPoint
        } else if (isPCFtoAKSMigrationEnabledForMKPMTOWine) {
            Settings.getServerEnv().aemZoneEnv.generateFullAKSURL(screens ?: HandleFetchAEMZone.ScreenName.MKP_MAIN_LANDING) + aemZoneEndPoint
        } else {
            getPCFUrl() + aemZoneEndPoint
        }
    }

    private fun getPCFUrl(): String {
        // The L2 check comes before the seller check, so an enabled L2 screen uses l2Url even for
        // a seller.
        return if (UtilFeatureFlagRetriever.isShopL2ZoneEnabled() && (screens?.screenName == HandleFetchAEMZone.ScreenName.L2_ZONE.screenName)) {
            Settings.getServerEnv().aemZoneEnv.l2Url
        } else if (!forMkpSeller) {
            Settings.getServerEnv().aemZoneEnv.url
        } else {
            Settings.getServerEnv().aemZoneEnv.mkpSellerListUrl
        }
    }

    override fun getHeaders(): List<kotlin.Pair<String, String>> {
        val headers = ArrayList<kotlin.Pair<String, String>>()
        // The base headers come from activeZoneSubscriptionHeaders, which picks its source by the
        // same precedence as getUrl.
        headers.addAll(activeZoneSubscriptionHeaders())
        // Because the migration flag equals forMkpSeller, this branch is taken exactly when the
        // handler is not for a seller.
        if (!forMkpSeller && !isPCFtoAKSMigrationEnabledForMKPMTOWine) {
            // The enabled L2 screen sends full client headers, a new correlation id on each call
            // and, when a visitor id is present, a sessionId of the form "|MCMID|id|".
            if (UtilFeatureFlagRetriever.isShopL2ZoneEnabled() && (screens?.screenName == HandleFetchAEMZone.ScreenName.L2_ZONE.screenName)) {
                headers.addAll(super.getHeaders())
                headers.add(kotlin.Pair("version", "1.1"))
                headers.add(kotlin.Pair("platform", "Android"))
                headers.add(kotlin.Pair("appversion", "2025.11.0"))
                headers.add(kotlin.Pair("Accept", HEADER_CONTENT_TYPE_V1))
                headers.add(kotlin.Pair("Content-Type", "application/json"))
                headers.add(kotlin.Pair("x-swy-correlation-id", UUID.randomUUID().toString()))
                val visitorId = adobeVisitorID
                if (visitorId != null) {
                    headers.add(kotlin.Pair("sessionId", "|MCMID|$visitorId|"))
                }
            } else {
                headers.add(kotlin.Pair("Accept", HEADER_CONTENT_TYPE_V4))
            }
        } else {
            // The seller branch adds version and platform, then either a wildcard Accept with a
            // JSON Content-Type or the v2 media type for both headers.
            headers.add(kotlin.Pair("version", "1.1"))
            headers.add(kotlin.Pair("platform", "Android"))
            if (isPCFtoAKSMigrationEnabledForMKPMTOWine) {
                headers.add(kotlin.Pair("Accept", "*/*"))
                headers.add(kotlin.Pair("Content-Type", "application/json"))
            } else {
                headers.add(kotlin.Pair("Accept", HEADER_CONTENT_TYPE_V2))
                headers.add(kotlin.Pair("Content-Type", HEADER_CONTENT_TYPE_V2))
            }
        }
        //remove versions on aks specific flow
        if (Settings.getServerEnv().aemZoneEnv.shouldUseAksFlow(screens, true)) {
            // In the AKS flow every Accept value set above is removed, but only the first equal
            // pair of each; the Content-Type and all other headers remain.
            headers.remove(kotlin.Pair("Accept", HEADER_CONTENT_TYPE_V1))
            headers.remove(kotlin.Pair("Accept", HEADER_CONTENT_TYPE_V2))
            headers.remove(kotlin.Pair("Accept", HEADER_CONTENT_TYPE_V4))
            headers.remove(kotlin.Pair("Accept", "application/json"))
        }
        return headers
    }

    override fun getQueryParameters(): List<kotlin.Pair<String, String>> {
        // The elvis operator binds tighter than ">", so a null or empty aisleId counts as length 0
        // and falls through to the storeId-only query.
        if (UtilFeatureFlagRetriever.isShopL2ZoneEnabled() && (screens?.screenName == HandleFetchAEMZone.ScreenName.L2_ZONE.screenName) &&
            aisleId?.length ?: 0 > 0) {
            return listOf(
                kotlin.Pair(STORE_ID, storeId),
                kotlin.Pair(AISLE_ID, aisleId),
                kotlin.Pair(BANNER, Settings.GetSingltone().appContext.getString(Banners.findByBannerName(Settings.GetSingltone().appContext, "obdaria").alternativeBannerName))) as List<kotlin.Pair<String, String>>
        }
        // Every other case sends storeId alone.
        return listOf(kotlin.Pair(STORE_ID, storeId))
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    /**
     * Get headers to return default Headers
     */
    private fun activeZoneSubscriptionHeaders(): List<kotlin.Pair<String, String>> {
        // The AKS flow wins, then the enabled L2 screen, then the seller migration path, and
        // everything else uses the default zone headers.
        return if (Settings.getServerEnv().aemZoneEnv.shouldUseAksFlow(screens, true)) {
            Settings.getServerEnv().aemZoneEnv.getAKSHeaders()
        } else if (UtilFeatureFlagRetriever.isShopL2ZoneEnabled() && (screens?.screenName == HandleFetchAEMZone.ScreenName.L2_ZONE.screenName)) {
            Settings.getServerEnv().aemZoneEnv.getL2Headers()
        } else if (isPCFtoAKSMigrationEnabledForMKPMTOWine) {
            Settings.getServerEnv().aemZoneEnv.getAKSHeaders()
        } else Settings.getServerEnv().aemZoneEnv.getAEMZoneHeaders()
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "getActiveZones",
            teamName = "Home"
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // The shop screen reports a silent load error, while the L2 screen reports an alert whose
        // message joins two string resources with a space.
        return if (screens?.screenName == HandleFetchAEMZone.ScreenName.SHOP.screenName) {
            AdobeGlobalErrorTracking(
                page = "shopTab",
                feature = "load",
                apiName = "getActiveZones",
                errorMessage = "",
                medium = "silent"
            )
        } else if (screens?.screenName == HandleFetchAEMZone.ScreenName.L2_ZONE.screenName) {
            AdobeGlobalErrorTracking(
                    page = "shopTab-L2",
                    feature = "load",
                    apiName = "contentServiceAisles/getActiveZone",
                    medium = "alert",
                    errorMessage = Settings.GetSingltone().appContext
                        .getString(R.string.unable_to_load_page) + " " +
                            Settings.GetSingltone().appContext
                                .getString(R.string.sorry_we_could_not_load_page))
        } else {
            // The page is pageName when it is non-empty and otherwise the screen name, which may
            // be null.
            AdobeGlobalErrorTracking(
                page = pageName?.takeIf { it.isNotEmpty() } ?: screens?.screenName,
                feature = "aem-zones",
                apiName = "getActiveZones",
                medium = "silent"
            )
        }
    }

    /**
     * The error code is always empty, whatever the error.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<AEMParityResponse> {
        return AEMParityResponse::class.java
    }

    companion object {
        private const val TAG: String = "HandleFetchAEMParity"
        private const val aemZoneEndPoint: String = "/getActiveZones"

        private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.v2+json"
        private const val HEADER_CONTENT_TYPE_V1 = "application/vnd.safeway.v1+json"
        private const val HEADER_CONTENT_TYPE_V4 = "application/vnd.safeway.v4+json"
        private const val STORE_ID = "storeId"
        private const val AISLE_ID = "aisleId"
        private const val BANNER = "banner"
    }
}
