/*
 * Sends a PATCH to a household invitation resource addressed by customer, household and invitation
 * ids, with a JSON body whose invitationStatus is always "SENT". It builds on UCAHandlerBase,
 * appending three fixed headers to the inherited ones. Its response type is Any, so no specific
 * response model is bound.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.api.NetworkModuleHttpMethods.PATCH
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.model.profile.InvitationStatus
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version.V1

class HandleHouseholdUpdateInvitationStatus(
    delegate: Delegate<Any>,
    val customerId: String = "",
    val householdId: String = "",
    val invitationId: String = ""
) : UCAHandlerBase<Any>(delegate) {
    override fun getHttpMethod(): NetworkModuleHttpMethods = PATCH

    override fun getVersion(): Version = V1

    override fun getEndPoint(): String {
        // Each id defaults to an empty string, so an omitted id leaves an empty path segment, for
        // example "/customers//household/h1/invites/i1".
        return "/customers/$customerId/household/$householdId/invites/$invitationId"
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // toMutableList gives a new list, so the appended headers go only into this request's list
        // and not into whatever the base returned.
        val headers = super.getHeaders().toMutableList()
        headers.add("Content-Type" to "application/vnd.safeway.v1+json")
        headers.add("x-swy-client-name" to "mobile-android-shop")
        headers.add("x-swy-banner" to "obdaria")
        return headers
    }

    override fun getRequestData(): String {
        val gson = Gson()
        val requestBody = InvitationStatus()
        // The status is fixed here and does not depend on any constructor argument.
        requestBody.invitationStatus = "SENT"
        return gson.toJson(requestBody)
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // The third argument is passed by position and fills the parameter after medium, between
        // the named ones.
        return ApiLoggerConfig(page = pageName, medium = "ALERT", "householdInvitationStatus", teamName = "Account")
    }

    override fun getResponseType(): Class<Any> = Any::class.java

    override fun getService(): Int = 1
}
