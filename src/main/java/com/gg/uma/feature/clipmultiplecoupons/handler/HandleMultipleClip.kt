/*
 * Sends a POST request that clips several offers at once and reports the outcome to the caller's
 * delegate. The base network module drives the call and asks this class for the URL, method,
 * headers, JSON body built from the MultiClipRequest, and the response class used for parsing. A
 * parsed body goes to delegate.onSuccess. A missing body or a network error becomes a NetworkError
 * passed to delegate.onError. The suspended result and error hooks only write to the log.
 */
package com.gg.uma.feature.clipmultiplecoupons.handler

import com.gg.uma.api.util.NimbusEnv
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.gg.uma.feature.clipmultiplecoupons.response.MultiClipResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

/**
 * The delegate is cast to ExternalNWDelegate for the superclass, so passing a delegate that is not
 * one throws a ClassCastException at construction.
 */
class HandleMultipleClip(private val delegate: NWHandlerBaseNetworkModule.Delegate<MultiClipResponse>,
                         private val requestData: MultiClipRequest) : NWHandlerBaseNetworkModule<MultiClipResponse>(delegate as ExternalNWDelegate) {

    override fun getUrl(): String
        = NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD) + MULTI_CLIP_ITEMS_URL

    override fun getHttpMethod(): NetworkModuleHttpMethods?
        {
            return NetworkModuleHttpMethods.POST
        }

    override fun getHeaders(): List<Pair<String, String>>
        = NimbusEnv.headersForMultiCLip


    override fun getErrorLabelName(): String {
        return "HandleMultipleClip";
    }

    override fun getResponseType(): Class<MultiClipResponse> {
        return MultiClipResponse::class.java;
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<MultiClipResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "returnSuspendedError:$error")
    }

    override fun returnError(error: BaseNetworkError) {
        // Wraps the failure with an empty second argument and this handler's label, then forwards
        // it to the delegate before logging.
        val e = NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName)
        delegate.onError(e)
        LogAdapter.debug(TAG, "returnError:$error")
    }

    override fun getRequestData(): String {
        // Gson writes uid, hhid and items as JSON, and under its default settings it leaves out
        // any field that is still null.
        return Gson().toJson(requestData)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        // Code and message both come from errorString, falling back to an empty string when the
        // error or its string is null.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    override fun returnResult(res: BaseNetworkResult<MultiClipResponse>) {
        super.returnResult(res)
        // super runs first. A non-null parsed body goes to onSuccess. Otherwise a parsing
        // NetworkError with status 1002 is logged with the serialized result and sent to onError,
        // so the delegate hears exactly one outcome here.
        res.outputContent?.let { delegate.onSuccess(it) } ?: run {
            NetworkError("parsingError", "", 1002, this.handlerErrorLabelName).run {
                LogAdapter.error(
                    TAG,
                    this.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"),
                    true
                )
                delegate.onError(this)
            }
        }
        LogAdapter.debug(TAG, "returnResult - $res")
    }

    companion object {
        private const val MULTI_CLIP_ITEMS_URL = "/services/email/clip"
        private const val TAG: String = "HandleMultipleClip"
        const val ERR_CODE_OFFER_ALREADY_CLIPPED = "RSS05046E"
    }

}
