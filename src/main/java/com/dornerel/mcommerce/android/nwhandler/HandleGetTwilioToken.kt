/*
 * Requests a conversation token for one user, with the user UUID and a fixed source in the
 * endpoint query string, and returns the raw response body as a String.
 */
package com.dornerel.mcommerce.android.nwhandler

class HandleGetTwilioToken(
    delegate: Delegate<String>?,
    val userUUID: String?
) :
    OSCCHandlerBase<String>(delegate) {

    override fun getEndPoint(): String {
        return "/v1/getConversationToken?id=$userUUID&source=uma"
    }

    override fun getResponseType(): Class<String> {
        return String::class.java
    }

    override fun enableDomainProtection(): Boolean {
        return true
    }


}
