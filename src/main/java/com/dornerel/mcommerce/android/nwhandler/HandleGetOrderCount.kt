/*
 * Requests a customer's order summary from an endpoint keyed by the customer id and turns the
 * reply into either an OrderCountResponse or a NetworkError for the delegate. A reply counts as
 * valid only when it carries an orderSummary. returnResult hands any non-null content to onSuccess
 * and otherwise builds an error from the HTTP status. getAPIErrorMessage pulls a message out of
 * the error's JSON body.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

class HandleGetOrderCount(
  delegate: Delegate<OrderCountResponse>?,
  private val customerId: String
) :
  OSCOHandlerBase<OrderCountResponse>(delegate) {
  override fun getService(): Int {
    return 1
  }

  override fun returnError(error: BaseNetworkError) {
    super.returnError(error)
    logResponseError(TAG, error)
  }

  override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
    return try {
      // A missing error or a missing error body is treated as a parse failure, not as a service
      // problem.
      if (error == null || error.errorString == null) {
        return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
      }
      // Any exception while reading the body, such as non-JSON text, lands in the catch, is
      // reported, and yields the parse-failure message.
      val jsonObject = JSONObject(error.errorString!!)
      if (jsonObject.has("errorMessage")) {
        jsonObject.getString("errorMessage")
      } else {
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
      }
    } catch (je: Exception) {
      reportError(je)
      NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
    }
  }

  override fun isValidResponse(result: OrderCountResponse?): Boolean {
    return result?.orderSummary != null
  }

  override fun returnResult(res: BaseNetworkResult<OrderCountResponse>) {
    if (res.outputContent != null) {
      delegate?.onSuccess(res.outputContent!!)
    } else {
      delegate?.let {
        // The error code is the HTTP status as text unless the status is 200, so 500 gives "500",
        // while a 200 with no content falls back to the service-problem code. The message is the
        // service-problem message in every case.
        val networkError = NetworkError(
          if (res.httpStatusCode != 200) res.httpStatusCode
            .toString() else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
          NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage, res.httpStatusCode, handlerErrorLabelName
        )
        LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(res), "returnResult"), true)
        it.onError(networkError)
      }
    }
  }

  override fun getResponseType(): Class<OrderCountResponse> {
    return OrderCountResponse::class.java
  }

  companion object {
    private val TAG: String = HandleGetOrderCount::class.java.simpleName
    private const val END_POINT = "/ordersummary/customer/%s"
  }

  override fun getEndPoint(): String {
    // The %s is replaced by the customer id, so "42" gives "/ordersummary/customer/42".
    return END_POINT.format(customerId)
  }
}
