/*
 * Inflates the search page layout, adds two tabs with the custom tab view, and selects each tab in
 * turn. After each selection it draws the whole TabLayout into a bitmap over white and samples one
 * pixel inside each tab. The selected tab's sample is checked against the white text colour, and
 * the other tab's against neutral_high. Each pair must reach a contrast ratio of at least 4.5, as
 * ColorUtils.calculateContrast measures it.
 */
package com.gg.uma.feature.search.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.dornerel.mcommerce.android.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The search page's tabs: the selected one is filled under the white title updateTabSelection gives it, the other stays light. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchWithAskAiTabsTest {

    /**
     * The theme is set before setup, so views inflated from this activity resolve the app's theme
     * attributes; setup brings the activity to resumed.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()

    /** The tab's colour beside its texts, as the tab strip draws it (TabLayout draws its tabs' backgrounds) over the white page. */
    private fun fill(tabs: TabLayout, tab: View): Int {
        val bitmap = Bitmap.createBitmap(tabs.width, tabs.height, Bitmap.Config.ARGB_8888)
        // White is painted first to stand for the page behind the strip, so a transparent tab
        // background samples as white.
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.also { tabs.draw(it) }
        val at = IntArray(2).also { tab.getLocationInWindow(it) }
        val from = IntArray(2).also { tabs.getLocationInWindow(it) }
        // The tab's offset inside the strip plus seven eighths of its width and half its height: a
        // tab 400 px wide and 100 px high at x 400 in the strip gives x = 400 + 400 - 50 = 750, y
        // = 50.
        return bitmap.getPixel(at[0] - from[0] + tab.width - tab.width / 8, at[1] - from[1] + tab.height / 2)
    }

    @Test
    fun selectedTabReadsUnderWhiteTextAndTheOtherUnderItsGreen() {
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_search_with_ask_ai, null)
        val tabs = root.findViewById<TabLayout>(R.id.tab_search_ask_ai)
        // Both tabs use the custom tab layout and are added before setContentView, so they get
        // real sizes from the first layout pass.
        repeat(2) { tabs.addTab(tabs.newTab().setCustomView(R.layout.custom_ask_ai_tab)) }
        activity.setContentView(root)
        val selected = ContextCompat.getColor(activity, com.dornerel.andztp.R.color.uma_white)
        val unselected = ContextCompat.getColor(activity, com.dornerel.andztp.R.color.neutral_high)

        for (pick in 0..1) {
            tabs.selectTab(tabs.getTabAt(pick))
            // Idling runs the posted selection work and layout before the bitmap is drawn.
            shadowOf(Looper.getMainLooper()).idle()
            val other = tabs.getTabAt(1 - pick)!!.view
            // With 1 - pick as the other tab, each of the two tabs is checked once as selected and
            // once as unselected.
            assertTrue(ColorUtils.calculateContrast(selected, fill(tabs, tabs.getTabAt(pick)!!.view)) >= 4.5)
            assertTrue(ColorUtils.calculateContrast(unselected, fill(tabs, other)) >= 4.5)
        }
    }
}
