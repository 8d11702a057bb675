/*
 * Checks that a clipped and an applied offer come back from a Java serialization round trip, which
 * writes each to bytes and reads back a new object that still has the fields set before writing.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.host.throughSerialization
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CartOfferTest {

    @Test
    fun offersKeepTheirIdsWhenPassedAsSerializable() {
        // as a product's clipped and applied offers travel in a ProductModel parcel
        val clipped = throughSerialization(ClippedOffer().apply { offerId = "123"; upc = "456"; isClippable = false; display = true })
        assertEquals("123", clipped.offerId)
        assertEquals("456", clipped.upc)
        assertFalse(clipped.isClippable)
        assertEquals(true, clipped.display)
        // The applied offer is checked by its id alone.
        assertEquals("789", throughSerialization(AppliedOffer().apply { offerId = "789" }).offerId)
    }
}
