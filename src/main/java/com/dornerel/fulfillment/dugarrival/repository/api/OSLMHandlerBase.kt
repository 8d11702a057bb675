/*
 * Turns OSLM network failures into delegate callbacks by parsing each error body as JSON into an
 * OSLMError and wrapping it in a NetworkErrorWrapper tagged with errorLabelName. Bodies that fail
 * to parse still reach the delegate. Headers pass through from the superclass.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.content.pm.PackageManager
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.base.api.FulfilmentHandlerBase
import com.dornerel.fulfillment.dugarrival.model.OSLMError

abstract class OSLMHandlerBase<T>(private val networkConfig: NetworkConfig<Parcelable>,
                                  private val suspendedDelegate: SuspendedDelegate<T>? = null, private val delegate: BaseDelegate<T>? = null) :
    FulfilmentHandlerBase<T>(networkConfig, suspendedDelegate, delegate) {

    override fun returnError(error: BaseNetworkError) {
        // Superclass handling runs first; the delegate callback below follows it.
        super.returnError(error)
        try {
            // Gson yields null when the body holds no JSON value, so each field falls back: the
            // message to UNKNOWN_ERROR and the code to the HTTP status as text, for example a 404
            // becomes "404".
            val oslmError = Gson().fromJson(error.errorString, OSLMError::class.java)
            delegate?.onError(
                NetworkErrorWrapper(
                    oslmError?.errorMessage ?: BaseNetworkError.UNKNOWN_ERROR,
                    oslmError?.errorCode ?: error.httpStatus.toString(),
                httpStatusCode = error.httpStatus
                ).apply { tag = errorLabelName }
            )
        } catch (e: JsonSyntaxException) {
            // A malformed body is reported with the exception text and UNKNOWN_ERROR_CODE; the
            // trailing true is passed by position, unlike the named httpStatusCode above.
            delegate?.onError(
                NetworkErrorWrapper(e.message ?: BaseNetworkError.UNKNOWN_ERROR, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus, true).apply { tag = errorLabelName }
            )
        }
    }

    /**
     * Same parsing and fallbacks as returnError, for the suspended delegate, with no superclass
     * call before notifying it.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            val oslmError = Gson().fromJson(error.errorString, OSLMError::class.java)
            suspendedDelegate?.onError(
                NetworkErrorWrapper(
                    oslmError?.errorMessage ?: BaseNetworkError.UNKNOWN_ERROR,
                    oslmError?.errorCode ?: error.httpStatus.toString(),
                    error.httpStatus).apply { tag = errorLabelName }
            )
        } catch (e: JsonSyntaxException) {
            suspendedDelegate?.onError(
                NetworkErrorWrapper(e.message ?: BaseNetworkError.UNKNOWN_ERROR, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                error.httpStatus, true).apply { tag = errorLabelName }
            )
        }
    }
    //if OSLM APIs require any extra headers to be passed
    @Throws(PackageManager.NameNotFoundException::class)
    open override fun getHeaders(): List<Pair<String, String>> {
        // A fresh mutable list copies the superclass headers in their order, so extra OSLM pairs
        // can be appended without touching the inherited list.
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())

        return headers
    }
}
