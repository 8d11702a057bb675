/*
 * Reports a received push message to a tracking endpoint with a POST. Its JSON body is built from
 * the Bundle passed in, the device's messaging token, and timestamps taken at the moment
 * getRequestData is called. The subscription key travels as a query parameter rather than a
 * header.
 */
package com.gg.uma.api.handler.push_notification

import android.os.Bundle
import com.gg.uma.api.model.push_notification.EDMDirectPushTrackingRequest
import com.gg.uma.api.model.push_notification.EDMDirectPushTrackingResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.DeliveryAndroidApp
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HandleEDMDirectPushTracking (
    val bundle: Bundle
): NWHandlerBaseNetworkModule<EDMDirectPushTrackingResponse>() {

    private val endPoint = "/kafka/core/edm_push_tracking"
    private val classTag = "HandleEDMDirectPushTracking"
    private val subscriptionKey = "subscription-key"
    override fun getUrl(): String? {
        return Settings.getServerEnv().eDMPushNotificationEnv.edmDirectPushTrackingBaseUrl + endPoint
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Content-Type is always sent; the auth header is added only when UserSession holds a
        // token.
        val headers = mutableListOf(Pair("Content-Type","application/json"))
        UserSession.token?.let {
            headers.add(Pair(it.headerName, it.headerValue))
        }
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String? {
        // Both timestamps come from separate Date() calls formatted with Locale.US, so digits stay
        // ASCII on any device locale. eventInfo is the day as yyyy-MM-dd, a space, then the
        // eventType extra, and timeStamp is local time in the default zone with no offset.
        // Bundle.getString gives null for missing keys, so a missing eventType leaves eventInfo
        // ending in the text null. Other missing keys become null fields, which default Gson
        // leaves out of the JSON.
        return Gson().toJson(EDMDirectPushTrackingRequest(token = DeliveryAndroidApp.firebaseMessagingToken,
                requestID = bundle.getString("requestId"),
                eventInfo = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(Date()) + " " + bundle.getString("eventType"),
                sentBy = "Android",
                pushMessage = bundle.getString("label"),
                timeStamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    .format(Date()),
                customerID = bundle.getString("customerUUID")
            )
        )
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Falls back to an empty string when the error or its message is null.
        return error?.errorString ?: ""
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf(Pair(subscriptionKey, Settings.getServerEnv().eDMPushNotificationEnv.subscriptionKey))
    }

    override fun getErrorLabelName(): String {
        return classTag
    }

    override fun addStoreID(): Boolean {
        return false
    }

    override fun getResponseType(): Class<EDMDirectPushTrackingResponse> {
        return EDMDirectPushTrackingResponse::class.java
    }

}
