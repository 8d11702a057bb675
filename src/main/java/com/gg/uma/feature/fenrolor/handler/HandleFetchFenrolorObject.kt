/*
 * Connects a coroutine-based NWHandler to a SuspendedDelegate. The caller supplies the full URL,
 * and the body is parsed as a JsonObject. The suspend result and error callbacks forward to the
 * delegate's onSuccess or onError.
 */
package com.gg.uma.feature.fenrolor.handler

import com.google.gson.JsonObject
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

private const val TAG = "HandleFetchFenrolorObject"

class HandleFetchFenrolorObject (
  private val delegate: SuspendedDelegate<JsonObject>,
  private val url: String
) : NWHandler<JsonObject>() {

  override suspend fun returnSuspendedError(error: BaseNetworkError) {
    // Only the error text and HTTP status are carried over, and the code slot is passed as an
    // empty string, matching getAPIErrorCode.
    delegate.onError(
      NetworkErrorWrapper(error.errorString,"", error.httpStatus)
    )
  }

  override suspend fun returnSuspendedResult(res: BaseNetworkResult<JsonObject>) {
    // outputContent is passed on as it stands, without any check or transformation.
    delegate.onSuccess(res.outputContent)
  }

  override fun getErrorLabelName(): String? {
    return TAG
  }

  override fun getResponseType(): Class<JsonObject>? {
    return JsonObject::class.java
  }

  override fun getAPIErrorCode(error: BaseNetworkError?): String?=""

  override fun getAPIErrorMessage(error: BaseNetworkError?): String? = error?.errorString?:""

  override fun getUrl(): String? {
    return url
  }
}
