/*
 * Fetches the gamification programs active for one store with a GET request and passes the parsed
 * StoreProgramResponse to the delegate. The base network module reads the URL, headers, method and
 * query parameters from these overrides. It then calls returnResult with the parsed body. Both the
 * error code and the error message are taken verbatim from the error body.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.StoreProgramResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private val TAG: String = "HandlerActivePrograms"
private const val END_POINT_URL = "/ocgp/gamification/internal/programs"
private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val CONTENT_CLIENT_NAME_HEADER = "client-name"
private const val CONTENT_CLIENT_NAME_VALUE = "android"
private const val CONTENT_ENTRY_HEADER = "entry"
private const val CONTENT_ENTRY_VALUE = "mobile"
private const val CONTENT_CORRELATION_HEADER = "correlation-id"
/**
 * The same correlation id is sent with every request from this handler.
 */
private const val CONTENT_CORRELATION_VALUE = "ae227049-182a-4d09-915d-6072d21a37d8"

// HandlerActivePrograms class making a get call to active programs
 class HandlerActivePrograms(private val storeId: String,private val delegate: NWHandlerBaseNetworkModule.Delegate<StoreProgramResponse>) :
     NWHandlerBaseNetworkModule<StoreProgramResponse>(delegate) {
     override fun getUrl(): String {
         return Settings.getServerEnv().getGamesEnv().url + END_POINT_URL
     }

     override fun getHeaders(): MutableList<kotlin.Pair<String, String>> {
         // The list starts empty rather than from the base headers, so only the headers added here
         // are sent.
         val list: MutableList<kotlin.Pair<String, String>> = mutableListOf()
         list.add(OCP_APIM_SUBSCIPTION_KEY to Settings.getServerEnv().getGamesEnv().subscriptionKey)
         list.add(Pair(CONTENT_CLIENT_NAME_HEADER,CONTENT_CLIENT_NAME_VALUE))
         list.add(Pair(CONTENT_ENTRY_HEADER,CONTENT_ENTRY_VALUE))
         list.add(Pair(CONTENT_CORRELATION_HEADER,CONTENT_CORRELATION_VALUE))

         // The session token header is added only when a token exists.
         UserSession.token?.apply {
             list.add(Pair(headerName, headerValue))
         }
         return list
     }

     override fun getHttpMethod(): NetworkModuleHttpMethods {
         return NetworkModuleHttpMethods.GET
     }

     override fun getQueryParameters(): MutableList<kotlin.Pair<String, String>> {
         val list: MutableList<kotlin.Pair<String, String>> = mutableListOf()
         // Sends the store id as the single storeId query parameter.
         list.add(Pair("storeId", storeId.toString()))
         return list
     }

     override fun returnResult(res: BaseNetworkResult<StoreProgramResponse>) {
         // When the body is missing, the delegate is not called from here.
         val resObj = res.outputContent
         resObj?.let { delegate.onSuccess(it) }
     }

     override fun getAPIErrorCode(error: BaseNetworkError?): String {
         LogAdapter.debug(TAG, "returnError:$error")
         // The raw error body doubles as the error code, and an empty string stands for a missing
         // body.
         error?.errorString?.let {
             return it
         }
         return "";
     }

     override fun getAPIErrorMessage(error: BaseNetworkError?): String {
         error?.errorString?.let {
             return it
         }
         return "";
     }

     override fun getResponseType(): Class<StoreProgramResponse> {
         return StoreProgramResponse::class.java
     }

     override fun getErrorLabelName(): String {
         return TAG
     }

 }
