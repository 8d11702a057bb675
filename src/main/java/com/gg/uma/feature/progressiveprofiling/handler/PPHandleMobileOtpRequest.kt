/*
 * Supplies the settings for one POST call on a customer's phone factor: base headers plus client
 * identification and the session token, the /verify path built from the customer ID and factor
 * type, the request object as a JSON body, and the response class. Each override only returns a
 * value and none sends the request. Failed responses are turned into a NetworkError and passed to
 * the delegate.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.oktamfa.model.Errors
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * This handler class makes the mobile OTP request.
 */
class PPHandleMobileOtpRequest(
  delegate: NWHandlerBaseNetworkModule.Delegate<PPMobileOtpResponse>?,
  private val customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
  private val factorType: String,
  private val customerID: String
) : UCAHandlerBase<PPMobileOtpResponse>(delegate) {

  /**
   * The client identification pairs are appended to the base headers; the token header is added
   * only when a session token exists, so a call without a session goes out without it.
   */
  override fun getHeaders(): List<Pair<String, String>> {
    val headers = ArrayList(super.getHeaders()).apply {
      add(Pair("x-swy-client-id", "mobile-android"))
      add(Pair("x-swy-client-name", X_SWY_CLIENT_NAME_HEADER_VALUE))
    }
    val token: OktaAccessToken? = UserSession.token
    if (token != null) {
      headers.add(Pair(token.headerName, token.headerValue))
    }
    return headers
  }

  override fun getHttpMethod(): NetworkModuleHttpMethods {
    return NetworkModuleHttpMethods.POST
  }

  override fun getErrorLabelName(): String = TAG

  override fun getVersion(): NWHandlerBaseNetworkModule.Version {
    return NWHandlerBaseNetworkModule.Version.V2
  }

  override fun getService(): Int {
    return 4
  }

  /**
   * For example, customerID "123" and factorType "sms" give
   * /csms/customers/123/factors/sms/verify; both values are inserted into the path exactly as
   * given, with no encoding.
   */
  override fun getEndPoint(): String {
    return "/csms/customers/$customerID/factors/$factorType/verify"
  }

  override fun getResponseType(): Class<PPMobileOtpResponse> = PPMobileOtpResponse::class.java

  override fun getRequestData(): String {
    val gson = Gson()
    return gson.toJson(customerPhoneNoSearchRequest)
  }

  /**
   * Picks the most specific message it can: the first entry of the parsed error list, then the
   * base error object when that list is empty, then a generic message; nothing is reported if the
   * delegate is null.
   */
  override fun returnError(error: BaseNetworkError) {
    try {
      val gson = Gson()
      // A null body makes Gson return null, which skips the let block and falls through to the
      // generic error below.
      val errors = gson.fromJson(error.errorString, Errors::class.java)
      errors?.error?.let { errorList ->
        if (errorList.isNotEmpty()) {
          // Code and message fall back separately, so a real code can be paired with the generic
          // text.
          delegate?.onError(
            NetworkError(
              errorCode = errorList[0]?.code ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
              errorString = errorList[0]?.message
                ?: "Sorry, we're having technical difficulties, please check back later.",
              httpStatusCode = error.httpStatus,
              errorSource = getHandlerErrorLabelName()
            )
          )
        } else {
          // An empty list gives no detail, so the code and message come from the base error object
          // instead.
          delegate?.onError(
            NetworkError(
              errorCode = error.errorObject?.errorCode ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
              errorString = error.errorObject?.errorMessage
                ?: "Sorry, we're having technical difficulties, please check back later.",
              httpStatusCode = error.httpStatus,
              errorSource = getHandlerErrorLabelName()
            )
          )
        }
      } ?: delegate?.onError(
        // No error list in the body: report the generic error.
        NetworkError(
          errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
          errorString = "Sorry, we're having technical difficulties, please check back later.",
          httpStatusCode = error.httpStatus,
          errorSource = getHandlerErrorLabelName()
        )
      )
    } catch (e: JsonSyntaxException) {
      // A body that isn't valid JSON is reported with the generic code and message, but the HTTP
      // status is kept.
      delegate?.onError(
        NetworkError(
          errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
          errorString = "Sorry, we're having technical difficulties, please check back later.",
          httpStatusCode = error.httpStatus,
          errorSource = getHandlerErrorLabelName()
        )
      )
    }
  }

  companion object {
    private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android"
    private const val TAG = "PPHandleMobileOtpRequest"
  }
}
