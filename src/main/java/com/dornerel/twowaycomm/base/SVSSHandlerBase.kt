/*
 * Base for handlers whose calls are authenticated and whose failures reach the delegate, with the
 * same error and header handling as OSCCHandlerBase. Returning true from isAuthCall makes the
 * parent fetch a token in preexecute and put it ahead of the other headers. On error the parent
 * hook runs, then the delegate gets a wrapper with the message, or the unknown-error text, and the
 * HTTP status, tagged with the error label name.
 */
package com.dornerel.twowaycomm.base

import android.content.pm.PackageManager
import android.os.Parcelable

import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper

abstract class SVSSHandlerBase<T>(
    private val networkConfig: NetworkConfig<Parcelable>?,
    delegate: BaseDelegate<T>? = null
) : TwoWayCommHandlerBase<T>(networkConfig, delegate) {

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        try {
            delegate?.onError(
                 NetworkErrorWrapper(
                     error.errorString ?: BaseNetworkError.UNKNOWN_ERROR,
                     error.httpStatus.toString(),
                     error.httpStatus
                ).apply {
                     tag = getErrorLabelName()
                }
            )
        } catch (e: JsonSyntaxException) {
            delegate?.onError(
                NetworkErrorWrapper(
                    e.message ?: BaseNetworkError.UNKNOWN_ERROR,
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                ).apply { tag = getErrorLabelName() }
            )
        }
    }

    override fun isAuthCall(): Boolean = true

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getHeaders(): List<Pair<String, String>> {
        // A fresh copy of the parent's list, with no headers of its own added.
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())

        return headers
    }
}
