/*
 * Checks AddressUtils' spoken form of an address and its nullable isZipCode String extension.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.util.AddressUtils.isZipCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressUtilsTest {

    @Test
    fun spokenAddressSpellsNumbersAndExpandsAbbreviations() {
        // Digits are spoken one by one, abbreviations are expanded, the comma is dropped, and the
        // result ends with a space.
        assertEquals(
            "1 2 Oak Avenue Dublin California 9 4 5 6 8 ",
            AddressUtils.getContentDescriptionForAddress("12 Oak ave Dublin CA, 94568")
        )
        // an unknown or lower-case state code is read as it is
        assertEquals("Main Drive ca ", AddressUtils.getContentDescriptionForAddress("Main dr. ca,"))
    }

    @Test
    fun zipCodeIsFiveCharacters() {
        assertTrue("94568".isZipCode())
        assertFalse("9456".isZipCode())
        // null is cast to String? so the nullable-receiver extension is called, and it returns
        // false.
        assertFalse((null as String?).isZipCode())
    }
}
