package com.dornerel.android.network.api

import android.util.Log
import com.apollographql.apollo3.api.Query
import com.dornerel.android.network.apollo.GraphQlHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.model.ErrorObject
import com.dornerel.android.network.retrofit.HttpLoggingInterceptor
import com.dornerel.android.network.utils.MEDIUM_APPD
import com.dornerel.android.network.utils.NetworkConfiguration
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Runs the REST call that a [BaseNWHandler] describes over OkHttp: builds the request from the
 * handler's URL, query parameters, headers and body, parses the answer into the handler's response
 * type and hands the result to returnResult, or the error to returnError.
 *
 * The callback forms (startNwConnection) run the call on the IO dispatcher and deliver on the main
 * thread; the suspending forms deliver on the caller's context. A GraphQL handler's operation goes
 * through [GraphQlHandler] instead.
 */
abstract class NWHandler<T> : BaseNWHandler<T>() {

    /**
     * Runs before each request is built, off the main thread (fetching a token, for example).
     */
    open suspend fun preexecute() {
    }

    /**
     * A GraphQL handler's operation, which is sent to the handler's URL with its headers through
     * [GraphQlHandler] in place of the REST request; REST handlers have none.
     */
    protected open fun graphQlOperation(): Query<*>? = null

    open fun startNwConnection() {
        startNwConnection(false, false)
    }

    /**
     * With treatPartialSuccessAsError, a 2xx answer other than 200 (partial content, multi-status)
     * is handed to returnError with its body instead of being parsed.
     */
    open fun startNwConnection(withLogging: Boolean, treatPartialSuccessAsError: Boolean = false): Job {
        return scope.launch {
            val result = try {
                preexecute()
                execute(withLogging, treatPartialSuccessAsError)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseNetworkResult<T>(null).apply {
                    tag = this@NWHandler.javaClass.simpleName
                    err = networkError(BaseNetworkError.UNKNOWN_ERROR, BaseNetworkError.UNKNOWN_ERROR_CODE).apply { cause = e }
                }
            }
            withContext(Dispatchers.Main) { deliver(result) }
        }
    }

    open fun startNwConnectionPartialErrorHandling(treatPartialSuccessAsError: Boolean) {
        startNwConnection(false, treatPartialSuccessAsError)
    }

    /**
     * Same as [startNwConnection] for a MULTIPARTPOST handler; the returned job ends after the
     * result or error has been delivered.
     */
    open fun startMultipartNwConnection(withLogging: Boolean, treatPartialSuccessAsError: Boolean): Job {
        return startNwConnection(withLogging, treatPartialSuccessAsError)
    }

    open suspend fun startSuspendedNwConnection() {
        startSuspendedNwConnection(false)
    }

    /**
     * Runs the call and hands the outcome to returnSuspendedResult or returnSuspendedError.
     */
    open suspend fun startSuspendedNwConnection(withLogging: Boolean) {
        preexecute()
        deliverSuspended(execute(withLogging, false))
    }

    /**
     * Like [startSuspendedNwConnection], and also returns the result (null if none was made).
     */
    open suspend fun startCoroutineNwConnection(showProgress: Boolean): BaseNetworkResult<T>? {
        preexecute()
        val result = execute(showProgress, false)
        deliverSuspended(result)
        return result
    }

    /**
     * Runs the call and returns its result without calling any of the return methods.
     */
    open suspend fun getSuspendedNwConnectionResults(withLogging: Boolean): BaseNetworkResult<T>? {
        preexecute()
        return execute(withLogging, false)
    }

    open suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        returnResult(res)
    }

    open suspend fun returnSuspendedError(error: BaseNetworkError) {
        returnError(error)
    }

    private fun deliver(result: BaseNetworkResult<T>) {
        val error = result.err
        if (error != null) returnError(error) else returnResult(result)
    }

    private suspend fun deliverSuspended(result: BaseNetworkResult<T>) {
        val error = result.err
        if (error != null) returnSuspendedError(error) else returnSuspendedResult(result)
    }

    private suspend fun execute(withLogging: Boolean, treatPartialSuccessAsError: Boolean): BaseNetworkResult<T> =
        withContext(Dispatchers.IO) {
            graphQlOperation()?.let { return@withContext executeGraphQl(it) }
            val result = BaseNetworkResult<T>(null)
            result.tag = javaClass.simpleName
            try {
                val request = buildRequest()
                log("URL: ${request.method} ${request.url}")
                createClient(withLogging).newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    result.httpStatusCode = response.code
                    result.responseHeaders = response.headers.toMultimap()
                    result.resultContentType = response.header("Content-Type")
                    val partial = treatPartialSuccessAsError && response.code != 200
                    if (!response.isSuccessful || partial) {
                        result.err = networkError(
                            if (body.isNullOrBlank()) BaseNetworkError.EMPTY_RESPONSE else body,
                            response.code
                        ).apply { errorObject = parseErrorObject(body) }
                    } else if (body.isNullOrBlank()) {
                        result.err = networkError(BaseNetworkError.EMPTY_RESPONSE, response.code)
                    } else {
                        val content = parse(body)
                        if (content == null || !isValidResponse(content)) {
                            result.err = networkError(BaseNetworkError.RESPONSE_NOT_ACCEPTABLE, response.code)
                        } else {
                            result.outputContent = content
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: JsonParseException) {
                result.err = networkError(BaseNetworkError.RESPONSE_NOT_ACCEPTABLE, result.httpStatusCode).apply { cause = e }
            } catch (e: Exception) {
                // No connection, or a URL, header or body that OkHttp refuses.
                result.err = networkError(BaseNetworkError.UNKNOWN_ERROR, BaseNetworkError.UNKNOWN_ERROR_CODE).apply { cause = e }
            }
            result.err?.let { logError(it) }
            result
        }

    @Suppress("UNCHECKED_CAST")
    private suspend fun executeGraphQl(operation: Query<*>): BaseNetworkResult<T> {
        val url = requestUrl().toString()
        log("URL: GraphQL ${operation.name()} $url")
        val headers = getHeaders().orEmpty().filter { it?.first != null && it.second != null }.associate { it.first to it.second }
        return GraphQlHandler<Any>(NetworkConfiguration(), url)
            .executeSuspendedGqlQuery(operation as Query<Query.Data>, headers) as BaseNetworkResult<T>
    }

    private fun networkError(errorString: String, httpStatus: Int) =
        BaseNetworkError(errorString, httpStatus).apply { tag = getErrorLabelName() }

    private fun buildRequest(): Request {
        val urlBuilder = requestUrl().newBuilder()
        getQueryParameters()?.forEach { pair ->
            pair?.let { urlBuilder.addQueryParameter(it.first, it.second) }
        }
        val builder = Request.Builder().url(urlBuilder.build())
        var contentType: String? = null
        getHeaders()?.forEach { pair ->
            pair?.let {
                if (it.first == null || it.second == null) return@let
                if (it.first.equals(CONTENT_TYPE, ignoreCase = true)) contentType = it.second
                builder.addHeader(it.first, it.second)
            }
        }
        val method = getHttpMethod() ?: NetworkModuleHttpMethods.GET
        val data = getRequestData()
        when (method) {
            NetworkModuleHttpMethods.GET, NetworkModuleHttpMethods.GET_STRING -> builder.get()
            NetworkModuleHttpMethods.DELETE ->
                if (data.isNullOrEmpty()) builder.delete() else builder.delete(data.toRequestBody(mediaType(contentType, JSON)))
            NetworkModuleHttpMethods.POST, NetworkModuleHttpMethods.POST_STRING -> builder.post(textBody(data, contentType, JSON))
            NetworkModuleHttpMethods.PUT -> builder.put(textBody(data, contentType, JSON))
            NetworkModuleHttpMethods.PATCH -> builder.patch(textBody(data, contentType, JSON))
            NetworkModuleHttpMethods.FORMPOST -> builder.post(textBody(data, contentType, FORM))
            NetworkModuleHttpMethods.MULTIPARTPOST -> {
                val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
                getMultiParts()?.forEach { part -> part?.let { multipart.addPart(it) } }
                builder.post(multipart.build())
                // The multipart body brings its own content type with the boundary.
                builder.removeHeader(CONTENT_TYPE)
            }
        }
        return builder.build()
    }

    private fun textBody(data: String?, contentType: String?, default: String): RequestBody =
        (data ?: "").toRequestBody(mediaType(contentType, default))

    private fun mediaType(contentType: String?, default: String) =
        (contentType ?: default).toMediaTypeOrNull() ?: default.toMediaTypeOrNull()

    /**
     * The handler's URL, sent to the mock playback server when that is on for this handler, or to
     * the server named by the system property [LOCAL_SERVER_PROPERTY] (for runs and tests on this
     * machine): both keep the URL's path and query and replace its scheme, host and port.
     */
    protected fun requestUrl(): HttpUrl {
        val url = getUrl() ?: throw IllegalArgumentException("No URL in ${javaClass.simpleName}")
        val httpUrl = url.toHttpUrlOrNull() ?: throw IllegalArgumentException("Invalid URL $url")
        val redirect = System.getProperty(LOCAL_SERVER_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: getMockinatorUrl()?.takeIf { isMockinatorEnabledForApi() }
            ?: return httpUrl
        val target = redirect.toHttpUrlOrNull() ?: return httpUrl
        val builder = httpUrl.newBuilder().scheme(target.scheme).host(target.host).port(target.port)
        val prefix = target.encodedPath.trimEnd('/')
        if (prefix.isNotEmpty()) builder.encodedPath(prefix + httpUrl.encodedPath)
        return builder.build()
    }

    private fun createClient(withLogging: Boolean): OkHttpClient {
        val builder = baseClient.newBuilder()
            .connectTimeout(NetworkConfiguration.DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(NetworkConfiguration.DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS)
        if (withLogging) {
            val interceptor = HttpLoggingInterceptor { message -> log(message) }
            // Personal data in the body is never written to the log.
            interceptor.setLevel(if (isPIRequestData()) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.BODY)
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    /**
     * Parses the body into the handler's type: a String type takes the body as it is, the org.json
     * types parse it themselves, anything else goes through Gson.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parse(body: String): T? {
        val type: Type = getTypeToken() ?: getResponseType() ?: return null
        return when (type) {
            String::class.java -> body as T
            JSONObject::class.java -> try { JSONObject(body) as T } catch (e: org.json.JSONException) { throw JsonParseException(e) }
            JSONArray::class.java -> try { JSONArray(body) as T } catch (e: org.json.JSONException) { throw JsonParseException(e) }
            else -> gson.fromJson<T>(body, type)
        }
    }

    private fun parseErrorObject(body: String?): ErrorObject? {
        if (body.isNullOrBlank()) return null
        return try {
            gson.fromJson(body, ErrorObject::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Failed calls are logged unless the handler's logger config skips their status.
     */
    private fun logError(error: BaseNetworkError) {
        val config = getApiLoggerConfig()
        if (config?.errorCodesToSkipLogging?.contains(error.httpStatus) == true) return
        if (config?.medium == MEDIUM_APPD && !trackAppDCodeIssuesEnabled) return
        val apiName = config?.apiName ?: getErrorLabelName()
        log("$apiName failed: ${error.httpStatus} ${error.errorString}")
    }

    private fun log(msg: String) {
        val networkLogger = logger
        if (networkLogger != null) networkLogger.log(javaClass.simpleName, msg) else Log.d(javaClass.simpleName, msg)
    }

    companion object {
        /**
         * System property naming a server (for example http://127.0.0.1:8080) that every handler's
         * request is sent to instead of its own host; unset, requests go where their URL says.
         */
        const val LOCAL_SERVER_PROPERTY = "network.localServer"
        private const val CONTENT_TYPE = "Content-Type"
        private const val JSON = "application/json; charset=UTF-8"
        private const val FORM = "application/x-www-form-urlencoded; charset=UTF-8"
        private val baseClient = OkHttpClient()
        private val gson = Gson()
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * Whether failures that handlers log through the APPD medium are logged; the app sets it
         * from its feature flag at start and again when the flags arrive.
         */
        @Volatile
        private var trackAppDCodeIssuesEnabled = false

        @JvmStatic
        fun setTrackAppDCodeIssuesEnabled(enabled: Boolean) {
            trackAppDCodeIssuesEnabled = enabled
        }
    }
}
