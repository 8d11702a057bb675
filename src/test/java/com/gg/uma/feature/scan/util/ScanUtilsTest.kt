package com.gg.uma.feature.scan.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A scanned barcode is looked up under its 13-digit UPC, as the scan screen converts it. */
@RunWith(RobolectricTestRunner::class)
class ScanUtilsTest {

    @Test
    fun aUpcEWithALeadingZeroInItsSixDigitsIsExpanded() {
        // The six digits "012345" lose their leading zero to the zero stripping, and still expand
        // to the UPC-A 0-01234-00005.
        assertEquals("0000123400005", ScanUtils.convertBarcodeTo13DigitFormat("00123457", ScanUtils.UPCE))
    }
}
