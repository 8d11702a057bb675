/*
 * Inflates the sticky bar with a count of two in a bare activity and checks the label's plural
 * text, that the button is its direct parent, and that the button draws a background covering the
 * label.
 */
package com.dornerel.mcommerce.android.databinding

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import com.dornerel.mcommerce.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My list's "send items to cart" bar (ltc_sticky_cta): the label reads on the button that carries the background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LtcStickyCtaBindingTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun sendItemsLabelSitsInsideItsButton() {
        val binding = LtcStickyCtaBinding.inflate(LayoutInflater.from(activity))
        binding.totalCount = 2
        // Applies totalCount now; bindings otherwise wait for the next frame, and the label would
        // still be unset when read.
        binding.executePendingBindings()
        activity.setContentView(binding.root)
        // Runs the layout pass so the heights read below are set.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.resources.getQuantityString(R.plurals.send_items_to_cart, 2, 2), binding.ltcCtaText.text.toString())
        assertSame(binding.submitCta, binding.ltcCtaText.parent)
        assertTrue(binding.submitCta.background != null && binding.submitCta.height >= binding.ltcCtaText.bottom)
    }
}
