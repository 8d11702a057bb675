/*
 * Sends one ad event as a POST request and adds nothing of its own for the answer:
 * getAPIErrorMessage returns the error string, or an empty string when there is none. The
 * overrides supply the URL, method, headers and a JSON body holding the event type and the ad ids.
 * The base URL and the subscription key are read from the current server settings each time they
 * are asked for.
 */
package com.gg.uma.api.handler.criteo

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

private const val END_POINT = "/events"
private const val TAG = "HandleCriteoEvents"

/**
 * Reports a Criteo ad event (the ads loaded, one ad viewed or clicked) for the given beacon ids to
 * the Criteo ads service of the current environment. Nothing is read back from the answer.
 */
class HandleCriteoEvents(
    private val event: Event,
    private val adIds: List<String>
) : NWHandlerBaseNetworkModule<Any>() {

    enum class Event(val eventType: String) {
        ON_LOAD("onLoad"),
        ON_VIEW("onView"),
        ON_CLICK("onClick")
    }

    private data class CriteoEventsRequest(
        @SerializedName("eventType") val eventType: String,
        @SerializedName("adIds") val adIds: List<String>
    )

    override fun getUrl(): String? = Settings.getServerEnv().criteoEnv.url + END_POINT

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        // Added after the base module's headers, so the base headers come first in the list.
        headers.add(Pair("Ocp-Apim-Subscription-Key", Settings.getServerEnv().criteoEnv.subscriptionKey))
        headers.add(Pair("Content-Type", "application/json"))
        return headers
    }

    /**
     * For example, ON_CLICK with ids a1 and b2 gives {"eventType":"onClick","adIds":["a1","b2"]}.
     */
    override fun getRequestData(): String? = Gson().toJson(CriteoEventsRequest(event.eventType, adIds))

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun getErrorLabelName(): String = TAG

    /**
     * No store id is added to this request.
     */
    override fun addStoreID(): Boolean = false
}
