/*
 * Fetches a customer's subscription preference for one product with a GET request and hands the
 * outcome to an optional delegate. The base network module uses `getUrl`, `getHeaders` and
 * `getResponseType` to build the request and decode the body as `GetSubscriptionPreferenceRes`,
 * then calls `returnResult` with that result. A decoded body goes to the delegate's `onSuccess`; a
 * missing body becomes a logged JSON-parse `NetworkError` passed to `onError`. The two error
 * helpers read `message` and `errorCode` from the error body's JSON, using JSON-parse fallbacks
 * when the body is absent or can't be parsed.
 */
package com.gg.uma.feature.subscriptions.handler

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.subscriptions.model.GetSubscriptionPreferenceRes
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.util.Date

import org.json.JSONObject

/**
 * The delegate is cast to `ExternalNWDelegate?` for the base class, so a non-null delegate of any
 * other type makes construction throw `ClassCastException`.
 */
class HandleSubscriptionPreference(
  private val customerUUId: String,
  private val productId: String,
  private val delegate: NWHandlerBaseNetworkModule.Delegate<GetSubscriptionPreferenceRes>?,
) : NWHandlerBaseNetworkModule<GetSubscriptionPreferenceRes>(delegate as ExternalNWDelegate?) {
  companion object {
    private const val TAG = "HandleSubscriptionPreference"
    private const val END_POINT = "/arorchestrationservice/api/replenish/"
    private const val SUBSCRIPTION_PREFERENCE_END_POINT = "/subscription-preference"
    private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
    private const val X_SWY_CORRELATION_HEADER = "x-swy-correlation-id"
    private const val X_SWY_DATE_HEADER = "x-swy-date"
    private const val X_SWY_BANNER_HEADER = "x-swy-banner"
    private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-portal"
    private const val ACCEPT_HEADER_VALUE = "application/vnd.safeway.v1+json"
    private const val CONTENT_TYPE = "Content-Type"
    private const val CONTENT_TYPE_VALUE = "application/json"
  }

  override fun getHttpMethod() = NetworkModuleHttpMethods.GET

  /**
   * For example, productId "123" and customer "abc" give the environment URL followed by
   * "/arorchestrationservice/api/replenish/123/abc/subscription-preference".
   */
  override fun getUrl(): String
    =
      Settings.getServerEnv().getOsarEnv().url +
        END_POINT +
        productId +
        "/" +
        customerUUId +
        SUBSCRIPTION_PREFERENCE_END_POINT

  /**
   * The customer UUID doubles as the correlation id, and the date header uses `Date.toString()`,
   * so it follows the device's locale and time zone.
   */
  override fun getHeaders(): List<Pair<String, String>> {
    val time = System.currentTimeMillis()
    val datetime = Date(time)
    // Copying into a new `ArrayList` lets the extra headers be appended without changing the list
    // that `commonHeaders()` returned.
    return ArrayList<Pair<String, String>>(commonHeaders()).apply {
      addAll(
        arrayOf(
          HDR.APIM_KEY.toString() to
            Settings.getServerEnv().getOsarEnv().subscriptionKey,
          HDR.Accept.toString() to ACCEPT_HEADER_VALUE,
          X_SWY_CLIENT_NAME_HEADER to X_SWY_CLIENT_NAME_HEADER_VALUE,
          X_SWY_CORRELATION_HEADER to customerUUId,
          X_SWY_DATE_HEADER to datetime.toString(),
          X_SWY_BANNER_HEADER to
            Settings.GetSingltone().appContext
              .getString(
                Banners.findByBannerName(
                    Settings.GetSingltone().appContext,
                    "obdaria",
                  )
                  .alternativeBannerName,
              ),
          CONTENT_TYPE to CONTENT_TYPE_VALUE,
        ),
      )
      // User Authorization
      UserSession.token?.run {
        // The authorization header is added only when a session token exists; otherwise the
        // request goes out without it.
        add(Pair(headerName, headerValue))
      }
    }
  }

  override fun getResponseType() = GetSubscriptionPreferenceRes::class.java

  override fun enableDomainProtection(): Boolean {
    return true
  }

  override suspend fun returnSuspendedResult(
    res: BaseNetworkResult<GetSubscriptionPreferenceRes>,
  ) {}

  override fun returnResult(res: BaseNetworkResult<GetSubscriptionPreferenceRes>) {
    // A null output content, for example from an empty or undecodable body, takes the error path
    // instead of `onSuccess`.
    res.getOutputContent()?.let {
      delegate?.onSuccess(it)
    }
      ?: run {
        delegate?.let {
          // The error is built only when a delegate exists and carries the JSON-parse code and
          // message with the real HTTP status, so callers can still see the server's status.
          NetworkError(
              NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode(),
              NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage(),
              res.httpStatusCode,
              getHandlerErrorLabelName(),
            )
            .let { error ->
              LogAdapter.error(
                TAG,
                error.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"),
                true,
              )
              it.onError(error)
            }
        }
      }
  }

  override suspend fun showError(networkError: NetworkError) {}

  /**
   * Returns the JSON-parse message when there is no error or no error body; a body that isn't
   * valid JSON or lacks `message` is reported and gets the same message.
   */
  override fun getAPIErrorMessage(error: BaseNetworkError?): String? =
    try {
      error?.errorString?.let {
        JSONObject(it).getString("message")
          ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage()
      }
        ?: NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
    } catch (e: Exception) {
      reportError(e)
      NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
    }

  /**
   * Follows the same pattern as `getAPIErrorMessage` but reads `errorCode`, falling back to the
   * JSON-parse code.
   */
  override fun getAPIErrorCode(error: BaseNetworkError?): String? =
    try {
      error?.errorString?.let {
        JSONObject(it).getString("errorCode") ?: error.getHttpStatus().toString()
      }
        ?: NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode()
    } catch (e: Exception) {
      reportError(e)
      NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode()
    }
}
