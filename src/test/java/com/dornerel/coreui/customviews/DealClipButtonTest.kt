/*
 * Checks the deal card's clip button in two states. Unclipped, its label is visible, sits directly
 * inside the clip layout and reads the clip text, and clipping hides it. In the full behavioral
 * offer-details state, the label reads go-to-cart and the challenge progress row is laid out at or
 * below the clip layout.
 */
package com.dornerel.coreui.customviews

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import com.dornerel.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The deal card's clip button: its label reads inside the outlined button, and the progress row sits below it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealClipButtonTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Attaches the button as the whole content and idles the main looper, so the button is
     * measured and laid out before assertions.
     */
    private fun shown(button: BonusPathActivateButton): BonusPathActivateButton {
        activity.setContentView(button)
        shadowOf(Looper.getMainLooper()).idle()
        return button
    }

    @Test
    fun unclippedDealShowsItsLabelInsideTheButtonAndClippingHidesBoth() {
        val button = shown(BonusPathActivateButton(activity))
        val label = button.getClipDealBtnTextView()

        assertTrue(label.isShown)
        // Checks identity, not equality, so the label must be a direct child of the clip layout.
        assertSame(button.getClipCouponLayout(), label.parent)
        assertEquals(activity.getString(R.string.coreui_clip_deal_text), label.text.toString())

        button.setClipped(true)
        // The clip state change may post its view updates, so the looper is idled before
        // visibility is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(label.isShown)
    }

    @Test
    fun behavioralDetailShowsItsProgressRowBelowTheButton() {
        // Seven setters build the behavioral offer-details state. All of them run before the
        // button is shown, so one layout pass sees them together.
        val button = BonusPathActivateButton(activity).apply {
            setClipped(true)
            setChallenge(true)
            setBehavioralChallenge(true)
            setBehavioralOfferDetails(true)
            setQualificationBehavior(activity.getString(R.string.behavioral_offer_cart))
            setEligibleProducts(true)
            setChallengeCompletePadding(true)
        }
        shown(button)
        val clipLayout = button.getClipCouponLayout()
        val progressRow = button.findViewById<View>(R.id.challenge_layout)

        assertEquals(activity.getString(R.string.behavioral_go_to_cart), button.getClipDealBtnTextView().text.toString())
        assertTrue(button.getClipDealBtnTextView().isShown)
        // A height above zero shows that the clip layout was actually measured and not collapsed.
        assertTrue(clipLayout.height > 0)
        assertTrue(progressRow.isShown)
        // top and bottom are each given in their own parent's coordinates, so this compares
        // vertical positions within that layout.
        assertTrue(progressRow.top >= clipLayout.bottom)
    }
}
