/*
 * Posts a JSON zone request for the weekly ad deals carousel to the getZone endpoint and hands the
 * parsed AEMParityZoneResponse to an optional delegate. The body combines constructor arguments,
 * the saved postal code and the app banner host name captured at construction. Headers start from
 * the base list and gain the auth headers, an X-access-token copy of the bearer token, a versioned
 * content type and a subscription key. After that, every Authorization header is stripped. A
 * result without content and a transport error both reach the delegate as the same service-problem
 * NetworkError.
 */
package com.gg.uma.feature.fenrolor.handler

import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.fenrolor.model.WeeklyAdsAEMZoneRequestData
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private const val TAG = "HandleWeeklyAdsNetwork"

private const val END_POINT = "/contentservice/getZone"
private const val HEADER_CONTENT_TYPE_V3 = "application/vnd.safeway.v3+json"
private const val OCP_APIM_SUBSCRIPTION_KEY = "ocp-apim-subscription-key"

private const val DEFAULT_WEEKLY_AD_SCREEN_NAME = "weeklyad"
private const val FRAGMENT_NAME = "primaryad-deals"

private const val ERROR_LOG = "Error getting zone api for weeklyad"

class HandleWeeklyAdsNetwork(
  val delegate: NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse>?,
  val zone :String? = null,
  val storeId :String? = null,
  val channel :String? = null,
  val tntId :String? = null,
  val marketingCloudVisitorId :String? = null,
  val sessionId :String? = null,
  val edgeHost :String? = null,
  val host :String? = null,
  val pageURL :String? = null
) : NWHandlerBaseNetworkModule<AEMParityZoneResponse>(delegate) {

  private var banner :String? = null

  init {
    // Read once here, so the banner sent is the one active when the handler was created, not when
    // the request runs.
    banner = Settings.GetSingltone().appBanner.hostName
  }

  override fun getHttpMethod(): NetworkModuleHttpMethods {
    return NetworkModuleHttpMethods.POST
  }

  public override fun getUrl(): String? {
    // This is plain concatenation, so a base URL ending in a slash produces a double slash before
    // contentservice.
    return Settings.getServerEnv().weeklyAdsAEMEnv.xapiBaseUrl+ END_POINT
  }

  override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
    return AdobeGlobalErrorTracking(
      page = this@HandleWeeklyAdsNetwork.getPageName(),
      feature = "weeklyAdPZNDealsCarousel",
      apiName = "weeklyAdPZNDealsCarousel",
      medium = "SCREEN",
      errorMessage =  Settings.GetSingltone().appContext.getString(R.string.weekly_ad_pzn_error)
    )
  }

  override fun getRequestData(): String? {
    // Null constructor fields become empty strings, but banner is passed as it is. A null banner
    // is left out of the JSON, because a default Gson instance omits null fields. The screen name
    // and fragment are fixed constants.
    val weeklyAdsPostParams = WeeklyAdsAEMZoneRequestData(
      zipcode = UserPreferences(Settings.GetSingltone().appContext).postalCode,
      zone = this.zone ?: "",
      screenName = DEFAULT_WEEKLY_AD_SCREEN_NAME,
      banner = banner,
      storeId = this.storeId ?: "",
      channel = this.channel ?: "",
      tntId = this.tntId ?: "",
      marketingCloudVisitorId = this.marketingCloudVisitorId ?: "",
      sessionId = this.sessionId ?: "",
      edgeHost = this.edgeHost ?: "",
      host = this.host ?: "",
      pageURL = this.pageURL ?: "",
      fragment = FRAGMENT_NAME
    )

    return Gson().toJson(weeklyAdsPostParams)
  }

  override fun getHeaders(): MutableList<Pair<String, String>> {
    val updatedHeaders = mutableListOf<Pair<String, String>>()
    updatedHeaders.addAll(super.getHeaders())
    updatedHeaders.addAll(modifyAuthHeader())
    updatedHeaders.add(Pair("Content-Type", HEADER_CONTENT_TYPE_V3))
    updatedHeaders.add(Pair(OCP_APIM_SUBSCRIPTION_KEY, Settings.getServerEnv().weeklyAdsAEMEnv.subscriptionKey))

    // The removal ignores case and clears Authorization entries from both the base headers and the
    // auth headers. The token therefore travels only as X-access-token.
    updatedHeaders.removeAll { it.first.equals(other = "Authorization", ignoreCase = true) }

    return updatedHeaders;
  }

  // Adds the bearer token of the Authorization header as an X-access-token header
  private fun modifyAuthHeader(): MutableList<Pair<String, String>> {
    val authHeaders = super.getAuthHeaders() as MutableList<Pair<String, String>>
    return authHeaders.apply {
      // Only the first Authorization header is used. Every Bearer prefix is removed ignoring case,
      // so "Bearer abc" becomes "abc". With no Authorization header the list comes back without an
      // added entry.
      find { it.first.equals("Authorization", ignoreCase = true) }?.second?.let { accessToken ->
        add(Pair("X-access-token", accessToken.replace("Bearer ", "", true)))
      }
    }
  }

  override fun returnResult(res: BaseNetworkResult<AEMParityZoneResponse>) {
    // A non-null body goes to onSuccess and returns early. A null body falls through to an error
    // carrying the response's HTTP status code.
    res.outputContent?.let {
      delegate?.onSuccess(it)
      return
    }
    delegate?.onError(
      NetworkError(
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
        res.httpStatusCode,
        ERROR_LOG
      )
    )
    // This verbose log runs only on the empty-body path, not in returnError.
    LogAdapter.verbose(TAG, ERROR_LOG)
  }

  override fun returnError(error: BaseNetworkError) {
    // This is the same error as for an empty body and differs only in where the HTTP status comes
    // from, so the delegate cannot tell a transport failure from an empty response.
    delegate?.onError(
      NetworkError(
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
        error.httpStatus,
        ERROR_LOG
      )
    )
  }

  override fun getErrorLabelName(): String {
    return TAG
  }

  /**
   * Both the error code and the message are the fixed log text, whatever error is passed.
   */
  override fun getAPIErrorCode(error: BaseNetworkError?): String {
    return ERROR_LOG
  }

  override fun getAPIErrorMessage(error: BaseNetworkError?): String {
    return ERROR_LOG
  }

  override fun getResponseType(): Class<AEMParityZoneResponse>? {
    return AEMParityZoneResponse::class.java
  }
}
