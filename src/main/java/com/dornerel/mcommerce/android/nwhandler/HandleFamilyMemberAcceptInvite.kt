/*
 * Builds a POST that accepts a household invitation on behalf of a customer. The path combines the
 * customer and invitation ids, and the JSON body carries only a consent code. The headers are the
 * base headers plus content type, banner, client name and, when a session token exists, the auth
 * header.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.profile.InvitationRequest

class HandleFamilyMemberAcceptInvite(
    delegate: NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse>,
    val customerId: String,
    private val invitationId: String): UCAHandlerBase<FamilyMembersDetailsResponse>(delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getEndPoint(): String {
        // For example, customer "c1" and invitation "i9" give "/customers/c1/invites/i9".
        return """/customers/$customerId/invites/$invitationId"""
    }

    override fun getVersion() = Version.V1

    override fun getHeaders(): List<Pair<String, String>> {
        // The base headers are copied into a new ArrayList before adding, so the list returned by
        // super is left unchanged.
        return ArrayList(super.getHeaders()).apply {
            add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            add(Pair(X_SWY_BANNER, "obdaria"))
            add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
            // The token header is added only when a session token exists, and its name and value
            // both come from the token.
            UserSession.token?.let {
                add(Pair(it.headerName, it.headerValue))
            }
        }
    }

    override fun getRequestData(): String {
        // The request holds only `consent`, and each call serialises it with a new Gson instance.
        val invitationRequest = InvitationRequest().apply {
            consent = ACCEPT_CONSENT
        }
        return Gson().toJson(invitationRequest)
    }

    override fun getResponseType() = FamilyMembersDetailsResponse::class.java

    override fun getService() = 1

    companion object {
        private const val ACCEPT_CONSENT = "A"
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.v1+json"
        private const val X_SWY_BANNER = "x-swy-banner"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
    }
}
