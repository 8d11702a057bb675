/*
 * Fills in NWHandler's hooks for one experimentation call: a POST of the request as JSON to the
 * banner's host, with the endpoint picked by isPrefetch. The answer is parsed by Gson into the
 * response model. NWHandler reads the URL, headers and body when it builds the request, then hands
 * the outcome to returnResult or returnError, which pass it on to onSuccess or onError.
 */
package com.dornerel.andexperimentation.network

import android.content.Context
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandRequestModel
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandResponseModel
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.google.gson.GsonBuilder

/**
 * Posts one prefetch or on-demand request of the experimentation service and hands the answer, or
 * the error, to the given callbacks. The body is the request model as JSON.
 */
class UABXERCoreServiceHandler(
    private val request: UABXERPrefetchOnDemandRequestModel,
    private val environment: UABBuildEnvironment,
    private val banner: String,
    private val context: Context,
    private val isPrefetch: Boolean,
    private val onSuccess: (UABXERPrefetchOnDemandResponseModel?) -> Unit,
    private val onError: (BaseNetworkError) -> Unit,
) : NWHandler<UABXERPrefetchOnDemandResponseModel>() {

    companion object {
        private const val CONTENT_TYPE = "Content-Type"
        private const val VAL_CONTENT_TYPE = "application/json"
        /**
         * Carries environment.subscriptionKey, so the key changes with the environment.
         */
        private const val KEY_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"
        private const val HEADER_BANNER_KEY = "banner"
        private const val PLATFORM = "platform"
        private const val VAL_PLATFORM = "Android"
        private const val APPVERSION = "appversion"

        private const val prefetchEndPoint = "/xer/prefetch"
        private const val onDemandEndPoint = "/xer/ondemand"
    }

    /**
     * NWHandler reports success only after parsing a non-null model, so on this path onSuccess
     * receives the model rather than null.
     */
    override fun returnResult(res: BaseNetworkResult<UABXERPrefetchOnDemandResponseModel>) {
        onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // getAPIErrorMessage gives back errorString itself, or empty text, so callbacks see the
        // failed answer's body or NWHandler's error label.
        error.errorString = getAPIErrorMessage(error)
        onError(error)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getUrl(): String {
        return String.format(environment.baseUrl, banner) + if (isPrefetch) prefetchEndPoint else onDemandEndPoint
    }

    override fun getRequestData(): String {
        // With HTML escaping off, characters such as < > & = stay literal in the body. Gson leaves
        // null fields out by default, so a prefetch request carries no featureId.
        return GsonBuilder().disableHtmlEscaping().create().toJson(request)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return listOf(
            Pair(CONTENT_TYPE, VAL_CONTENT_TYPE),
            Pair(KEY_OCP_APIM_SUBSCRIPTION, environment.subscriptionKey),
            Pair(HEADER_BANNER_KEY, banner),
            Pair(PLATFORM, VAL_PLATFORM),
            Pair(APPVERSION, appVersion())
        )
    }

    private fun appVersion(): String {
        return try {
            // A missing version name or a failed lookup yields empty text, so the appversion
            // header is still sent.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<UABXERPrefetchOnDemandResponseModel> {
        return UABXERPrefetchOnDemandResponseModel::class.java
    }

    override fun getErrorLabelName(): String {
        return UABXERCoreServiceHandler::class.java.simpleName
    }
}
