/*
 * Supplies the settings for one POST call that activates a customer's factor: headers, the
 * lifecycle/activate path built from the customer and factor IDs, the request body as JSON, and
 * the response class. When getPointAllocationStatus is set, a journey header is added to the
 * request. Error bodies are parsed with the same response class, and the first listed error, the
 * base error object or a generic message is passed to the delegate.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Handler class to call verify OTP requests
 */
class PPHandleMobileOtpVerifyRequest(
  delegate: NWHandlerBaseNetworkModule.Delegate<PPMobileVerifyOtpResponse>?,
  private val requestBody: PPMobileVerifyRequestBody,
  private val factorId: String,
  private val customerId: String,
  private val getPointAllocationStatus : Boolean = false
) : UCAHandlerBase<PPMobileVerifyOtpResponse>(delegate) {

  /**
   * The journey header is sent only when getPointAllocationStatus is true, and it defaults to
   * false; the token header is added only when a session token exists.
   */
  override fun getHeaders(): List<Pair<String, String>> {
    val headers = ArrayList(super.getHeaders()).apply {
      add(Pair("x-swy-client-id", "mobile-android"))
      add(Pair("x-swy-client-name", X_SWY_CLIENT_NAME_HEADER_VALUE))
      if (getPointAllocationStatus) add(Pair("x-abs-user-exp-journey", "Identity-Profile"))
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
   * For example, customerId "123" and factorId "f1" give
   * /csms/customers/123/factors/f1/lifecycle/activate, with both values used as given.
   */
  override fun getEndPoint(): String {
    return "/csms/customers/$customerId/factors/$factorId/lifecycle/activate"
  }

  override fun getResponseType(): Class<PPMobileVerifyOtpResponse> = PPMobileVerifyOtpResponse::class.java

  /**
   * Gson serializes the whole body object, so any field added to PPMobileVerifyRequestBody is sent
   * with the request.
   */
  override fun getRequestData(): String {
    val gson = Gson()
    return gson.toJson(requestBody)
  }

  /**
   * Handles the OTP error response; a body that can't be parsed falls back to the generic error.
   */
  override fun returnError(error: BaseNetworkError) {
    // Only JSON parsing errors are caught; in that case the generic error is reported with the
    // HTTP status kept.
    try {
      val gson = Gson()
      /**
       * since the api returns [errors] as list, get the first element from it.
       */
      val verifyErrorResponse = gson.fromJson(error.errorString, PPMobileVerifyOtpResponse::class.java)
      // A null body parses to null and, like an empty list, goes to the base error object rather
      // than straight to the generic message, which differs from the request handler above.
      if (verifyErrorResponse != null && verifyErrorResponse.errors.isNotEmpty()) {
        delegate?.onError(
          NetworkError(
            errorCode = verifyErrorResponse.errors[0].code ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
            errorString = verifyErrorResponse.errors[0].message
              ?: "Sorry, we're having technical difficulties, please check back later.",
            httpStatusCode = error.httpStatus,
            errorSource = getHandlerErrorLabelName()
          )
        )
      } else {
        // This branch uses the base network error's own code and message, falling back to the
        // unknown code and the generic text.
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
    } catch (e: JsonSyntaxException) {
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

  /**
   * TAG is returned as the error label, so it is the name that error reports carry for this
   * handler.
   */
  companion object {
    private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android"
    private const val TAG = "PPHandleMobileOtpVerifyRequest"
  }
}
