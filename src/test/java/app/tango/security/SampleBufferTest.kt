package app.tango.security

import org.junit.Assert.assertEquals
import org.junit.Test

class SampleBufferTest {

    @Test
    fun rateOfSamplesADayAfterBootKeepsItsTiming() {
        // 11 samples 20 ms apart (0.2 s, 50 per second), on a device up for about 28 hours.
        val buffer = SampleBuffer(1)
        for (i in 0 until 11) {
            buffer.add(100_000_000_000_000L + i * 20_000_000L, floatArrayOf(0f))
        }
        assertEquals(50f, buffer.rate, 0.01f)
    }
}
