/*
 * Uploads multipart data to the list OCR service's upload endpoint and hands the parsed
 * MyListOCRUploadResponse to the delegate. The constructor takes a string body, returned from
 * getRequestData, and a list of MultipartBody.Part, returned unchanged from getMultiParts. The
 * HTTP method is MULTIPARTPOST. Headers add JSON accept, the listOCREnv subscription key and, when
 * a session token exists, an Authorization header.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.ocr.MyListOCRUploadResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings
import okhttp3.MultipartBody

class HandleMyListOCRUpload(
    private val data: String,
    private val requestData: List<MultipartBody.Part>,
    private val delegate: Delegate<MyListOCRUploadResponse>
) : NWHandlerBaseNetworkModule<MyListOCRUploadResponse>(delegate) {
    companion object {
        private const val TAG = "HandleMyListOCRUpload"
        private const val END_POINT_URL = "/v1/mylist/upload"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
    }

    override fun getUrl(): String =
        Settings.getServerEnv().listOCREnv.baseUrl + END_POINT_URL

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.MULTIPARTPOST

    /**
     * Unlike the status request, no JSON content-type header is added here, only accept, the
     * subscription key and the optional token.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = commonHeaders(false).toMutableList()
        headers.add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headers.add(
            Pair(
                OCP_APIM_SUBSCIPTION_KEY,
                Settings.getServerEnv().listOCREnv.subscriptionKey
            )
        )
        // With no token in UserSession the Authorization header is left out rather than sent
        // empty.
        UserSession.token?.let { token ->
            headers.add(Pair("Authorization", token.headerValue))
        }
        return headers
    }

    override fun getRequestData(): String = data

    override fun getResponseType(): Class<MyListOCRUploadResponse> = MyListOCRUploadResponse::class.java

    override fun getErrorLabelName(): String = TAG

    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String =
        error?.errorString.orEmpty()

    /**
     * Returns the constructor's list as is, so the parts' names, media types and order are fixed
     * by the caller before this handler is created.
     */
    override fun getMultiParts(): List<MultipartBody.Part> {
        return requestData
    }

    /**
     * A null outputContent ends here with no delegate callback.
     */
    override fun returnResult(res: BaseNetworkResult<MyListOCRUploadResponse>) {
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            getPageName(),
            "SILENT",
            "listScanOcrUpload",
            teamName = "List"
        )
    }


}
