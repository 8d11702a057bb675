/*
 * Loads the game activity of one prize, identified by a UUID in the path and filtered by program
 * codes, and hands the ActivityPerkPointsResponse to the delegate. The network base class builds
 * the GET request from the overrides and then calls returnResult or returnError. returnError
 * decodes the error body with Gson into ModelErrorResponse and turns its first service error into
 * a NetworkError for the delegate. It takes a separate path when the body is not valid JSON. The
 * headers add the device time zone to the shared gamification headers.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.ActivityPerkPointsResponse
import com.gg.uma.feature.episodicgames.model.ModelErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.TimeZone

private val TAG: String = "HandlerActivityPerkPoints"
/**
 * getUrl replaces the {uuid} placeholder with the uuid passed to the constructor.
 */
private const val END_POINT_URL = "/ocgp/gamification/internal/prizes/{uuid}/game/activity"
private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val CONTENT_CLIENT_NAME_HEADER = "client-name"
private const val USER_TIME_ZONE = "user-time-zone"
private const val CONTENT_CLIENT_NAME_VALUE = "android"
private const val CONTENT_ENTRY_HEADER = "entry"
private const val CONTENT_ENTRY_VALUE = "mobile"
private const val CONTENT_CORRELATION_HEADER = "correlation-id"
private const val CONTENT_CORRELATION_VALUE = "ae227049-182a-4d09-915d-6072d21a37d8"

// HandlerActivityPerkPoints class making a get call to the game activity of a prize
class HandlerActivityPerkPoints(
    private val programCodes: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ActivityPerkPointsResponse>,
    private val uuid: String
) :
    NWHandlerBaseNetworkModule<ActivityPerkPointsResponse>(delegate) {
    override fun getUrl(): String {
        // For a uuid of abc the path becomes /ocgp/gamification/internal/prizes/abc/game/activity.
        return Settings.getServerEnv().getGamesEnv().url + END_POINT_URL.replace("{uuid}", uuid)
    }

    override fun getHeaders(): MutableList<kotlin.Pair<String, String>> {

        // Headers are built from scratch, without the base class headers.
        val list: MutableList<kotlin.Pair<String, String>> = mutableListOf()
        list.add(OCP_APIM_SUBSCRIPTION_KEY to Settings.getServerEnv().getGamesEnv().subscriptionKey)
        list.add(Pair(CONTENT_CLIENT_NAME_HEADER,CONTENT_CLIENT_NAME_VALUE))
        list.add(Pair(CONTENT_ENTRY_HEADER,CONTENT_ENTRY_VALUE))
        list.add(Pair(CONTENT_CORRELATION_HEADER,CONTENT_CORRELATION_VALUE))
        // Sends the device's default time zone ID, for example America/New_York.
        list.add(Pair(USER_TIME_ZONE, TimeZone.getDefault().id))
        // The session token header is added only when a token exists.
        UserSession.token?.apply {
            list.add(Pair(headerName, headerValue))
        }
        return list
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getQueryParameters(): ArrayList<kotlin.Pair<String, String>> {
        val list: ArrayList<kotlin.Pair<String, String>> = ArrayList()
        // programCodes is passed as a single value, exactly as given.
        list.add(Pair("programCodes", programCodes.toString()))
        return list
    }
    override fun returnResult(res: BaseNetworkResult<ActivityPerkPointsResponse>) {
        val resObj = res.outputContent
        // A missing body produces no delegate call here.
        resObj?.let { delegate.onSuccess(it) }
    }
    override fun returnError(error: BaseNetworkError) {
        try {
            // Gson returns null for a null error body, so the fallbacks below then apply. An empty
            // serviceErrors list with a 404 gives code "404" and the unknown-error message.
            val errorResponseDTO = Gson().fromJson(error.errorString, ModelErrorResponse::class.java)
            // The first service error supplies code and message, with the HTTP status and a generic message as fallback
            delegate?.onError(
                NetworkError(
                    errorResponseDTO?.serviceErrors?.firstOrNull()?.code ?: error.httpStatus.toString(),
                    errorResponseDTO?.serviceErrors?.firstOrNull()?.message ?: BaseNetworkError.UNKNOWN_ERROR,
                    null
                )
            )

            // Only the path where decoding succeeds logs the error.
            LogAdapter.error(TAG, "$error - returnResultError", true);
        } catch (e: JsonSyntaxException) {
            // On malformed JSON the unknown-error code goes first, the parser's message (or a generic
            // message) second and the HTTP status third.
            delegate.onError(
                NetworkError(
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    e.message ?: BaseNetworkError.UNKNOWN_ERROR,
                    error.httpStatus.toString()
                )
            )
            getErrorLabelName()
        }
    }
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        // The raw error body doubles as the error code, and a missing body gives an empty string.
        LogAdapter.debug(TAG, "returnError:$error")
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

    override fun getResponseType(): Class<ActivityPerkPointsResponse> {
        return ActivityPerkPointsResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

}
