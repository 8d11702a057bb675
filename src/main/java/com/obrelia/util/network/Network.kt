/*
 * Builds logged OkHttp calls that turn responses into typed results or NetworkException values,
 * and routes NetworkResource updates to UI callbacks or error dialogs. createCall numbers each
 * request from a shared AtomicInteger, logs it, and wraps one OkHttp Call in a NetworkCall. That
 * NetworkCall runs asynchronously through enqueue, which checks connectivity first, or
 * synchronously through execute. Both paths go through the same response parser.
 * blockUIForNetworkRequest shows a progress dialog and observes a LiveData. Each emission
 * dismisses the dialog and goes to handleNetworkResourceChange, which calls success with a
 * response or shows an error dialog for an exception.
 */
package com.obrelia.util.network

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.dismissProgress
import com.obrelia.util.utils.showErrorDialog
import com.obrelia.util.utils.showProgress
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * T is reified so the default parser can compare T::class with Unit and let Kotson's fromJson
 * build a type token for T, which keeps generic arguments such as a List's element type.
 */
@PublishedApi
internal inline fun <reified T> Request.Builder.createCall(
    atomicInteger: AtomicInteger,
    okHttpClient: OkHttpClient,
    gson: Gson,
    internetConnectivityChecker: InternetConnectivityChecker?,
    errorResponseClass: Class<out ErrorResponse>,
    noinline responseParser: (Response, Int) -> T = { response, sequence ->
        val body: String? = response.body?.string()
        FDLogger.d("NETWORK", "RESPONSE $sequence BODY:")
        FDLogger.json("NETWORK", body ?: "empty")
        when {
            // This check comes before isSuccessful, so every 5xx becomes S500 carrying the body
            // text, or the status message when the body is null.
            response.code >= 500 ->
                throw NetworkException(false, "S500", body ?: response.message)
            response.isSuccessful -> when {
                // A Unit call never checks the body, so a 2xx with an empty or null body still
                // succeeds.
                T::class == Unit::class ->
                    Unit as T
                // A null body here means a 2xx for a non-Unit type, which is reported as C002.
                body == null ->
                    throw NetworkException(false, "C002", "response had no body")
                else ->
                    try {
                        gson.fromJson(body)
                    } catch (e: Exception) {
                        throw NetworkException(false, "C003", e.message ?: "")
                    }
            }
            else ->
                try {
                    // A non-2xx status below 500 has its body parsed as errorResponseClass. Any
                    // other exception raised inside this try is rethrown as C003.
                    throw (gson.fromJson(body, errorResponseClass) as ErrorResponse)
                        .networkException
                } catch (e: NetworkException) {
                    // The NetworkException built from the error body is rethrown as-is, so the
                    // catch below does not rewrap it as C003.
                    throw e
                } catch (e: Exception) {
                    throw NetworkException(false, "C003", e.message ?: "")
                }
        }
    }
): NetworkCall<T> {
    // The number is taken once when the call is created, so the REQUEST and RESPONSE log lines of
    // one call share it. For example, if the shared counter stands at 4, this call logs as 5.
    val requestCount = atomicInteger.incrementAndGet()
    val request: Request = build()
    FDLogger.d("NETWORK", "REQUEST $requestCount URL: ${request.url}")
    FDLogger.d("NETWORK", "REQUEST $requestCount HEADERS: ${request.headers.toMultimap().entries}")
    FDLogger.d("NETWORK", "REQUEST $requestCount METHOD: ${request.method}")
    FDLogger.d("NETWORK", "REQUEST $requestCount BODY:")
    FDLogger.json("NETWORK", request.bodyToString())
    
    // OkHttp lets a Call run only once, so each returned NetworkCall supports a single enqueue or
    // execute in total.
    val call = okHttpClient.newCall(request)
    return object : NetworkCall<T> {
        override fun enqueue(callback: NetworkCallback<in T>) {
            // A null checker skips this test, because null == false is false. C004 is the only
            // exception here built with true as its first argument.
            if (internetConnectivityChecker?.hasInternetConnectivity() == false) {
                return callback.error(
                    NetworkException(
                        true,
                        "C004",
                        internetConnectivityChecker.noInternetConnectivityMessage()
                    )
                )
            }
            // Both callbacks run on an OkHttp thread, not the caller's, so callback
            // implementations must switch threads themselves if they need to.
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    FDLogger.d("NETWORK", "RESPONSE $requestCount IOEXCEPTION: ${e.message}")
                    // Transport failures, such as a refused connection or a timeout, arrive here
                    // and are reported as C001.
                    callback.error(NetworkException(false, "C001", e.message ?: ""))
                }
                
                override fun onResponse(call: Call, response: Response) {
                    FDLogger.d("NETWORK", "RESPONSE $requestCount CODE: ${response.code}")
                    // NetworkException is sent to error(), including one thrown from success()
                    // itself, and an IOException from reading the body goes there as C001. Any
                    // other exception propagates on OkHttp's callback thread.
                    try {
                        callback.success(
                            NetworkResult(
                                response.code,
                                responseParser.invoke(response, requestCount)
                            )
                        )
                    } catch (e: NetworkException) {
                        FDLogger.d(
                            "NETWORK",
                            "RESPONSE $requestCount EXCEPTION: ${e.code} ${e.details}"
                        )
                        callback.error(e)
                    } catch (e: IOException) {
                        // Reusing onFailure gives a body-read IOException the same log line and
                        // C001 code as a transport failure.
                        onFailure(call, e)
                    }
                }
            })
        }
        
        // This path blocks the calling thread and has no connectivity check and no catch. An
        // IOException from OkHttp or a NetworkException from the parser reaches the caller
        // directly.
        override fun execute(): NetworkResult<T> {
            val response = call.execute()
            return NetworkResult(response.code, responseParser.invoke(response, requestCount))
        }
    }
}

/**
 * Serializes the receiver with the given Gson into a body typed as MediaTypes.JSON.
 */
fun Any.toJsonRequestBody(gson: Gson): RequestBody =
    RequestBody.create(MediaTypes.JSON, gson.toJson(this))

/**
 * Writes the body into an okio Buffer for logging. A request with no body yields an empty string.
 * An IOException yields its message instead.
 */
fun Request.bodyToString(): String {
    try {
        val copy = this.newBuilder().build()
        val buffer = Buffer()
        copy.body?.writeTo(buffer)
        return buffer.readUtf8()
    } catch (e: IOException) {
        return e.message ?: "<body is empty>"
    }
}

fun <T> blockUIForNetworkRequest(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    progressDialog: MaterialDialog?,
    showDeveloperError: Boolean = false,
    mutableLiveData: MutableLiveData<NetworkResource<T>>,
    handleNetworkException: ((NetworkException) -> Boolean)? = null,
    success: ((T & Any) -> Unit) = {}
) {
    // The dialog opens before observing. Every later emission dismisses it, including the first
    // emission for a value already held, which LiveData delivers once the owner is active.
    progressDialog?.showProgress()
    mutableLiveData.observe(lifecycleOwner, Observer<NetworkResource<T>> { networkResource ->
        progressDialog?.dismissProgress()
        context.handleNetworkResourceChange(
            networkResource,
            showDeveloperError,
            handleNetworkException,
            success
        )
    })
}

fun <T> Context.handleNetworkResourceChange(
    networkResource: NetworkResource<T>?,
    showDeveloperError: Boolean,
    handleNetworkException: ((NetworkException) -> Boolean)? = null,
    success: ((T & Any) -> Unit) = {}
) {
    // A null value, such as the one SingleLiveEvent.call emits, is logged and otherwise ignored.
    if (networkResource == null) {
        FDLogger.w("NETWORK", "Network resource is null")
        return
    }
    
    // The response wins. If both fields are set, only success runs. If neither is set, nothing
    // happens.
    networkResource.response?.apply {  // SUCCESS
        success.invoke(this)
        return
    }
    networkResource.exception?.apply {  // FAILURE
        
        // A handler returning true suppresses the dialog. A false result or a missing handler
        // falls through to the dialog.
        if (handleNetworkException?.invoke(this) == true) {
            return
        }
        
        showErrorDialog(this.getErrorMessage(showDeveloperError, this@handleNetworkResourceChange))
        return
    }
}

/**
 * The connection settings every client of the SDK uses.
 */
object Network {
    // TLS 1.2 or later with the modern cipher suites.
    val defaultConnectionSpec: ConnectionSpec = ConnectionSpec.MODERN_TLS
}
