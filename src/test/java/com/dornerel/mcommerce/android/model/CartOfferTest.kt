package com.dornerel.mcommerce.android.model

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CartOfferTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> throughSerialization(value: T): T {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as T
    }

    @Test
    fun offersKeepTheirIdsWhenPassedAsSerializable() {
        // as a product's clipped and applied offers travel in a ProductModel parcel
        val clipped = throughSerialization(ClippedOffer().apply { offerId = "123"; upc = "456"; isClippable = false; display = true })
        assertEquals("123", clipped.offerId)
        assertEquals("456", clipped.upc)
        assertFalse(clipped.isClippable)
        assertEquals(true, clipped.display)
        assertEquals("789", throughSerialization(AppliedOffer().apply { offerId = "789" }).offerId)
    }
}
