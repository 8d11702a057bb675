package com.dornerel.mcommerce.android.model

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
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
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(details) } }.toByteArray()
        assertEquals(details, ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() })
    }
}
