/*
 * Fetches the rewards data for one customer from /customers/{customerId}/rewards with
 * authentication enabled, reading the response as Savings.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate

class HandleUcaSavingBlocks(
    delegate: Delegate<Savings>?,
    private val customerId: String
) : UCAHandlerBase<Savings>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    override fun getEndPoint(): String {
        return "/customers/${customerId}/rewards"
    }

    override fun getService(): Int {
        return 1
    }

    override fun getResponseType(): Class<Savings> = Savings::class.java
}
