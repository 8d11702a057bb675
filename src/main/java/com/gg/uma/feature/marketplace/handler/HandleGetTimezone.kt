package com.gg.uma.feature.marketplace.handler

import com.gg.uma.feature.marketplace.model.TimeZoneResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * HandleGetTimezone is responsible for handling network requests related to retrieving timezone information.
 * It extends from [NWHandlerBaseNetworkModule] and is typed to handle [TimeZoneResponse].
 *
 * @param latitude The latitude coordinate of the location.
 * @param longitude The longitude coordinate of the location.
 * @param timestamp The timestamp indicating the time for which the timezone is needed.
 */
class HandleGetTimezone(
    private val latitude: Double,
    private val longitude: Double,
    private val timestamp: Long
) : NWHandlerBaseNetworkModule<TimeZoneResponse>(null) {

    /**
     * Specifies the HTTP method to use for the network request.
     * @return [NetworkModuleHttpMethods.GET] indicating that a GET request should be performed.
     */
    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    /**
     * Constructs the query parameters for the HTTP request.
     * @return A list of pairs representing the query parameters (key and value).
     */
    override fun getQueryParameters() = mutableListOf<Pair<String, String>>().apply {
        // Both coordinates go in one "lat,lng" value, e.g. 37.77 and -122.42 become
        // "37.77,-122.42". Kotlin's Double-to-text conversion always uses a dot, whatever the
        // device locale.
        add(Pair("location", "$latitude,$longitude"))
        add(Pair("key", MAPS_API_KEY))
        add(Pair("timestamp", timestamp.toString()))
    }

    /**
     * Handles the successful response by logging the response content and saving the returned timezone,
     * falling back to the default timezone when none is given.
     * @param res The [BaseNetworkResult] object containing the timezone response.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<TimeZoneResponse>) {
        // A null body saves nothing and keeps the earlier timezone. A body with a null or empty id
        // saves the default instead.
        res.outputContent?.let {
            LogAdapter.debug(TAG, res.outputContent.toString())
            // Preferences are built from the app context on each call, so saving does not depend
            // on any screen being alive.
            DeliveryTypePreferences(Settings.GetSingltone().appContext).setSelectedTimezone(
                if (it.timeZoneId.isNotNullOrEmpty()) it.timeZoneId
                else "America/Los_Angeles"
            )
        }
    }

    // Handles cases when there is an error in retrieving the response by saving the default timezone.
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, error.toString())
        // Every failure overwrites the stored timezone with the default, replacing any value saved
        // earlier.
        DeliveryTypePreferences(Settings.GetSingltone().appContext).setSelectedTimezone(
            "America/Los_Angeles"
        )
    }

    // Provides a label name for error logging (TAG used for log identification).
    override fun getErrorLabelName(): String = TAG

    // Retrieves the API error code from [BaseNetworkError]; always an empty string.
    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    // Retrieves the API error message from [BaseNetworkError]; always an empty string.
    override fun getAPIErrorMessage(error: BaseNetworkError): String = ""

    // Specifies the model type of the response.
    override fun getResponseType() = TimeZoneResponse::class.java

    // Returns the endpoint URL for the Timezone API.
    override fun getUrl(): String = URL
}

/**
 * Sent as a query parameter on every request.
 */
private const val MAPS_API_KEY = "YOUR_MAPS_API_KEY"

private const val TAG = "HandleGetTimezone"

private const val URL = "https://maps.googleapis.com/maps/api/timezone/json"
