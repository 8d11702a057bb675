/*
 * Opts the user into a game by POSTing an EpisodicEnrollmentModel, serialized as JSON, to the
 * gameplay opt-in endpoint. The network base class reads the URL, method, headers and body from
 * these overrides and parses the reply as OptInResponseModel. No delegate is passed to the base
 * constructor here, and no result handling is overridden. The error code and message both come
 * straight from the raw error body.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.OptInResponseModel
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private val TAG: String = "HandlerEnrollmentPlay"
private const val END_POINT_URL = "/ocgp/gamification/internal/gameplay/optin"
private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val CONTENT_CLIENT_NAME_HEADER = "client-name"
private const val CONTENT_CLIENT_NAME_VALUE = "android"
private const val CONTENT_ENTRY_HEADER = "entry"
private const val CONTENT_ENTRY_VALUE = "mobile"
private const val CONTENT_CORRELATION_HEADER = "correlation-id"
private const val CONTENT_CORRELATION_VALUE = "ae227049-182a-4d09-915d-6072d21a37d8"
private const val CONTENT_ACCEPT = "accept"
private const val CONTENT_ACCEPT_VALUE = "application/vnd.safeway.v1+json"

// HandlerEnrollmentPlay class making a post call to opt in to a game
class HandlerEnrollmentPlay(private val requestData: EpisodicEnrollmentModel) :
  NWHandlerBaseNetworkModule<OptInResponseModel>() {
    override fun getUrl(): String {
        return Settings.getServerEnv().getGamesEnv().url + END_POINT_URL
    }

    override fun getHeaders(): MutableList<kotlin.Pair<String, String>> {
        // Copying commonHeaders into a new ArrayList leaves the shared list unchanged while the
        // extra headers are appended.
        val list = ArrayList(NWHandlerBaseNetworkModule.commonHeaders())
        list.add(OCP_APIM_SUBSCRIPTION_KEY to Settings.getServerEnv().getGamesEnv().subscriptionKey)
        list.add(Pair(CONTENT_ACCEPT,CONTENT_ACCEPT_VALUE))
        list.add(Pair(CONTENT_CORRELATION_HEADER,CONTENT_CORRELATION_VALUE))
        list.add(Pair(CONTENT_CLIENT_NAME_HEADER,CONTENT_CLIENT_NAME_VALUE))
        // The session token header is added only when a token exists.
        UserSession.token?.apply {
            list.add(Pair(headerName, headerValue))
        }
      list.add(Pair(CONTENT_ENTRY_HEADER,CONTENT_ENTRY_VALUE))
      // The body is declared with the same vendor media type as the accept header.
      list.add(Pair("content-type",CONTENT_ACCEPT_VALUE))
        return list
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

  override fun getRequestData(): String {
    // The request body is the Gson JSON of requestData and is built each time this method is
    // called.
    return Gson().toJson(requestData)
  }
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        // The raw error body doubles as the error code, and a missing body gives an empty string.
        LogAdapter.debug(TAG, "returnError:$error")
        error?.errorString?.let {
            return it
        }
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        error?.errorString?.let {
            return it
        }
        return ""
    }

    override fun getResponseType(): Class<OptInResponseModel> {
        return OptInResponseModel::class.java
    }

  override fun getErrorLabelName(): String {
    return TAG
  }
}

/** Header key for the APIM subscription. */
private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"

/** Header: client identifier; value is [CLIENT_NAME_VALUE]. */
private const val CLIENT_NAME_HEADER = "client-name"

/**
 * Same value as CONTENT_CLIENT_NAME_VALUE above.
 */
private const val CLIENT_NAME_VALUE = "android"

/** Header: content type. */
private const val CONTENT_TYPE_HEADER = "content-type"

/**
 * Same vendor media type as CONTENT_ACCEPT_VALUE, intended for CONTENT_TYPE_HEADER.
 */
private const val CONTENT_VALUE = "application/vnd.safeway.v1+json"
