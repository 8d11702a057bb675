/*
 * Forms the base for GraphQL network handlers: subclasses supply the Apollo query and a logging
 * tag, and this class builds the JSON body, adjusts headers and routes results. Results reach
 * either the plain delegate through returnResult or suspendedDelegate through
 * returnSuspendedResult. In both, non-null output goes to onSuccess and null output becomes a
 * JSON-parse NetworkError. Transport errors from returnError are logged and passed to the plain
 * delegate only.
 */
package com.dornerel.mcommerce.android.nwhandler.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.variablesJson
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.io.IOException

abstract class HandleGraphQlBase<T> constructor(
    val delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null,
    val gson: Gson = Gson()
) : NWHandlerBaseNetworkModule<T>(delegate as ExternalNWDelegate?) {

    /**
     * Marks every subclass instance as a GraphQL request as soon as it is constructed.
     */
    init {
        setGqlRequest(true)
    }

    companion object {
        private const val TAG = "HandleGraphQlBase"
        const val NIGQL_SERVICE = "nigqlservice"
        const val AUTH_TOKEN_KEY = "Authorization"
    }

    /**
     * Receiver for the suspending path; while it is null, the suspended success, error and failure
     * paths do nothing.
     */
    protected var suspendedDelegate: SuspendedDelegate<T>? = null

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        // The return inside let leaves the whole method, so the error branch below runs only when
        // the output is null or no suspended delegate is set.
        if(res.outputContent != null) {
            suspendedDelegate?.let {
                it.onSuccess(res.outputContent!!)
                return
            }
        }

        suspendedDelegate?.let {
            NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                getHandlerErrorLabelName()
            ).apply {
                // Inside apply, logErrorResponse is called on the new NetworkError, and the whole
                // result is logged as JSON before onError.
                LogAdapter.error(TAG, logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
                it.onError(this)
            }
        }
    }

    override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }

    /**
     * Same flow as returnSuspendedResult, aimed at the non-suspending delegate.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        if(res.outputContent != null) {
            delegate?.apply {
                onSuccess(res.outputContent!!)
                return
            }
        }
        delegate?.apply {
            NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                getHandlerErrorLabelName()
            ).also {
                LogAdapter.error(TAG, it.logErrorResponse(Utils.toJson(res), "returnResult"), true)
                onError(it)
            }
        }
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the parent's headers and adds three fixed ones. The pair whose key equals
        // "Authorization" (case-sensitive) is then dropped, so that value is only reachable
        // through getAuthToken.
        return super.getHeaders().toMutableList().apply {
            add(HDR.APIM_TRACE.toString() to True)
            add(HDR.APIM_KEY.toString() to Settings.getHealthSubKey())
            add(HDR.X_SWY_CLIENT_ID.toString() to MobileAndroidShop)
            removeIf {
                it.first == AUTH_TOKEN_KEY
            }
        }
    }

    /**
     * Reads from getAuthHeaders rather than getHeaders, which strips this key; returns an empty
     * string when no such header exists.
     */
    protected fun getAuthToken(): String {
        return getAuthHeaders().firstOrNull {
            it.first == AUTH_TOKEN_KEY
        }?.second.orEmpty()
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    @Throws(IOException::class)
    override fun getRequestData(): String {
        // Produces JSON with operationName, query and variables; the variables are encoded with
        // CustomScalarAdapters.Empty, so no custom scalar adapters are registered.
        val query = getGqlQueryData()

        val gqlData = GraphQlRequestData(
            query.name(),
            query.document(),
            query.variablesJson(CustomScalarAdapters.Empty)
        )

        return gson.toJson(gqlData)
    }

    /**
     * Subclasses override this to name their service; the base version is empty.
     */
    open fun getGqlService(): String {
        return ""
    }

    /**
     * Both error getters return empty strings at this level.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    abstract override fun getGqlQueryData(): Query<*>

    protected abstract fun getLoggingTag(): String

    /**
     * Only delegate hears about the error; suspendedDelegate is not notified. For example, HTTP
     * status 404 becomes error code "404", status 404 and the logging tag as label.
     */
    override fun returnError(error: BaseNetworkError) {
        getLogger()?.log(
            getLoggingTag(),
            "Error Code: ${error.httpStatus}, Error Message: ${error.errorString}, Handler: ${getLoggingTag()}"
        )

        delegate?.onError(
            NetworkError(
                "${error.httpStatus}",
                error.errorString,
                error.httpStatus,
                getLoggingTag(),
                error.errorObject
            )
        )
    }

}

/**
 * Fixed values for the client-id and trace headers added in getHeaders.
 */
private const val MobileAndroidShop = "mobile-android-shop"
private const val True = "true"
