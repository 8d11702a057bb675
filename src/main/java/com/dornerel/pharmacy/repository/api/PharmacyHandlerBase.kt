/*
 * Base network handler for pharmacy endpoints. It builds each request URL from the config's base
 * URL, an optional base endpoint and the subclass's endpoint. Headers and query parameters come
 * from the same config, with the parent's defaults used when the config gives none. Successful
 * output goes to the delegate's onSuccess. Errors are reported when they carry a cause and only
 * logged otherwise. The blocking and suspend callback paths do the same work, and the tag used in
 * every log line is the concrete subclass's simple name.
 */
package com.dornerel.pharmacy.repository.api

import android.content.pm.PackageManager
import android.os.Parcelable
import com.obdaria.core.analytics.audit.logVerbose
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate

abstract class PharmacyHandlerBase<T> constructor(
    private val networkConfig: NetworkConfig<Parcelable>,
    private val delegate: BaseDelegate<T>
) :
    NWHandler<T>() {

    /**
     * Each constant's descr becomes the prefix of a verbose log line written under the caller's
     * tag; num is kept alongside it but not read by these methods.
     */
    protected enum class LogEvent(private val num: Int, private val descr: String) {
        URL(0, "URL"),
        NO_DELEGATE(1, "No delegate found"),
        SEND_RESULT(2, "Sending result to delegate"),
        PROCESS_RESPONSE(3, "Process Response"),
        HANGUP(5, "IllegalState - fragment not listening"),
        ERROR(6, "NetworkError"),
        POST_PARAMS(7, "Post Params");

        internal fun logEvent(tag: String) {
            logVerbose(tag, descr, true)
        }

        internal fun logEvent(tag: String, msg: String) {
            logVerbose(tag, "$descr: $msg", true)
        }

        /**
         * A null error goes through the two-argument overload, giving "NetworkError: (Network
         * error was missing)". Otherwise the description and the error's string form are joined by
         * a space, with no colon.
         */
        internal fun logEvent(tag: String, networkErr: BaseNetworkError?) {
            if (networkErr == null) {
                logEvent(tag, "(Network error was missing)")
                return
            }
            logVerbose(tag, "$descr $networkErr", true)
        }

    }

    /**
     * javaClass resolves to the runtime class, so a subclass named FooHandle logs under
     * "FooHandle" rather than under this base class.
     */
    protected val tag: String = javaClass.simpleName

    /**
     * Only outputContent reaches the delegate; the rest of the result wrapper is dropped here.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * A cause and an error text are never both recorded. When cause is set, errorString is
     * ignored, and UNKNOWN_ERROR is logged only when both are null.
     */
    override fun returnError(error: BaseNetworkError) {
        // Errors with a cause are reported; otherwise only the error text is logged
        if (error.cause != null) {
            reportError(error.cause!!)
        } else {
            LogEvent.ERROR.logEvent(tag, error.errorString ?: BaseNetworkError.UNKNOWN_ERROR)
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * Mirrors returnError step for step, so a change to one should be made to the other.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // Errors with a cause are reported; otherwise only the error text is logged
        if (error.cause != null) {
            reportError(error.cause!!)
        } else {
            LogEvent.ERROR.logEvent(tag, error.errorString ?: BaseNetworkError.UNKNOWN_ERROR)
        }
    }

    /**
     * Both API error accessors return an empty string whatever the input, so no server-specific
     * code or message is pulled from the error.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }

    /**
     * Every occurrence of "Handle" is removed from the runtime class name, so PharmacyHandle gives
     * "Pharmacy".
     */
    override fun getErrorLabelName(): String {
        return this.javaClass.simpleName.replace("Handle", "")
    }

    /**
     * Fallback happens only when serviceHeaders is null. An empty but non-null list from the
     * config is sent as-is and replaces the parent's defaults.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun getHeaders(): List<Pair<String, String>?> {
        val configHeaders: List<Pair<String, String>?>? = networkConfig.serviceHeaders
        return configHeaders ?: super.getHeaders()
    }

    /**
     * Same rule as getHeaders: only a null queryParams falls back to the parent, and an empty list
     * means no parameters.
     */
    override fun getQueryParameters(): List<Pair<String, String>?> {
        val configQueryParams: List<Pair<String, String>?>? = networkConfig.queryParams
        return configQueryParams ?: super.getQueryParameters()
    }

    /**
     * The three parts are joined with no separator. With baseUrl "B/", a base endpoint of "v1/"
     * and an endpoint of "stores", the URL is "B/v1/stores", so the slashes must come from the
     * parts themselves.
     */
    override fun getUrl(): String {
        return "${networkConfig.baseUrl}${getBaseEndpoint()}${getEndPoint()}"
    }

    /**
     * The default adds nothing, so the URL is the base URL followed directly by getEndPoint().
     */
    open fun getBaseEndpoint(): String
        = ""

    abstract fun getEndPoint(): String

    /**
     * The full URL is logged before the parent starts the connection, regardless of withLogging;
     * the non-suspend start path gets no such line here.
     */
    override suspend fun startSuspendedNwConnection(withLogging: Boolean) {
        logVerbose(tag, "URL: ${getUrl()}", true)
        super.startSuspendedNwConnection(withLogging)
    }

}
