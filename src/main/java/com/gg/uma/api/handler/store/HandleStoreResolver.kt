/*
 * Builds a GET request to the xApi store resolver for one zip code and runs it inside a coroutine.
 * The URL, query pairs and headers come from the Settings environment plus the constructor values.
 * startNwCallSync passes the outcome to resultDelegate, so that delegate must be set before the
 * call or the result is dropped.
 */
package com.gg.uma.api.handler.store

import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * pageFrom becomes the page-name header and userId becomes the user-id header; zipCode is the only
 * required value.
 */
class HandleStoreResolver constructor(
    private val zipCode: String,
    private val pageFrom: String? = null,
    private val userId: String? = null
) : NWHandler<StoreResolverResponse>() {

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    /**
     * Sends zipcode with a fixed size of 10 and a fixed radius of 50.
     */
    override fun getQueryParameters(): List<Pair<String, String>>? {
        return listOf(
            ZIP_CODE_QUERY_PARAM to zipCode,
            SIZE to DEFAULT_SIZE,
            RADIUS_QUERY_PARAM to DEFAULT_RADIUS
        )
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Adds to the environment's header list itself rather than to a copy
        val headers =
            Settings.getServerEnv().xApiEnv.headers as MutableList<Pair<String, String>>
        // pageFrom is added whenever it is non-null, even when it is blank, while userId below is
        // skipped when it is null or blank.
        pageFrom?.let {
            headers.add(PAGE_NAME to pageFrom)
        }
        if (!userId.isNullOrBlank()) {
            headers.add(USER_ID to userId)
        }

        return headers
    }

    override fun getErrorLabelName(): String = HandleStoreResolver::class.java.simpleName
    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // This compares pageName, not the pageFrom argument. Only the exact text
        // fullfilementSelection gets the custom logging config, whose error description falls back
        // to an empty string when there is no app context.
        return if (pageName == "fullfilementSelection") {
            ApiLoggerConfig(
                pageName,
                medium = "INLINE",
                apiName = "storeResolverV2All",
                customerErrorDescription = Settings.GetSingltone().appContext?.getString(R.string.zip_code_error)
                    ?: "", teamName = "Account"
            )
        } else {
            super.getApiLoggerConfig()
        }
    }

    /**
     * Both error overrides return an empty string, so no code or message is read from the error.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }

    override fun getResponseType(): Class<StoreResolverResponse> {
        return StoreResolverResponse::class.java
    }

    /** Gets the result of [startNwCallSync]; the factory sets it from its callback. */
    var resultDelegate: NWHandlerBaseNetworkModule.GenericResultDelegate<StoreResolverResponse?>? = null

    /**
     * Runs the call in the calling coroutine and hands the result to [resultDelegate] before it
     * returns: onSuccess when stores came back without an error, onError otherwise (also with a
     * null result).
     */
    suspend fun startNwCallSync() {
        // The cast narrows the result to this handler's response type; a null result falls through
        // to onError.
        @Suppress("UNCHECKED_CAST")
        val result = getSuspendedNwConnectionResults(false) as BaseNetworkResult<StoreResolverResponse?>?
        if (result?.outputContent != null && result.err == null) {
            resultDelegate?.onSuccess(result)
        } else {
            resultDelegate?.onError(result)
        }
    }
}

private const val TAG = "HandleStoreResolverForHub"
private const val END_POINT = "/xapi/storeresolver/v2/all"
private const val PAGE_NAME = "page-name"
private const val USER_ID = "user-id"
private const val ZIP_CODE_QUERY_PARAM = "zipcode"
private const val SIZE = "size"
private const val RADIUS_QUERY_PARAM = "radius"
private const val DEFAULT_SIZE = "10"

private const val DEFAULT_RADIUS = "50"
