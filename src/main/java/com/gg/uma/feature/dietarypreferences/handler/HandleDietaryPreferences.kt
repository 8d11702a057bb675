package com.gg.uma.feature.dietarypreferences.handler

import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Handler for Dietary Preferences API calls.
 *
 * GET  /customers/{uuid}/preferences/dietary?selectedOnly=true|false
 * PATCH /customers/{uuid}/preferences/dietary
 *
 * @param uuid Id of the customer whose preferences are read or updated.
 * @param isPatchCall If true, performs a PATCH (update); otherwise performs a GET (fetch).
 * @param preferenceBody The request body for PATCH calls.
 * @param selectedOnly Value of the selectedOnly query parameter. GET only.
 */
class HandleDietaryPreferences @JvmOverloads constructor(
    delegate: NWHandlerBaseNetworkModule.Delegate<DietaryPreferencesResponse>,
    val uuid: String,
    val isPatchCall: Boolean = false,
    val preferenceBody: DietaryPreferencesResponse? = null,
    val selectedOnly: Boolean = false
) : UCAHandlerBase<DietaryPreferencesResponse>(delegate) {

    init {
        // Set at construction so every GET and PATCH built by this handler is marked as needing
        // authentication.
        this.isAuthenticationEnabled = true
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version =
        NWHandlerBaseNetworkModule.Version.V2

    override fun getService(): Int = 1

    override fun getEndPoint(): String {
        return "/customers/$uuid/preferences/dietary"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return if (isPatchCall) NetworkModuleHttpMethods.PATCH else NetworkModuleHttpMethods.GET
    }

    override fun getRequestData(): String {
        // Only PATCH carries a body, the JSON form of preferenceBody; Gson writes a null
        // preferenceBody as the text null. GET sends an empty string.
        return if (isPatchCall) Gson().toJson(preferenceBody) else ""
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return if (!isPatchCall) {
            // selectedOnly goes out as "true" or "false" on GET only; PATCH sends no query, so
            // selectedOnly has no effect there.
            listOf(Pair(QUERY_SELECTED_ONLY, selectedOnly.toString()))
        } else {
            emptyList()
        }
    }

    override fun getResponseType(): Class<DietaryPreferencesResponse>? {
        // Replies to both GET and PATCH are parsed into DietaryPreferencesResponse.
        return DietaryPreferencesResponse::class.java
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig? {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SCREEN",
            apiName = "dietAndRestrictionsPreferences",
            teamName = "Account"
        )
    }

    companion object {
        private const val QUERY_SELECTED_ONLY = "selectedOnly"
    }
}
