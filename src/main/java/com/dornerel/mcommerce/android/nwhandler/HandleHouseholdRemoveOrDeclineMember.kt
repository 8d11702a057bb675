/*
 * Sends a DELETE that either removes a member from a household or declines a household invitation,
 * depending on isRemoveMember. getEndPointUrl supplies the path. The headers add a fixed content
 * type, client name and banner, plus the session token header when one exists. Because the
 * response type is Any, the reply is not mapped to a specific model.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.util.UserSession

class HandleHouseholdRemoveOrDeclineMember(
    delegate: Delegate<Any>,
    val customerId: String = "",
    private val memberCustomerId: String = "",
    val householdId:String = "",
    val invitationId:String="",
    private val isRemoveMember:Boolean
) : UCAHandlerBase<Any>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }
    override fun getService(): Int {
        return 1
    }

    override fun getVersion(): Version {
        return Version.V1
    }

    override fun getEndPoint(): String {
        return getEndPointUrl()
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = ArrayList(super.getHeaders())
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
        headers.add(Pair(X_SWY_BANNER, "obdaria"))
        // Adds the token header only when a session token exists; otherwise the request carries
        // just the base and fixed headers.
        UserSession.token?.let {
            headers.add(Pair(it.headerName, it.headerValue))
        }
        return headers
    }

    /**
     * For example, customerId c1, householdId h1 and memberCustomerId m2 with isRemoveMember true
     * give /customers/c1/household/h1/members/m2. With isRemoveMember false and invitationId i9,
     * the result is /customers/c1/invites/i9.
     */
    private fun getEndPointUrl():String {
        return if(isRemoveMember){
            "/customers/${customerId}/household/$householdId/members/$memberCustomerId"
        }else{
            "/customers/${customerId}/invites/$invitationId"
        }
    }

    override fun getResponseType(): Class<Any> {
        return Any::class.java
    }

    companion object{
        const val CONTENT_TYPE_HEADER = "Content-Type"
        const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.v1+json"
        const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        const val INVITATION_STATUS = "SENT"
        const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
        const val X_SWY_BANNER = "x-swy-banner"
    }
}
