/*
 * Puts the bonus path button into its behavioral, clipped challenge state with the cart
 * qualification. It then checks that the label shows the go-to-cart text, is visible, and has a
 * text colour other than the button's fill colour.
 */
package com.dornerel.coreui.customviews

import android.app.Activity
import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import com.dornerel.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bonus path's navigation button (behavioral_deal_navigation_state): its white label reads on a filled button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusPathNavigationButtonTest {

    /**
     * A new activity is built for each test, because JUnit creates a fresh test instance per test
     * method.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun behavioralGoToCartLabelReadsOnItsFilledButton() {
        // All four setters run before the button is attached, so the first layout already sees the
        // combined state.
        val button = BonusPathActivateButton(activity).apply {
            setQualificationBehavior(activity.getString(R.string.behavioral_offer_cart))
            setClipped(true)
            setChallenge(true)
            setBehavioralChallenge(true)
        }
        activity.setContentView(button)
        // Runs the messages posted to the main looper, so pending layout and state updates finish
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idle()
        val label = button.getClipDealBtnTextView()
        // background.current is the drawable now shown for the layout's state. It is cast to
        // GradientDrawable, and the default colour of its colour list is taken as the fill.
        val fill = (button.getClipCouponLayout().background.current as GradientDrawable).color!!.defaultColor

        assertEquals(activity.getString(R.string.behavioral_go_to_cart), label.text.toString())
        assertTrue(label.isShown)
        // Compares packed colour ints, so the check fails only when the label colour and the fill
        // are exactly equal.
        assertNotEquals(label.currentTextColor, fill)
    }
}
