/*
 * Sends a POST request to a zone endpoint for one screen and passes the parsed zone response, or
 * an error, to the delegate. The JSON body is fixed once at construction from the arguments plus
 * app settings. The URL, the bruid field and the header set each branch on whether the AKS flow is
 * on for the wine landing page. returnResult treats a response with neither items nor itemsOrder
 * as empty and sends it through returnError, which turns the error body into a single message.
 */
package com.gg.uma.feature.wineshop.handler

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneErrorResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.AemZoneError
import com.gg.uma.feature.wineshop.uimodel.WineShopZoneRequest
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage

import java.util.UUID

/**
 * When priorityZone is true, zoneNumber is ignored in both the body and the zone header.
 */
class HandleWineShopFetchZone(
        channel: String? = null,
        deliveryTimeZone: String? = null,
        private val priorityZone:Boolean? = false,
        storeId: String? = null,
        zipcode: String? = null,
        private val zoneNumber: Int? = null,
        wfcStoreId: String? = null,
        private val screens: String,
        private val delegate: NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse>
) : NWHandlerBaseNetworkModule<AEMParityZoneResponse>(delegate) {
    companion object {
        private const val TAG = "HandleFetchSellerList"
        private const val DEFAULT_DELIVERY_TIMEZONE = "America/Los_Angeles"
        private const val PRIORITY_ZONE = "priorityzone"
        /**
         * Read once, when the companion is first used, and reused by every later instance, so
         * Settings must already hold the app context by then.
         */
        var visitorId = UAELocalStorage(Settings.GetSingltone().appContext).fetchAbsVisitorId()
    }

    enum class ScreenName(val screenName: String){
        WINESHOP("wineshop")
    }

    private val postZoneEndPoint = "/getZone"

    /**
     * An example: deliveryTimeZone null with priorityZone false and zoneNumber 4 gives the default
     * time zone and zone "zone4"; priorityZone true gives "priorityzone".
     */
    private val data: WineShopZoneRequest =
        WineShopZoneRequest(
            banner = Settings.GetSingltone().appBanner.hostName,
            channel = channel,
            deliveryTimeZone = if (deliveryTimeZone.isNotNullOrEmpty()) deliveryTimeZone else DEFAULT_DELIVERY_TIMEZONE,
            screenName = screens,
            storeId = storeId,
            zipcode = zipcode,
            zone = if (priorityZone == true) PRIORITY_ZONE else "zone$zoneNumber",
            wineStoreId = wfcStoreId,
            bruid = getBruID(),
            visitorId = visitorId
        )

    /**
     * On the AKS flow the bruid field is sent as null; otherwise it comes from Util.
     */
    private fun getBruID():String?{
        if(Settings.getServerEnv().aemZoneEnv.shouldUseAksFlow(HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE)){
            return null
        }
        return Util.getBruID()
    }

    /**
     * In both branches "/getZone" is appended to the chosen base URL.
     */
    override fun getUrl(): String {
        val baseUrl = if(Settings.getServerEnv().aemZoneEnv.shouldUseAksFlow(HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE)){
            Settings.getServerEnv().aemZoneEnv.generateFullAKSURL(HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE)
        } else {
            Settings.getServerEnv().aemZoneEnv.mkpSellerListUrl
        }
        return baseUrl + postZoneEndPoint
    }

    /**
     * The order is base headers, fixed version and platform, a fresh correlation id on each call,
     * a zone value matching the body, then the auth headers plus their token copy.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headerMap = mutableListOf<Pair<String, String>>()
        headerMap.addAll(super.getHeaders())
        headerMap.add("version" to "1.1")
        headerMap.add("platform" to "Android")
        headerMap.add("x-swy-correlation-id" to UUID.randomUUID().toString())
        headerMap.add("zone" to if (priorityZone == true) PRIORITY_ZONE else "zone$zoneNumber")

        headerMap.addAll(modifyAuthHeader())

        if(Settings.getServerEnv().aemZoneEnv.shouldUseAksFlow(HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE)){
            headerMap.addAll(Settings.getServerEnv().aemZoneEnv.getAKSHeaders())
            // remove drops only the first pair equal to exactly this name and value, so a
            // differently valued Accept header stays.
            headerMap.remove("Accept" to "application/json")
            headerMap.add("screenName" to screens)
        }else{
            // Outside the AKS flow the plain JSON content type is replaced by the v1 vendor type.
            headerMap.remove("Content-Type" to "application/json")
            headerMap.add("Content-Type" to HEADER_CONTENT_TYPE_V1)
            headerMap.addAll(Settings.getServerEnv().aemZoneEnv.getAEMZoneHeaders())
        }
        return headerMap
    }

    /**
     * The cast requires the base auth list to be a MutableList; the token copy is appended to that
     * same list. An example: "Bearer abc" gives an X-access-token of "abc", with the prefix
     * matched case-insensitively. Without an Authorization entry the list is returned unchanged.
     */
    private fun modifyAuthHeader(): List<Pair<String, String>> {
        val headers = super.getAuthHeaders()
        val modifiedHeaders = (headers as MutableList<Pair<String, String>>)
        modifiedHeaders.firstOrNull { it.first == "Authorization" }
            ?.second
            ?.let { headerValue ->
                modifiedHeaders.add("X-access-token" to headerValue.replace("Bearer ", "", true))
            }
        return modifiedHeaders
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST
    /**
     * Serializes the body that was built at construction, so later changes to settings are not
     * picked up.
     */
    override fun getRequestData(): String = Gson().toJson(data)

    /**
     * Reports the failure to the delegate, using the first message of the parsed error body.
     */
    override fun returnError(error: BaseNetworkError) {
        // Only a JsonSyntaxException is caught: the raw error string then becomes the sole
        // message, and the empty-response marker also gets its matching status code.
        val aemParityErrorResponse = try {
            Gson().fromJson(error.errorString, AEMParityZoneErrorResponse::class.java)
        } catch (e: JsonSyntaxException) {
            if(error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)){
                error.httpStatus = BaseNetworkError.EMPTY_RESPONSE_CODE
            }
            val zoneError = listOf(AemZoneError(error.errorString))
            AEMParityZoneErrorResponse(zoneError)
        }

        LogAdapter.error(TAG, "$TAG ${error.httpStatus} ${error.errorString} - returnSuspendedError", true)
        // The message is empty when the parsed body has no error list or an empty one; the other
        // NetworkError text fields are always empty.
        delegate.onError(NetworkError("", aemParityErrorResponse.error?.firstOrNull()?.message.orEmpty(), error.httpStatus, ""))
    }

    /**
     * Success needs at least one of items or itemsOrder to be non-empty. Missing output content
     * forwards the result's own error string and status instead.
     */
    override fun returnResult(res: BaseNetworkResult<AEMParityZoneResponse>) {
        res.outputContent?.let { outputContent ->
            if (outputContent.items.isNullOrEmpty() && outputContent.itemsOrder.isNullOrEmpty()) {
                returnError(BaseNetworkError(BaseNetworkError.EMPTY_RESPONSE, BaseNetworkError.EMPTY_RESPONSE_CODE))
            } else {
                delegate.onSuccess(outputContent)
            }
        } ?: returnError(BaseNetworkError(res.error.errorString, res.error.httpStatus))
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString.orEmpty()
    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""
    override fun getErrorLabelName(): String = TAG
    override fun getResponseType(): Class<AEMParityZoneResponse> = AEMParityZoneResponse::class.java

}
