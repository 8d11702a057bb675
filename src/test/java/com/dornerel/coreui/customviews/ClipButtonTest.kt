package com.dornerel.coreui.customviews

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.airbnb.lottie.LottieDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Lottie clip button: each tap delivers one click, and unclipping it delivers none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipButtonTest {

    @Test
    fun unclippingAfterATapOnAClippedButtonClicksNoMore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = ClipButton(activity)
        activity.setContentView(button)
        // The clip animation is read off the main thread and handed over through the main looper.
        repeat(500) {
            if (button.composition == null) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertNotNull(button.composition)
        var clicks = 0
        button.setOnClickListener { clicks++ }

        button.setClipped(true)
        button.performClick()
        button.unClip()
        (button.drawable as LottieDrawable).endAnimation()

        assertEquals(1, clicks)
    }
}
