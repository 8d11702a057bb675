/*
 * Fetches the list of flyers for the user's saved store by replacing the literal word storeCode in
 * the fenrolor listing template with the stored store id. The response is a generic List, so its
 * type is given through a TypeToken rather than a class. Failures are labelled with this class's
 * tag and described both by an ApiLoggerConfig and by an AdobeGlobalErrorTracking config. These
 * share the page name, API name and user-facing error string but use different feature naming.
 */
package com.gg.uma.feature.fenrolor.handler

import com.gg.uma.feature.fenrolor.model.FlyerDataResponse
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

import java.lang.reflect.Type

private const val TAG = "HandleFetchFlyerData"

class HandleFetchFlyerData : NWHandlerBaseNetworkModule<List<FlyerDataResponse>>() {
  override fun getUrl(): String {

    // A new UserPreferences is created on every call, so the URL uses the store id read at request
    // time.
    return Settings.getServerEnv().fenrolorEnv.listingURL.replace("storeCode", UserPreferences(Settings.GetSingltone().appContext).storeId )
  }

  override fun getTypeToken(): Type? {
    // The anonymous TypeToken subclass keeps the List element type, which erasure would otherwise
    // drop, so Gson can build FlyerDataResponse items.
    val typeToken =  object : TypeToken<List<FlyerDataResponse?>?>() {}
    return typeToken.type
  }

  override fun getErrorLabelName(): String {
    return TAG
  }

  override fun getAPIErrorMessage(error: BaseNetworkError?): String? = error?.errorString?:""

  override fun getAPIErrorCode(error: BaseNetworkError?): String? {
    return ""
  }

  /**
   * This is used for API failure logging. The Adobe config below reports the same fenrolor_error_msg
   * text.
   */
  override fun getApiLoggerConfig(): ApiLoggerConfig {
    return ApiLoggerConfig(
      page = this@HandleFetchFlyerData.getPageName(),
      medium = "ALERT",
      apiName = "weeklyAdFlyersList",
      customerErrorDescription = Settings.GetSingltone().appContext.getString(R.string.fenrolor_error_msg),
      teamName = "Loyalty"
    )
  }

  /**
   * The feature is weeklyAdFlyerList while the API name is weeklyAdFlyersList, so reports keyed on
   * either must use the exact spelling.
   */
  override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
    return AdobeGlobalErrorTracking(
      page = this@HandleFetchFlyerData.getPageName(),
      feature = "weeklyAdFlyerList",
      apiName = "weeklyAdFlyersList",
      medium = "ALERT",
      errorMessage = Settings.GetSingltone().appContext.getString(R.string.fenrolor_error_msg)
    )
  }

}
