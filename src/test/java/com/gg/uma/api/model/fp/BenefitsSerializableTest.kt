/*
 * Builds nested benefit models, sends each through serialization, and expects a copy equal to the
 * original.
 */
package com.gg.uma.api.model.fp

import com.dornerel.mcommerce.android.host.throughSerialization
import org.junit.Assert.assertEquals
import org.junit.Test

/** The subscription benefits, as the benefits overview and prebook screens pass them in a bundle. */
class BenefitsSerializableTest {

    @Test
    fun benefitsWithCardsAndCarouselsPassAsSerializable() {
        // The response reaches down through cards, carousels, the new benefits card and the
        // loyalty hub header. Every one of these nested types has to come through the round trip.
        val response = BenefitsResponse(
            benefits = Benefits(
                card = listOf(CardDetails(title = "Free delivery")),
                carousel = listOf(CarouselDetails(title = "Save more")),
                newBenefitsCard = NewBenefitsCard(header = Header(title = "Perks"), content = listOf(Content(title = "Fuel"))),
            ),
            loyaltyHub = LoyaltyHub(LoyaltyHubV1(LoyaltyHubHeader(fpSubscribedUser = FpSubscribedUser()))),
        )
        // Equality here means each nested value came back the same; a nested type that can't be
        // serialized fails the test.
        assertEquals(response, throughSerialization(response))
    }

    @Test
    fun contextualMessageHeadersPassAsSerializable() {
        // Each of the four header kinds is set, so each one is checked.
        val benefits = ContextualMsgBenefits(
            headerWithSavingsDelivery = HeaderWithSavingsDelivery(title = "Delivery"),
            headerWithSavingsDUG = HeaderWithSavingsDUG(title = "Pickup"),
            headerWithoutSavingsDUG = HeaderWithoutSavingsDUG(title = "Pickup"),
            benefitsHeader = listOf(BenefitsHeader(title = "Header")),
        )
        assertEquals(benefits, throughSerialization(benefits))
    }
}
