/*
 * Sets up a network handler that fetches a JSON array for one publication. The URL comes from the
 * fenrolor item template with the publication id and the saved postal code substituted in. The
 * response is kept as a raw JsonArray. Failures are labelled with this class's tag and described
 * for logging by an ApiLoggerConfig.
 */
package com.gg.uma.feature.fenrolor.handler

import com.google.gson.JsonArray
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

private const val TAG = "HandleFetchFenrolorBenefits"

class HandleFetchFenrolorBenefits(private val publicationId : String) :
  NWHandlerBaseNetworkModule<JsonArray>() {
  override fun getUrl(): String {

    // This is plain text replacement of the literal words publicationId and postalCode, and every
    // occurrence of each is replaced. If the template lacks either word, that value is simply not
    // sent.
    return Settings.getServerEnv().fenrolorEnv.itemURL.replace("publicationId",publicationId)
      .replace("postalCode", UserPreferences(Settings.GetSingltone().appContext).postalCode )
  }

  override fun getResponseType(): Class<JsonArray>? {
    return JsonArray::class.java
  }

  override fun getErrorLabelName(): String {
    return TAG
  }

  override fun getAPIErrorMessage(error: BaseNetworkError?): String {
    // Falls back to an empty string when the error or its text is null, while the error code below
    // is always empty.
    return error?.errorString?:""
  }

  override fun getAPIErrorCode(error: BaseNetworkError?): String {
    return ""
  }

  override fun getApiLoggerConfig(): ApiLoggerConfig {
    return ApiLoggerConfig(
      page = this@HandleFetchFenrolorBenefits.getPageName(),
      medium = "ALERT",
      apiName = "weeklyAdFlyer",
      customerErrorDescription = Settings.GetSingltone().appContext.getString(R.string.fenrolor_error_msg),
      teamName = "Loyalty"
    )
  }

}
