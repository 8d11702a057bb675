/*
 * The save handler turns this into its JSON body: the chosen plan, the accepted terms and the
 * returning-customer flag.
 */
package com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi

import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans

data class SaveSubscriptionRequest(
    val subscriptionPlan: SubscriptionPlans? = null,
    val term: SubscriptionTerms? = null,
    val returningCustomer: Boolean? = null
)
