/*
 * Builds a POST that invites someone, identified by email or phone, into a customer's household. A
 * single predicate chooses between two request shapes: the flag must be on and `firstName` must be
 * non-empty. When both hold, the version, content type and body all switch to V2. Because the
 * predicate is evaluated on each call, `getVersion`, `getHeaders` and `getRequestData` each
 * re-read the flag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.profile.SendInviteRequest
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * If `firstName` is left at its default, the request always uses V1.
 */
class HandleFamilyMemberSendInvite(
    delegate: NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse>,
    val customerId: String,
    val householdId: String,
    val emailOrPhone: String,
    val firstName: String = "") : UCAHandlerBase<FamilyMembersDetailsResponse>(delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getEndPoint(): String {
        return """/customers/$customerId/household/$householdId/invites"""
    }

    /**
     * For example, with the flag on, "Ann" gives V2 and "" gives V1. With the flag off, the
     * request is V1 whatever the name.
     */
    override fun getVersion() = if (isReferralProgramEnabled()) Version.V2 else Version.V1

    override fun getHeaders(): List<Pair<String, String>> {
        return ArrayList(super.getHeaders()).apply {
            add(Pair(CONTENT_TYPE_HEADER, getContentVersion()))
            add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
            add(Pair(X_SWY_BANNER, "obdaria"))
            UserSession.token?.let {
                add(Pair(it.headerName, it.headerValue))
            }
        }
    }

    private fun getContentVersion(): String {
        // The content type follows the same predicate as `getVersion`, so the version and the body
        // format line up.
        return if (isReferralProgramEnabled()) CONTENT_TYPE_HEADER_V2_VALUE else CONTENT_TYPE_HEADER_V1_VALUE
    }

    override fun getRequestData(): String {
        val sendInviteRequest = SendInviteRequest().apply {
            userId = emailOrPhone
            // When the referral case does not apply, `fName` is null, and a default Gson leaves
            // null fields out of the JSON.
            fName = if (isReferralProgramEnabled()) firstName else null
        }
        return Gson().toJson(sendInviteRequest)
    }

    private fun isReferralProgramEnabled() =
        UtilFeatureFlagRetriever.isHHReferralProgram() && firstName.isNotNullOrEmpty()

    override fun getResponseType() = FamilyMembersDetailsResponse::class.java

    override fun getService() = 1

    companion object {
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_HEADER_V1_VALUE = "application/vnd.safeway.v1+json"
        private const val CONTENT_TYPE_HEADER_V2_VALUE = "application/vnd.safeway.v2+json"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
        private const val X_SWY_BANNER = "x-swy-banner"
    }
}
