/*
 * Checks that subscription plan details holding plans, promotion plans and an error come back from
 * a Java serialization round trip as an equal object.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.host.throughSerialization
import org.junit.Assert.assertEquals
import org.junit.Test

class SubscriptionPlansDetailsTest {

    @Test
    fun plansDetailsWithPlansAndAnErrorPassAsSerializable() {
        // as the progressive flow hands them to the checkout plans screen in a bundle
        val details = SubscriptionPlansDetails(
            subscriptions = arrayListOf(SubscriptionsList(code = "MONTHLY", campaignRules = CampaignRules(isNoTrial = true))),
            promotionPlans = arrayListOf(PromotionPlans("Annual", PlanDetails(availablePlans = arrayListOf(AvailablePlans(planPrice = "99.00"))))),
            error = SubscriptionDiscountError(errorCode = "E1"),
        )
        // The assertion rests on equals: it passes only when the copy read back from the bytes
        // equals the object written.
        assertEquals(details, throughSerialization(details))
    }
}
