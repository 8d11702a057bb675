/*
 * Builds the authenticated request for a customer's subscriptions, where the Action picks a GET
 * that reads them or a PATCH that sets one subscription's status. The first constructor defaults
 * to GET and carries no subscription code. The second constructor defaults to UPDATE and stores
 * the code and status that getRequestData serializes.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.SubscriptionDetails
import com.dornerel.mcommerce.android.model.account.Subscriptions

class HandleUcaSubscriptions : UCAHandlerBase<Subscriptions> {
    private val customerId: String
    private val action: Action
    /**
     * Only the second constructor replaces these defaults, and with GET they are never sent.
     */
    private var subscriptionCode: String = ""
    private var subscriptionStatus: Boolean = false

    @JvmOverloads
    constructor(delegate: NWHandlerBaseNetworkModule.Delegate<Subscriptions>?, customerId: String,
                action: Action = Action.GET) : super(delegate) {
        this.customerId = customerId
        this.action = action
        authenticationEnabled = true
    }

    constructor(delegate: NWHandlerBaseNetworkModule.Delegate<Subscriptions>?, customerId: String,
                subscriptionCode: String, subscriptionStatus: Boolean, action: Action = Action.UPDATE) : super(delegate) {
        this.customerId = customerId
        this.action = action
        this.subscriptionCode = subscriptionCode
        this.subscriptionStatus = subscriptionStatus
        authenticationEnabled = true
    }

    override fun getEndPoint(): String {
        return "/customers/$customerId/subscriptions"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        // Every action other than UPDATE falls back to GET.
        return if (action == Action.UPDATE) {
            NetworkModuleHttpMethods.PATCH
        } else {
            NetworkModuleHttpMethods.GET
        }
    }

    override fun getRequestData(): String? {
        if (action == Action.GET) {
            return super.getRequestData()
        }
        val subscriptions = Subscriptions()
        val subscriptionDetailsList = mutableListOf<SubscriptionDetails>()
        val subscriptionDetails = SubscriptionDetails()
        subscriptionDetails.apply {
            // A status of true maps to "S" and false maps to "U".
            val statusCode = if (subscriptionStatus) "S" else "U"
            subscriptionStatusCode = statusCode
            // The outer-class qualifier is needed because inside apply the bare name resolves to
            // the SubscriptionDetails field itself, which would assign that field to itself.
            this.subscriptionCode = this@HandleUcaSubscriptions.subscriptionCode
        }
        subscriptionDetailsList.add(subscriptionDetails)
        subscriptions.subscriptionDetails = subscriptionDetailsList
        // The body always carries exactly one subscription entry.
        return Gson().toJson(subscriptions)
    }

    override fun getResponseType(): Class<Subscriptions> {
        return Subscriptions::class.java
    }

    override fun getService(): Int {
        return 1
    }

    enum class Action {
        GET, UPDATE
    }
}
