/*
 * Base for handlers whose requests always carry the access token and whose failures are forwarded
 * to the delegate. Because isAuthCall returns true, the parent's preexecute fetches a token and
 * its getHeaders puts it first. returnError runs the parent hook, then wraps the error with the
 * HTTP status as both text and number and tags it with the error label name.
 */
package com.dornerel.twowaycomm.base

import android.content.pm.PackageManager
import android.os.Parcelable

import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper

abstract class OSCCHandlerBase<T>(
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
            // If building or delivering the first wrapper throws a JSON parse error, a second
            // wrapper carries the exception message, the unknown-error code and the true flag
            // instead.
            delegate?.onError(
                NetworkErrorWrapper(
                    e.message ?: BaseNetworkError.UNKNOWN_ERROR,
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                ).apply {
                    tag = getErrorLabelName()
                }
            )
        }
    }


    override fun isAuthCall(): Boolean = true

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())

        return headers
    }
}
