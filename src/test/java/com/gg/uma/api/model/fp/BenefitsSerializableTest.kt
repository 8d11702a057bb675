package com.gg.uma.api.model.fp

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** The FreshPass benefits, as the benefits overview and prebook screens pass them in a bundle. */
class BenefitsSerializableTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> throughSerialization(value: T): T {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as T
    }

    @Test
    fun benefitsWithCardsAndCarouselsPassAsSerializable() {
        val response = BenefitsResponse(
            benefits = Benefits(
                card = listOf(CardDetails(title = "Free delivery")),
                carousel = listOf(CarouselDetails(title = "Save more")),
                newBenefitsCard = NewBenefitsCard(header = Header(title = "Perks"), content = listOf(Content(title = "Fuel"))),
            ),
            loyaltyHub = LoyaltyHub(LoyaltyHubV1(LoyaltyHubHeader(fpSubscribedUser = FpSubscribedUser()))),
        )
        assertEquals(response, throughSerialization(response))
    }

    @Test
    fun contextualMessageHeadersPassAsSerializable() {
        val benefits = ContextualMsgBenefits(
            headerWithSavingsDelivery = HeaderWithSavingsDelivery(title = "Delivery"),
            headerWithSavingsDUG = HeaderWithSavingsDUG(title = "Pickup"),
            headerWithoutSavingsDUG = HeaderWithoutSavingsDUG(title = "Pickup"),
            benefitsHeader = listOf(BenefitsHeader(title = "Header")),
        )
        assertEquals(benefits, throughSerialization(benefits))
    }
}
