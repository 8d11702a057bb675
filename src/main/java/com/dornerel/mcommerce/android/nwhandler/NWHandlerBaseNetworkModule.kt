/*
 * Base handler for the app's network requests: it builds headers and query parameters from app
 * settings, preferences and the signed-in token, and turns failed responses into NetworkError
 * callbacks. preexecute fetches the access token before a request, and getHeaders later reads that
 * stored token, so the auth headers exist only if preexecute ran first. Every start method first
 * runs the no-network check and reports a local error instead of connecting when it fails.
 * Failures pass through returnError or returnSuspendedError, which pick a code and message and
 * hand them to processError (delegate) or processSuspendedError (showError), both gated by
 * onErrorReceivedInternally.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.text.TextUtils
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.model.ErrorObject
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.listener.MessageUpdateEvent
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.EcommTokenRepository
import com.dornerel.mcommerce.android.util.DomainApi
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.ServerEnv
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.enableDomainProtection
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Calendar
import kotlin.coroutines.coroutineContext

/**
 * `NWHandlerBaseNetworkModule` is an abstract base class for handling network operations using
 * a network module that extends `NWHandler`. It provides reusable functionality to
 * handle authentication, headers, logging, error processing, and delegates callbacks
 * for network requests. The class also includes utility methods for preparing and managing
 * network requests, query parameters, and error handling.
 */

/** A header or query parameter: name and value. */
typealias HDRS = Pair<String, String>

/**
 * Type parameter T is the response type passed to NWHandler; nwDelegate receives error callbacks
 * from processError and may be null, in which case errors are only logged.
 */
abstract class NWHandlerBaseNetworkModule<T>(var nwDelegate: ExternalNWDelegate? = null) :
    NWHandler<T>() {
    private val TAG = this.javaClass.simpleName
    private var useAuthentication = true
    private var expectsAckResponse = true
    protected var useZipForGuest = true
    // The JVM getter is renamed because the default name would clash with the explicit
    // getHandlerErrorLabelName below. The value is the class simple name with every "Handle"
    // removed, e.g. HandleCart becomes Cart.
    @get:JvmName("handlerErrorLabelNameValue")
    var handlerErrorLabelName = this.javaClass.simpleName.replace("Handle", "")

    fun getHandlerErrorLabelName(): String = handlerErrorLabelName

    /*
    **  Handlers set these flags as properties (authenticationEnabled = false, isExpectingAck = false)
    **  or through the setters below.
    */
    protected var isAuthenticationEnabled: Boolean
        get() = useAuthentication
        // Both property pairs read and write the same two backing flags; the setters get JVM names
        // because the default setter names would clash with setAuthenticationEnabled and
        // setExpectingAck declared below.
        @JvmName("updateAuthenticationEnabled") set(value) { useAuthentication = value }
    protected var authenticationEnabled: Boolean
        get() = useAuthentication
        @JvmName("updateAuthenticationEnabledFlag") set(value) { useAuthentication = value }
    protected var isExpectingAck: Boolean
        get() = expectsAckResponse
        @JvmName("updateExpectingAck") set(value) { expectsAckResponse = value }
    protected var expectingAck: Boolean
        get() = expectsAckResponse
        @JvmName("updateExpectingAckFlag") set(value) { expectsAckResponse = value }
    private val isUsingZipForGuest: Boolean get() = useZipForGuest

    protected fun setAuthenticationEnabled(authEnabled: Boolean) {
        useAuthentication = authEnabled
    }

    protected fun setExpectingAck(expectingAckInResponse: Boolean) {
        expectsAckResponse = expectingAckInResponse
    }

    interface Delegate<R> : ResponseDelegate<R>

    interface SuspendedDelegate<R> : ExternalNWDelegate {
        suspend fun onSuccess(response: R?)
        suspend fun onFailure(error: NetworkError)
        /**
         * Default onError for suspending delegates that only implement onSuccess and onFailure.
         */
        override fun onError(error: NetworkError) {
            TODO("Not yet implemented")
        }
    }

    /**
     * A delegate that gets the whole network result on both paths: the content on success, and a
     * result whose err holds the error text and HTTP status on failure.
     */
    abstract class GenericResultDelegate<R> : Delegate<R> {
        abstract fun onSuccess(baseNetworkResult: BaseNetworkResult<R>?)

        abstract fun onError(baseNetworkResult: BaseNetworkResult<R>?)

        /**
         * Wraps the plain response in a BaseNetworkResult so subclasses see one result type on
         * success.
         */
        override fun onSuccess(response: R) {
            onSuccess(BaseNetworkResult(response))
        }

        override fun onError(error: NetworkError) {
            // The result has null content on failure; callers must read err and httpStatusCode
            // instead.
            onError(BaseNetworkResult<R>(null).apply {
                err = BaseNetworkError(error.errorString, error.httpStatus)
                httpStatusCode = error.httpStatus
            })
        }
    }

    enum class Version {
        V1, V2, V3, V4;

        /**
         * Gives the lowercase name, e.g. V2 prints as "v2".
         */
        override fun toString(): String {
            return super.toString().lowercase()
        }
    }

    /**
     * preexecute is a suspendable method used to handle tasks before the main execution
     * of network operations. It extends the base implementation and includes retrieving
     * an authentication access token asynchronously.
     * Should on be used for authentication
     */
    override suspend fun preexecute() {
        // Runs the base pre-step first, then stores the token that getAuthHeaders and
        // getSwyAuthHeaders read when headers are built.
        super.preexecute()
        token = getAuthToken()
    }


    open val isMicroservice: Boolean get() = false


    // Null until preexecute runs, and also null for guests, offline devices or a failed token
    // fetch; in those cases no token headers are sent.
    private var token: OktaAccessToken? = null


    // Returns null without any token call when the user session is not logged in or no network is
    // available. Otherwise it asks a new EcommTokenRepository for the token for the current banner
    // host; forceRenew asks for a renewed token rather than the current one.
    private suspend fun getAuthToken(forceRenew: Boolean = false): OktaAccessToken? {
        if (!UserSession.instance.isLoggedIn(Settings.GetSingltone().appContext)) {
            return null
        }
        if (!NetworkUtils.isNetworkAvailable(Settings.GetSingltone().appContext)) {
            return null
        }

        val tokenService: TokenRepository = EcommTokenRepository(Settings.GetSingltone().appContext)
        val result = tokenService.getAccessToken(
            forceRenew,
            bannerHost = Settings.getBannerHost()
        )

        // On a token error it retries with forceRenew = true while the shared retry counter is
        // below 3, so at most three extra renewals follow the first attempt before giving up.
        result.error?.let { error ->
            if (numRetries < 3) {
                numRetries++
                return@getAuthToken getAuthToken(true)
            }

            LogAdapter.error(
                TAG,
                "OktaAccessToken ${error.httpStatus} ${error.errorString} - getAuthToken",
                true
            )

            // A sticky event, so a subscriber that registers later still receives the token error
            // message.
            EventBus.getDefault().postSticky(
                MessageUpdateEvent(
                    "",
                    error.errorString ?: "",
                    true
                )
            )
            // Cancels the calling coroutine so the request that needed this token does not go on;
            // the null return is only reached if the caller does not check for cancellation.
            coroutineContext.cancel()
            return@getAuthToken null
        }

        return result.outputContent
    }

    open fun isXApi(): Boolean = false

    open fun isErumEnableApi(): Boolean = false
    open val isTimestampAdded: Boolean get() = true
    open val isJ4UTokenHeaderAdded: Boolean get() = true
    open val isApiKeyAdded: Boolean get() = true


    // Subclasses return false to leave the storeId header out of commonHeaders.
    open fun addStoreID(): Boolean {
        return true
    }

    // Each entry carries the literal header name sent on the wire; toString returns it, e.g.
    // STORE_ID gives "storeId".
    enum class HDR(private val headerName: String) {
        X_SWY_BANNER("X-SWY_BANNER"),
        X_SWY_CLIENT_ID("x-swy-client-id"),
        BANNER("banner"),
        APPVERSION("appversion"),
        PLATFORM("platform"),
        APIKEY("SWY_API_KEY"),
        APIM_TRACE("Ocp-Apim-Trace"),
        APIM_KEY("Ocp-Apim-Subscription-Key"),
        Accept("Accept"),
        ContentType("Content-Type"),

        STORE_ID("storeId");

        override fun toString(): String {
            return headerName
        }
    }

    // Headers are built in a fixed order: banner, app version and platform (plus storeId and the
    // internal-network flag when they apply), then the stock headers, the optional timestamp,
    // content type, and finally the token headers.
    override fun getHeaders(): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            addAll(commonHeaders(addStoreID()))
            addAll(stockHeaders())
            if (isTimestampAdded)
                // The timestamp is the current time in epoch milliseconds, taken each time headers
                // are built.
                add(Pair("SWY_TIMESTAMP", Calendar.getInstance().timeInMillis.toString()))
            // Form posts send a URL-encoded content type and no Accept header; every other method
            // sends and accepts JSON.
            if (httpMethod == NetworkModuleHttpMethods.FORMPOST) {
                add(Pair(HDR.ContentType.toString(), "application/x-www-form-urlencoded; charset=UTF-8"))
            } else {
                add(Pair(HDR.ContentType.toString(), "application/json"))
                add(Pair(HDR.Accept.toString(), "application/json"))
            }
            addAll(getAuthHeaders())
            addAll(getSwyAuthHeaders())
        }
    }

    /**
     * Returns the access token header for authenticated calls, or an empty list otherwise.
     */
    fun getAuthHeaders(): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            // isAuthCall needs authentication enabled and the login preference set; a null token
            // adds nothing even then.
            if (isAuthCall()) {
                token?.let {
                    add(Pair(it.headerName, it.headerValue))
                }
            }
        }
    }


    fun getSwyAuthHeaders(): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            if (isAuthCall()) {
                token?.let {
                    if (isJ4UTokenHeaderAdded) {
                        // A null raw token value is sent as an empty header value rather than
                        // leaving the header out.
                        add(Pair("X-swyConsumerDirectoryPro", it.rawValue ?: ""))
                    }
                    if (isApiKeyAdded) {
                        add(Pair("X-SWY_API_KEY", "YOUR_VONS_J4U_API_KEY"))
                    }
                }
            }
        }
    }


    companion object {

        @JvmStatic
        val LOGGER: BaseNWHandler.NetworkLogger = object : BaseNWHandler.NetworkLogger {
            override fun log(tag: String, msg: String) {
                LogAdapter.verbose(tag, msg, true)
            }
        }

        /**
         * Code used for the local no-internet error, which is not an HTTP status.
         */
        private const val NETWORK_GENERIC_ERROR_CODE = 1001

        @JvmStatic
        fun commonHeaders(): MutableList<Pair<String, String>> {
            return (generalHeaders().apply {
                add(Pair(HDR.STORE_ID.toString(), getStoreId()))
            })
        }

        @JvmStatic
        fun commonHeaders(addStoreID: Boolean): MutableList<Pair<String, String>> {
            return (generalHeaders().apply {
                if (addStoreID) {
                    add(
                        Pair(
                            HDR.STORE_ID.toString(), getStoreId()
                        )
                    )
                }
            })
        }

        /**
         * The banner value is the string resource named by the banner's alternative name, looked
         * up through the application context.
         */
        private fun generalHeaders(): MutableList<Pair<String, String>> {
            return mutableListOf<Pair<String, String>>().apply {
                add(
                    Pair(
                        HDR.BANNER.toString(),
                        Settings.GetSingltone().appContext.getString(
                            Banners.findByBannerName(
                                Settings.GetSingltone().appContext,
                                "obdaria"
                            ).alternativeBannerName
                        )
                    )
                )
                add(Pair(HDR.APPVERSION.toString(), "2025.11.0"))
                add(Pair(HDR.PLATFORM.toString(), "android"))

                // Outside the production server environment every request is also marked with
                // swy_network=internal.
                if (Settings.getServerEnv() != ServerEnv.PROD) {
                    add(Pair("swy_network", "internal"))
                }
            }
        }

        /**
         * While an order is being modified, the store of that order is used instead of the user's
         * selected store, so requests match the order being edited.
         */
        internal fun getStoreId(): String {
            val orderPrefs = OrderPreferences(Settings.GetSingltone().appContext)
            val isModify = orderPrefs.isInModifyOrderMode
            return if (!isModify) {// not modifying an order, use the selected store
                UserPreferences(Settings.GetSingltone().appContext).storeId
            } else {
                orderPrefs.modifyOrderStoreId
            }
        }

        /**
         * Headers which we need for the stock api
         */
        @JvmStatic
        fun stockHeaders(): MutableList<Pair<String, String>> {
            return mutableListOf<Pair<String, String>>().apply {
                add(
                    Pair(
                        HDR.X_SWY_BANNER.toString(),
                        Settings.GetSingltone().appContext.getString(
                            Banners.findByBannerName(
                                Settings.GetSingltone().appContext,
                                "obdaria"
                            ).alternativeBannerName
                        )
                    )
                )
                add(Pair(HDR.APIKEY.toString(), "YOUR_SAFEWAY_J4U_API_KEY"))
            }
        }

        /**
         * Check if the given error code corresponds to a token-related error.
         *
         * @param errorCode   The error code to check.
         * @param errorSource type of the error. OktaAccess/RefreshToken.
         * @return `true` if the error code corresponds to a token-related error, `false` otherwise.
         */
        @JvmStatic
        internal fun isTokenError(errorCode: String, errorSource: String?): Boolean {
            if ((errorSource != null
                        && (errorCode == "401" || errorCode == "400")
                        && (errorSource == "OktaAccessToken" || errorSource == "OktaRefreshToken"))
            ) {
                return true
            }

            return listOf(
                NetworkErrorMessages.RENEWTOKEN.errorCode,
                NetworkErrorMessages.OSEC00002.errorCode,
                NetworkErrorMessages.OSEC00001.errorCode,
                NetworkErrorMessages.INVALID_TOKEN.errorCode,
                NetworkErrorMessages.PASSWORD_EXPIRED.errorCode,
                NetworkErrorMessages.RSS01060E.errorCode
            ).contains(errorCode)
        }

    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Starts from the base parameters; += builds a new list rather than changing the base
        // list.
        var queryParames: List<Pair<String, String>> = super.getQueryParameters()
        // A zip code is added only for authenticated, non-Erum handlers when the user is not
        // logged in, zip use for guests is on, and a temporary zip is stored; a null zip adds
        // nothing.
        if (isAuthenticationEnabled && !isErumEnableApi()) {
            val loginPrefsHelper = LoginPreferences(Settings.GetSingltone().appContext)
            if (!loginPrefsHelper.isLoggedIn && isUsingZipForGuest) {
                UserPreferences(Settings.GetSingltone().appContext).temporaryZip
                    ?.also { zipcode ->
                        queryParames += ("zipCode" to zipcode)
                    }

            }
        }
        return queryParames
    }

    override fun getDomainKey() = DomainApi.BANNER.name
    // Domain protection is decided for the banner domain key together with this handler's url.
    override fun enableDomainProtection(): Boolean =
        enableDomainProtection(getDomainKey(), url)

    override fun startNwConnection() {
        // When the no-network check returns true the request is never started and the delegate
        // gets the no-internet string with code 1001 through returnError.
        if (!Utils.showNetworkNotAvailableError()) {
            super.startNwConnection(false, false)
        } else {
            val res = Settings.GetSingltone().appContext.getString(R.string.no_internet_connection)
            returnError(BaseNetworkError(res, NETWORK_GENERIC_ERROR_CODE))
        }
    }

    // Adds nothing to the base call and skips the no-network check that the other start methods
    // run.
    override fun startMultipartNwConnection(
        withLogging: Boolean,
        treatPartialSuccessAsError: Boolean
    ): Job {
        return super.startMultipartNwConnection(withLogging, treatPartialSuccessAsError)
    }

    // Same as startNwConnection, but the caller chooses whether a partial success is reported as
    // an error.
    override fun startNwConnectionPartialErrorHandling(treatPartialSuccessAsError: Boolean) {
        if (!Utils.showNetworkNotAvailableError()) {
            super.startNwConnection(
                withLogging = false,
                treatPartialSuccessAsError = treatPartialSuccessAsError
            )
        } else {
            val res = Settings.GetSingltone().appContext.getString(R.string.no_internet_connection)
            returnError(BaseNetworkError(res, NETWORK_GENERIC_ERROR_CODE))
        }

    }

    override suspend fun startSuspendedNwConnection() {
        if (!Utils.showNetworkNotAvailableError()) {
            super.startSuspendedNwConnection(false)
        } else {
            val res = Settings.GetSingltone().appContext.getString(R.string.no_internet_connection)
            // The suspending path reports through returnSuspendedError, so the result reaches
            // showError, not nwDelegate.
            returnSuspendedError(BaseNetworkError(res, NETWORK_GENERIC_ERROR_CODE))
        }
    }

    /**
     * Maps the BaseNetworkError to an error code and message and passes
     * the resulting NetworkError to the delegate's onError callback.
     */
    override fun returnError(error: BaseNetworkError) {
        // The cause is reported to the error audit before the code and message are worked out.
        error.cause?.let { cause ->
            reportError(cause)
        }
        LogEvent.ERROR.logEvent(TAG, error)
        val attrs = getErrorDetails(error)
        // Codes from getErrorDetails take priority; only a null from it falls back to the code and
        // message parsed from the response.
        val apiErrorCode = attrs.first ?: getAPIErrorCode(error)
        val errorString = attrs.second ?: getAPIErrorMessage(error)
        processError(null, apiErrorCode, errorString, error.httpStatus, getErrorLabelName(), error.errorObject)
    }

    internal fun getErrorDetails(error: BaseNetworkError): Pair<String?, String?> {
        // Branches are tested in order, so a 423 status wins even when the error string would
        // match a later case. Any other error gives (null, null), which makes the caller parse the
        // response.
        return when {
            // if http status is 423, this is Imperva error
            error.httpStatus == 423 -> {
                return NetworkErrorMessages.IMPERVA_ERROR.let { imperva ->
                     (imperva.errorCode to imperva.errorMessage)
                }
            }
            // if network error is due to Imperva
            error.errorString == BaseNetworkError.IMPROVA_NETWORK_ERROR -> {
                return NetworkErrorMessages.IMPERVA_NETWORK_ERROR.let { imperva ->
                    (imperva.errorCode to imperva.errorMessage)
                }
            }

            // if the response was not acceptable
            error.errorString == BaseNetworkError.RESPONSE_NOT_ACCEPTABLE -> {
                (BaseNetworkError.RESPONSE_NOT_ACCEPTABLE_CODE.toString() to NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage)
            }

            else -> {
                null to null
            }
        }
    }

    // Runs on the IO dispatcher, so showError overrides are called off the main thread; unlike
    // returnError it does not pass the errorObject on.
    override suspend fun returnSuspendedError(error: BaseNetworkError) = withContext(Dispatchers.IO) {
        error.cause?.let { cause ->
            reportError(cause)
        }
        LogEvent.ERROR.logEvent(TAG, error)
        val attrs = getErrorDetails(error)
        val apiErrorCode = attrs.first ?: getAPIErrorCode(error)
        val errorString = attrs.second ?: getAPIErrorMessage(error)
        processSuspendedError(null, apiErrorCode, errorString, error.httpStatus, getErrorLabelName())
    }

    /**
     * deal while showError to support suspend function.
     */
    open suspend fun showError(networkError: NetworkError) {

    }

    internal suspend fun processSuspendedError(cause: Exception?, apiErrorCode: String?, errorString: String?, httpStatus: Int, labelName: String?) {
        cause?.let {reportError(it)}

        LogEvent.ERROR.logEvent(TAG, errorString ?: "")
        // A false return from onErrorReceivedInternally means the subclass handled the error
        // itself, and showError is skipped.
        if (!onErrorReceivedInternally(NetworkError(apiErrorCode, errorString, httpStatus, labelName)))
            return
        // Exceptions thrown by showError are caught and logged so they never reach the network
        // code that reported the error.
        try {
            showError(NetworkError(apiErrorCode, errorString, httpStatus, labelName))
        } catch (internalEx: IllegalStateException) {
            LogAdapter.error(TAG, "Error callback to delegate failed with IllegalStateException: $internalEx")
        } catch (internalEx: Throwable) {
            LogAdapter.error(TAG, "Error callback to delegate failed with Exception :: $internalEx")
        }
    }

    // Same gate as the suspending path, but the result goes to nwDelegate and carries the
    // errorObject from the response.
    private fun processError(cause: Exception?, apiErrorCode: String?, errorString: String?, httpStatus: Int, labelName: String?, errorObject: ErrorObject?) {
        cause?.let {reportError(it)}
        LogEvent.ERROR.logEvent(TAG, errorString ?: "")
        if (!onErrorReceivedInternally(NetworkError(apiErrorCode, errorString, httpStatus, labelName))) {
            return
        }
        // With no delegate the error is only logged as a missing delegate.
        if (nwDelegate == null) {
            LogEvent.NO_DELEGATE.logEvent(TAG)
            return
        }else{
            // Exceptions from the delegate's onError are caught and logged so a failing callback
            // does not break the network code.
            try {
                nwDelegate?.onError(NetworkError(apiErrorCode, errorString, httpStatus, labelName, errorObject))
            } catch (internalEx: IllegalStateException) {
                LogAdapter.error(
                    TAG,
                    "Error callback to delegate failed with IllegalStateException: $internalEx"
                )
            } catch (internalEx: Throwable) {
                LogAdapter.error(
                    TAG,
                    "Error callback to delegate failed with Exception :: $internalEx"
                )
            }
        }
    }


    // Hook run before an error is delivered; return false to stop delivery to the delegate or
    // showError.
    open fun onErrorReceivedInternally(error: NetworkError): Boolean {
        return true
    }


    enum class LogType {
        LOG_INITIALIZE,
        LOG_NO_FRAG_OR_HANDLER,
        LOG_SEND_RESULT,
        LOG_PROCESS_INIT_LOAD,
        LOG_PROCESS_DEV_AUTH_RESPONSE,
        LOG_TYPE_PROCESS_RESPONSE,
        LOG_RENEW_TOKEN,
        LOG_ERROR
    }

    // Works out the code in steps. A JSON body with errorCode "X" gives "X"; a JSON body without
    // it gives the status, e.g. "500"; a non-JSON, non-empty body is returned as is. Failing that,
    // a non-zero status, then the cause text, then the generic service problem code.
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        try {
            error?.errorString?.let { errorString ->
                val json = JSONObject(errorString)
                val code =  json.optString("errorCode")
                return (if (TextUtils.isEmpty(code)) error.httpStatus.toString() else code)
            }
        } catch (e: Exception) {
            // An empty error string also throws when parsed, but is not returned; it falls through
            // to the status check.
            if (error?.errorString?.isNotEmpty() == true)
                return error.errorString
        }
        error?.apply {
            if (httpStatus != 0) return httpStatus.toString()
        }
        error?.cause?.let {cause ->
            return cause.toString()
        }
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
    }

    /**
     * Method to validate and log app dynamic
     */
    open fun logAppDynamics(tag: String, logType: LogType?) {
        // Nothing is logged unless that settings flag is on; a null logType logs nothing either.
        if (Settings.isAppDynamicsEnabled) {
            val msg = when (logType) {
                LogType.LOG_INITIALIZE -> "Initializing $tag"
                LogType.LOG_TYPE_PROCESS_RESPONSE -> "processResponse"
                LogType.LOG_PROCESS_DEV_AUTH_RESPONSE -> "processDevAuthResponse"
                LogType.LOG_NO_FRAG_OR_HANDLER -> "No fragment or handler found"
                LogType.LOG_SEND_RESULT -> "Sending result to fragment"
                LogType.LOG_PROCESS_INIT_LOAD -> "processInitLoad"
                LogType.LOG_RENEW_TOKEN -> "renewToken"
                LogType.LOG_ERROR -> "Error $tag"
                else -> null
            }
            msg?.let {
                LogAdapter.verbose(tag, it, true)
            }
        }
    }

    // The number is kept with each event but not used in the log text; only descr appears in the
    // message.
    protected enum class LogEvent(private val num: Int, private val descr: String) {
        URL(0, "URL"), NO_DELEGATE(1, "No delegate found"), ERROR(
            2, "NetworkError"
        );

        @Suppress("SameParameterValue")
        internal fun logEvent(tag: String, msg: String) {
            // For example ERROR.logEvent(tag, "timeout") logs "NetworkError: timeout".
            LogAdapter.verbose(tag, "$descr: $msg", true)
        }

        internal fun logEvent(tag: String) {
            LogAdapter.verbose(tag, descr, true)
        }

        internal fun logEvent(tag: String, error: BaseNetworkError?) {
            if (error == null) {
                // A null error logs the description followed by a placeholder note, so the log
                // line still shows up.
                logEvent(tag, "(Network error was missing)")
                return
            }
            LogAdapter.verbose(tag, "$descr $error", true)
        }
    }

    /**
     * Auth headers are only added when authentication is enabled and the user is logged in.
     */
    private fun isAuthCall(): Boolean {
        // Uses the login preference, while getAuthToken checks the user session; both must agree
        // for token headers to be sent.
        return isAuthenticationEnabled && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
    }

    override fun getErrorLabelName(): String {
        // Computed each call from the class name, the same way as handlerErrorLabelName, so
        // changing that property does not change this value.
        return javaClass.simpleName.replace("Handle", "")
    }

    protected fun logResponseError(logTag: String, response: BaseNetworkError) {
        LogAdapter.error(
            logTag,
            "Error Code: " + getAPIErrorCode(response) + ", Error Message: " + getAPIErrorMessage(
                response
            ) + ", Handler: " + logTag,
            true
        )
    }

    protected fun logResponseWithSubError(logTag: String, response: BaseNetworkError) {
        LogAdapter.error(
            logTag,
            "Error Code: " + getAPIErrorCode(response) + ", Error Message: " + getAPIErrorMessage(
                response
            ) + ", SubError: " + (response.errorObject?.subError?.firstOrNull()?.message ?: "") + ", Handler: " + logTag,
            true,
        )
    }

    protected val headerPageName = "page-name"
    protected val headerUserId = "user-id"

    init {
        // Installs the shared logger at construction so every subclass logs through LogAdapter.
        setLogger(LOGGER)
    }

    /**
     * GraphQL handlers mark themselves at construction; such a handler sends the operation that
     * getGqlQueryData returns (NWHandler's graphQlOperation).
     */
    private var gqlRequest: Boolean = false

    // Non-GraphQL handlers return null here even if they override getGqlQueryData.
    override fun graphQlOperation() = if (gqlRequest) getGqlQueryData() else null

    // Must be called before the request is built so graphQlOperation sees the flag.
    fun setGqlRequest(isGqlRequest: Boolean) {
        gqlRequest = isGqlRequest
    }

    fun isGqlRequest(): Boolean = gqlRequest

    /**
     * The GraphQL operation of a GraphQL handler; other handlers have none.
     */
    open fun getGqlQueryData(): com.apollographql.apollo3.api.Query<*>? = null
}
