/*
 * Builds a GET to the gallery reward URL with storeId as the query and the env headers, then
 * routes the outcome to whichever delegate was given. On the suspended path, a null body becomes a
 * parsing failure with code 1002, and errors keep their HTTP status. With no suspended delegate,
 * both result and error go to the base class. The plain path reports through delegate's onSuccess
 * and onError, and does nothing when delegate is null.
 */
package com.gg.uma.feature.reward.handler

import android.content.Context
import com.gg.uma.api.model.reward.GalleryOfferRewardResponse
import com.gg.uma.common.UMAHandlerBaseNetwork
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

/**
 * Loads the gallery offer rewards of one store with a GET carrying storeId. The repository's flow
 * passes a suspended delegate; the network factory passes a plain delegate, which the base class
 * serves.
 */
class HandlerGalleryOfferReward(
    private val storeId: String,
    private val suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<@JvmSuppressWildcards GalleryOfferRewardResponse>? = null,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<GalleryOfferRewardResponse>? = null,
    context: Context,
) : UMAHandlerBaseNetwork<GalleryOfferRewardResponse>(true, suspendedDelegate, context, delegate) {

    override fun getResponseType(): Class<GalleryOfferRewardResponse> = GalleryOfferRewardResponse::class.java

    override fun getHeaders(): List<Pair<String, String>> {
        // The env headers go out with this API's version in place of the common one.
        val headers = GalleryOfferRewardEnv.getHeaders()
            .filterNot { it.first.equals(KEY_X_SWY_VERSION, ignoreCase = true) }
            .toMutableList()
        // The filter ignores case, so a header named X-SWY_VERSION is dropped too and exactly one
        // version header goes out, carrying X_SWY_VERSION_VALUE_3.
        headers.add(Pair(KEY_X_SWY_VERSION, X_SWY_VERSION_VALUE_3))
        LogAdapter.debug(TAG, "getHeaders:$headers")
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParameters: MutableList<Pair<String, String>> = ArrayList()
        queryParameters.add(QUERY_PARAM_STORE_ID to storeId)
        LogAdapter.debug(TAG, "getQueryParameters:$queryParameters")
        return queryParameters
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getUrl(): String = GalleryOfferRewardEnv.getUrl()

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<GalleryOfferRewardResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
        // Without a suspended delegate, the result goes to the base class.
        val delegate = suspendedDelegate ?: return super.returnSuspendedResult(res)
        val output: GalleryOfferRewardResponse? = res.outputContent
        // A response with no parsed body counts as a failure: it is logged with the whole result
        // as JSON and reported as parsingError, code 1002.
        if (output == null) {
            val nwError = NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            LogAdapter.error(TAG, nwError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            delegate.onFailure(nwError)
        } else {
            delegate.onSuccess(output)
        }
    }

    override fun returnResult(res: BaseNetworkResult<GalleryOfferRewardResponse>) {
        LogAdapter.debug(TAG, "returnResult:$res")
        val output: GalleryOfferRewardResponse? = res.outputContent
        if (output == null) {
            // This sends the same parsing error as the suspended path, through onError and without
            // the error log.
            delegate?.onError(NetworkError("parsingError", "", 1002, handlerErrorLabelName))
        } else {
            delegate?.onSuccess(output)
        }
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")
        val delegate = suspendedDelegate ?: return super.returnSuspendedError(error)
        // The network error's text and HTTP status carry over, so a 500 reaches the delegate with
        // httpStatus 500.
        delegate.onFailure(NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName))
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        // A null error gives an empty string; the code and the message are both taken from
        // errorString.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
        // A fixed label is returned, whatever the error.
        return "getErrorLabelName"
    }

    companion object {
        private const val TAG = "HandlerGalleryOfferReward"
        private const val QUERY_PARAM_STORE_ID = "storeId"
        private const val KEY_X_SWY_VERSION = "x-swy_version"
    }
}
