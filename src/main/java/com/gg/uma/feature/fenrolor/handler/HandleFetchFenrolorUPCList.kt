/*
 * Requests the UPC list for one offer at one store as a GET to a fixed offer-gallery path appended
 * to the offer-details base URL. The query always carries offerId and storeId, and adds source
 * only when it is non-empty. The response type is given both as a class and as a TypeToken. The
 * headers are the base class's list copied without change.
 */
package com.gg.uma.feature.fenrolor.handler

import com.gg.uma.feature.fenrolor.model.FenrolorUPCListResponse
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

import java.lang.reflect.Type

class HandleFetchFenrolorUPCList(private val storeId: String
  , private val offerId: String, private val source: String)
  : NWHandlerBaseNetworkModule<FenrolorUPCListResponse>() {

  companion object{
    private const val TAG = "HandleFetchFenrolorUPCList"
    private const val urlPath = "/dce/offergallery/J4UProgram1/offer/upcs?"
  }

  override fun getResponseType(): Class<FenrolorUPCListResponse> {
    return FenrolorUPCListResponse::class.java
  }

  override fun getErrorLabelName(): String {
    return TAG
  }

  override fun getHeaders(): MutableList<Pair<String, String>> {
    // Copying into a new mutable list means headers added here later would not change the list
    // returned by the base class.
    val updatedHeaders = mutableListOf<Pair<String, String>>()
    updatedHeaders.addAll(super.getHeaders())
    return updatedHeaders
  }

  override fun getHttpMethod(): NetworkModuleHttpMethods {
    return NetworkModuleHttpMethods.GET
  }

  override fun getTypeToken(): Type? {
    val gson =  object : TypeToken<FenrolorUPCListResponse>() {}
    var gsonFormat = gson.type
    return gsonFormat
  }

  override fun getUrl(): String {
    var queryParam = ""
    val baseUrl = Settings.getServerEnv().offerDeatilsEV2.url + urlPath
    // With offerId 12, storeId 34 and an empty source the query is offerId=12&storeId=34, and with
    // source web it ends in &source=web. Values are inserted without URL encoding.
    if(source.isEmpty()) {
      queryParam = "offerId=$offerId&storeId=$storeId"
    } else {
      queryParam = "offerId=$offerId&storeId=$storeId&source=$source"
    }
    val upcListUrl = baseUrl + queryParam
    // Logs the full URL at verbose level each time the URL is built.
    LogAdapter.verbose(TAG,"url: $upcListUrl")
    return upcListUrl
  }

  override fun getAPIErrorCode(error: BaseNetworkError?): String {
    return ""
  }

  override fun getAPIErrorMessage(error: BaseNetworkError?): String {
    return error?.errorString?:""
  }
}
