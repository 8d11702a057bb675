/*
 * Checks two steppers. Once quantity is 1, the UMA stepper shows laid-out minus and plus images,
 * its quantity text is white, and a pixel drawn beside that text is opaque and not white. A new
 * StepperViewV2 starts with its plus button enabled.
 */
package com.dornerel.coreui.customviews

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.dornerel.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The steppers: a new quantity stepper can be raised; the UMA stepper once a product is added: minus and plus show their images, and the white quantity stands on the filled stepper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UMAStepperViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun addedProductShowsMinusAndPlusAndItsQuantityOnTheFilledStepper() {
        // Setting quantity to 1 before attaching puts the stepper in its product-added state for
        // the first layout.
        val stepper = UMAStepperView(activity).apply { quantity = 1 }
        activity.setContentView(stepper)
        shadowOf(Looper.getMainLooper()).idle()
        val qty = stepper.findViewById<View>(R.id.umaStepperQty)

        // The same three checks run for both buttons: visible, having an image, and non-zero size
        // after layout.
        for (id in listOf(R.id.umaStepperMinus, R.id.umaStepperPlus)) {
            val button = stepper.findViewById<ImageView>(id)
            assertTrue(button.isShown)
            assertNotNull(button.drawable)
            assertTrue(button.width > 0 && button.height > 0)
        }
        assertEquals(Color.WHITE, stepper.getStepperTextView().currentTextColor)
        val row = qty.parent as View
        // The bitmap matches the row holding the quantity, so drawing the row fills it from the
        // row's own origin.
        val bitmap = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888)
        row.draw(Canvas(bitmap))
        // The quantity view is a child of the row, so its left and top are row coordinates. The
        // sample sits 4 pixels inside its left edge, halfway down.
        val underQuantity = bitmap.getPixel(qty.left + 4, qty.top + qty.height / 2)
        assertEquals(255, Color.alpha(underQuantity))
        // An opaque, non-white pixel means the stepper fill, not a blank, lies under the white
        // quantity text.
        assertNotEquals(Color.WHITE, underQuantity)
    }

    @Test
    fun newQuantityStepperCanBeRaised() {
        assertTrue(StepperViewV2(activity).binding.ivStepperPlus.isEnabled)
    }
}
