/*
 * Fetches the household members of one customer through UCAHandlerBase, pinned to version V1 with
 * a v1 content type. The result is parsed as FamilyMembersDetailsResponse. The headers match the
 * invite handlers: base headers plus content type, client name, banner and the session token when
 * present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.dornerel.authenticator.util.UserSession

class HandleFamilyMemberDetails(
    delegate: NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse>,
    val customerId: String
) : UCAHandlerBase<FamilyMembersDetailsResponse>(delegate) {

    override fun getEndPoint(): String {
        // For example, customerId "c1" gives "/customers/c1/household/members".
        return """/customers/$customerId/household/members"""
    }

    override fun getVersion() = Version.V1

    override fun getHeaders(): List<Pair<String, String>> {
        // Headers are added to a copy, so the base list is not changed.
        return ArrayList(super.getHeaders()).apply {
            add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
            add(Pair(X_SWY_BANNER, "obdaria"))
            // With no session token, the request goes out without an auth header.
            UserSession.token?.let {
                add(Pair(it.headerName, it.headerValue))
            }
        }
    }

    override fun getResponseType() = FamilyMembersDetailsResponse::class.java

    override fun getService() = 1

    companion object {
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.v1+json"
        private const val X_SWY_BANNER = "x-swy-banner"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
    }
}
