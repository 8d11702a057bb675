/*
 * Asks the wine landing page's AKS endpoint for the active zones of one store, sent as a storeId
 * query parameter, and passes the parsed response to the delegate. Unlike the zone fetch, the URL
 * always uses the AKS flow, no request body is built, and non-empty output is passed on without
 * any check on its content.
 */
package com.gg.uma.feature.wineshop.handler

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

class HandleWineShopGetActiveZones(
    private val storeId: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<AEMParityResponse>
) : NWHandlerBaseNetworkModule<AEMParityResponse>(delegate) {

    companion object {
        private const val TAG: String = "HandleWineShopGetActiveZones"
        private const val aemZoneEndPoint = "/getActiveZones"
        private const val STORE_ID = "storeId"
        private const val HEADER_CONTENT_TYPE_V3 = "application/vnd.safeway.v3+json"
    }

    override fun getUrl(): String =
        Settings.getServerEnv().aemZoneEnv.generateFullAKSURL(HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE) +
                aemZoneEndPoint

    /**
     * The list starts empty instead of from super.getHeaders(), so only these two headers and the
     * AKS headers are sent.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headerMap = mutableListOf<Pair<String, String>>()
        headerMap.add("Accept" to "*/*")
        headerMap.add("Content-Type" to "application/json")
        headerMap.addAll(Settings.getServerEnv().aemZoneEnv.getAKSHeaders())
        return headerMap
    }

    /**
     * For example, storeId "1234" is sent as the pair storeId=1234.
     */
    override fun getQueryParameters(): List<Pair<String,String>> = listOf(STORE_ID to storeId)

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString.orEmpty()
    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""
    override fun getErrorLabelName(): String = TAG
    /**
     * Null output forwards the result's error string and status through returnError; any non-null
     * output, even empty, counts as success.
     */
    override fun returnResult(res: BaseNetworkResult<AEMParityResponse>) {
        res.outputContent?.let { outputContent ->
            delegate.onSuccess(outputContent)
        } ?: returnError(BaseNetworkError(res.error.errorString, res.error.httpStatus))
    }
    override fun getResponseType(): Class<AEMParityResponse> = AEMParityResponse::class.java

}
