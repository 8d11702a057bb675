/*
 * Creates the Twilio token and conversation handlers, wiring each to the delegate from
 * getDelegate() and passing the caller's nullable identifiers through unchanged.
 */
package com.dornerel.mcommerce.android.nwhandler

class OSCCNetworkFactory: BaseFactory<OSCCNetworkFactory>() {
    fun getTwilioToken(userUUID: String?): HandleGetTwilioToken {
        return HandleGetTwilioToken(getDelegate(), userUUID = userUUID)
    }
    fun getTwilioConversation(orderNumber: String?, storeNumber: String?, customerUUID: String?): HandleGetTwilioConversation {
        return HandleGetTwilioConversation(delegate = getDelegate(), orderNumber = orderNumber,storeNumber = storeNumber, customerUUID = customerUUID)
    }
}
