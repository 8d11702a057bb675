/*
 * Deletes one of a customer's delivery addresses by sending an authenticated V2 DELETE to the
 * customer's addresses path, with the address serialized as the JSON body. The body is marked as
 * personal-info request data. No ack is expected. On success the delegate gets a new Any rather
 * than the response, and errors go to the base handling first and are then logged.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.account.Address

/***
 *  Class: HandleDeleteDeliveryAddress
 *  Deletes a delivery address of the customer
 *
 */
class HandleDeleteDeliveryAddress(
    delegate: Delegate<Any>?,
    val customerId: String,
    val address: Address?,
) : UCAHandlerBase<Any>(delegate) {

    companion object{
        private val TAG = HandleDeleteDeliveryAddress::class.java.simpleName
    }

    /**
     * These flags are set when the handler is built, before any request is made from it.
     */
    init {
        setAuthenticationEnabled(true)
        setExpectingAck(false)
    }

    override fun isPIRequestData(): Boolean = true

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getEndPoint(): String {
        return "/customers/$customerId/addresses"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun getRequestData(): String {
        // Gson turns a null address into the literal body "null".
        return Gson().toJson(address)
    }

    override fun returnResult(res: BaseNetworkResult<Any>) {
        // The response body is ignored; the delegate only learns that the call succeeded.
        delegate?.onSuccess(Any())
    }

    override fun returnError(error: BaseNetworkError) {
        // Base error handling runs first, and the error is logged after it.
        super.returnError(error)
        logResponseError(TAG,error)
    }

    override fun getResponseType(): Class<Any> {
        return Any::class.java
    }

    override fun getService(): Int {
        return 1
    }

}
