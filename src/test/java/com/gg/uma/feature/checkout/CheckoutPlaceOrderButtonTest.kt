/*
 * Inflates the checkout screen, lays out its progress place-order button at a fixed width, paints
 * only the button's background into a bitmap, and samples the pixel just inside where the label's
 * first line starts. The sample must be fully opaque and must differ from the label's text color,
 * so a transparent fill or one matching the text fails. Robolectric's native graphics mode makes
 * the bitmap hold real drawn colors rather than blank pixels.
 */
package com.gg.uma.feature.checkout

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMAProgressButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Checkout's progress place-order button: its white label reads on the button's own filled background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutPlaceOrderButtonTest {

    /**
     * Wrapping a set-up activity in the no-action-bar app theme lets the theme attributes in the
     * checkout layout resolve during inflation.
     */
    private val context = ContextThemeWrapper(Robolectric.buildActivity(Activity::class.java).setup().get(), R.style.AppTheme_NoActionBar)

    @Test
    fun progressPlaceOrderButtonDrawsAFillUnderItsWhiteLabel() {
        val screen = LayoutInflater.from(context).inflate(R.layout.fragment_checkout, null)
        val button = screen.findViewById<UMAProgressButton>(R.id.btnCheckoutNew)
        val label = button.findViewById<TextView>(R.id.button_text)
        label.text = "Place order"
        // A height spec of 0 is UNSPECIFIED mode with size 0, so the button picks its own height;
        // only the width is forced, to 411 px.
        button.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), 0)
        button.layout(0, 0, 411, button.measuredHeight)

        assertEquals(View.VISIBLE, label.visibility)
        assertNotNull("btnCheckoutNew has no background under its white label", button.background)
        val background = button.background
        val bitmap = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888)
        background.setBounds(0, 0, button.width, button.height)
        background.draw(Canvas(bitmap))
        // The x is one pixel right of the first line's left edge and the y is the label's vertical
        // middle; both are in the label's parent's frame, which matches the bitmap only when that
        // parent sits at the button's origin.
        val textStart = label.left + label.layout.getLineLeft(0).toInt() + 1
        val underText = bitmap.getPixel(textStart, label.top + label.height / 2)
        assertEquals(255, Color.alpha(underText))
        // Opaque alone is not enough: a background in the same color as the text would hide the
        // label, so the colors must differ.
        assertNotEquals(label.currentTextColor, underText)
    }
}
