/*
 * Drives two core UI views with ordinary input. The toolbar's cart and search views are tapped
 * before and after a listener is set, and their tags must reach that listener in tap order. A
 * multiline text view placed in a narrow frame must wrap onto more than one line and keep its full
 * text.
 */
package com.dornerel.coreui.customviews

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.dornerel.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Core UI views on a screen, given plain input: a tap on the toolbar, an item name with no line limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomViewsPlainInputTest {

    /**
     * A fresh activity is built for each test, since JUnit creates a new instance of this class
     * per test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun toolbarCartAndSearchTapsReachTheListenerAndNeverCrash() {
        val toolbar = UMANavigationToolbar(activity)
        activity.setContentView(toolbar)
        // This first tap comes before any listener is set. The test only needs it not to throw,
        // and it is not counted in tapped.
        toolbar.findViewById<View>(R.id.ivCart)?.performClick()

        val tapped = mutableListOf<String>()
        toolbar.setToolbarClickListener(object : UMANavigationToolbar.ToolbarClickListener {
            override fun onClick(tag: String) {
                tapped += tag
            }
        })
        toolbar.findViewById<View>(R.id.ivCart)?.performClick()
        toolbar.findViewById<View>(R.id.tvGlobalSearch)?.performClick()
        // Only the two taps made after the listener was set are recorded, in the order cart and
        // then search.
        assertEquals(listOf(UMANavigationToolbar.CART, UMANavigationToolbar.GLOBAL_SEARCH), tapped)
    }

    @Test
    fun itemNameWithNoLineLimitIsMeasuredWhole() {
        val name = MiddleMultilineTextView(activity, null).apply { text = "Organic Bananas" }
        // A width of 60 pixels is too narrow for the name on one line, so it has to wrap. The
        // height wraps its content.
        activity.setContentView(FrameLayout(activity).apply { addView(name, 60, FrameLayout.LayoutParams.WRAP_CONTENT) })
        shadowOf(Looper.getMainLooper()).idle()
        // Native graphics mode gives real text measurement, so lineCount reflects actual wrapping.
        assertTrue(name.lineCount > 1)
        assertEquals("Organic Bananas", name.text.toString())
    }
}
