/*
 * Base for SVSS calls that can deliver results either through a plain callback delegate or through
 * a suspending delegate. Each request URL is the SVSS URL from the server settings plus the
 * subclass endpoint, and the headers add auth, the subscription key and a JSON content type to the
 * common set. returnResult reports only to the plain delegate, and returnSuspendedResult and
 * showError report only to the suspending one. Both getAPIErrorMessage and getAPIErrorCode read a
 * JSON error body in the same way.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

/**
 * Base NW handler for SVSS network calls.
 */

abstract class SVSSHandlerBase<T>(val suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>?) :
  NWHandlerBaseNetworkModule<T>(suspendedDelegate) {
  /**
   * Stays null unless the secondary constructor receives a non-null delegate, and in that case
   * returnResult makes no callback.
   */
  var delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null

  /**
   * Hands the suspending delegate to the primary constructor, then also sets the inherited
   * nwDelegate, so the parent class sees the plain callback as well.
   */
  constructor(
    delegate: Delegate<T>? = null,
    suspendedDelegate: SuspendedDelegate<T>? = null
  ) : this(suspendedDelegate) {
    if (delegate != null) {
      nwDelegate = delegate
      this.delegate = delegate
    }
  }

  override fun getUrl(): String {
    return Settings.getServerEnv().svssEnv.url + getEndPoint()
  }

  /**
   * Endpoint path appended to the SVSS URL by the specific handler that's using this base handler
   */
  abstract fun getEndPoint(): String

  /**
   * Headers are added in this order: common headers, auth headers, the subscription key under the
   * APIM key name, then the content type.
   */
  override fun getHeaders(): List<Pair<String, String>> {
    val hdrs = commonHeaders().toMutableList()
    hdrs.addAll(getAuthHeaders())
    hdrs.add(Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().svssEnv.subscriptionKey))
    hdrs.add(Pair(HDR.ContentType.toString(), "application/json"))
    return hdrs
  }

  override fun returnResult(res: BaseNetworkResult<T>) {
    // An empty body becomes a service-problem error, which is logged and passed to onError; with
    // no plain delegate, nothing is logged.
    res.outputContent?.let { delegate?.onSuccess(it) } ?: run {
      delegate?.let {
        val networkError = NetworkError(
          NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
          NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
          res.httpStatusCode, this.handlerErrorLabelName)
        LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(res), "returnResult"), true)
        it.onError(networkError)
      }
    }

  }

  override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {

    // On the suspending path, missing content is treated as a JSON-parse error rather than a
    // service problem and is passed to onFailure.
    res.outputContent?.let { suspendedDelegate?.onSuccess(it) }
      ?: run {
        suspendedDelegate?.let {
          val networkError = NetworkError(
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
            res.httpStatusCode,
            this.handlerErrorLabelName
          )
          LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
          it.onFailure(networkError)
        }
      }
  }

  /**
   * Errors raised on the suspending path go only to the suspending delegate; a plain delegate is
   * not told.
   */
  override suspend fun showError(networkError: NetworkError) {
    suspendedDelegate?.onFailure(networkError)
  }

  override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
    try {
      error?.errorString?.let {
        val jObjError = JSONObject(it)
        if (jObjError.has("errorMessage")) {
          val message: String = jObjError.getString("errorMessage")
          return message
        } else return error.httpStatus.toString()
      }
      return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
    } catch (e: Exception) {
      reportError(e)
      return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
    }
  }

  override fun getAPIErrorCode(error: BaseNetworkError?): String? {
    try {
      // Example: {"errorCode":"E12"} returns "E12"; a body without that key returns the HTTP
      // status, such as "500"; a null error or a body that is not JSON returns the parse-error
      // code.
      error?.errorString?.let {
        val jObjError = JSONObject(it)
        if (jObjError.has("errorCode")) {
          val code: String = jObjError.getString("errorCode")
          return code
        } else return error.httpStatus.toString()
      }
      return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
    } catch (e: Exception) {
      reportError(e)
      return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
    }
  }

  companion object {
    private const val TAG = "SVSSHandlerBase"
  }
}
