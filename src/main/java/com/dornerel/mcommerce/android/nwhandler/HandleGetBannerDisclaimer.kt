/*
 * Fetches the banner disclaimer JSON from the AEM host and passes the result to an optional
 * delegate. It builds on the base network module: it turns off acknowledgement expectation at
 * construction and supplies the response type and full URL. A parsed result goes to onSuccess.
 * When parsing yields no content, onError receives a JSON-parse NetworkError, which is also
 * logged. API error messages are fixed to the generic service-problem text.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.BannerDisclaimer
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * Module representing a Get Banner Disclaimer. Returns the BannerDisclaimer
 */
class HandleGetBannerDisclaimer(
    val delegate: NWHandlerBaseNetworkModule.Delegate<BannerDisclaimer>? = null
) : NWHandlerBaseNetworkModule<BannerDisclaimer>(delegate) {
    /**
     * Set in init so each instance has acknowledgement expectation off from construction.
     */
    init {
        isExpectingAck = false
    }

    override fun getResponseType(): Class<BannerDisclaimer> {
        return BannerDisclaimer::class.java
    }

    override fun getUrl(): String {
        return Settings.getBannerAEMHost() + "/content/dam/data/mobile/edfeeds/appdisclaimer.json"
    }

    override fun returnResult(res: BaseNetworkResult<BannerDisclaimer>) {
        val outputContent = res.outputContent

        // Null output content is treated as a parse failure and reported with the ERROR_JSON_PARSE
        // code and message plus the HTTP status code.
        if (outputContent != null) {
            delegate?.onSuccess(outputContent)
        } else {

            delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                ).also {
                    // Runs inside also, so the whole result is serialized and logged before the
                    // delegate receives the error.
                    LogAdapter.error(
                        TAG,
                        it.logErrorResponse(
                            Utils.toJson(res),
                            "returnResult"
                        ), true
                    )
                }
            )
        }
    }

    /**
     * The incoming error, including null, is ignored; the service-problem message is always
     * returned.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
    }

    companion object {
        private val TAG: String = HandleGetBannerDisclaimer::class.java.simpleName
    }
}
