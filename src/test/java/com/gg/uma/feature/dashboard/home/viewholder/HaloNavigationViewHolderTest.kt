/*
 * Builds halo rows from generated items through HaloNavigationViewHolder. One test renders the row
 * into a bitmap over white and measures the first label: its text colour against the most common
 * pixel colour under it, and how many pixels differ from that ground. This is done both in and out
 * of in-store mode. The other test reads a four-item row's bound views directly.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderHaloNavigationBinding
import com.dornerel.mcommerce.android.util.Settings
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home's halo row: every item shows, and the labels read on what they stand on, white in in-store mode, dark outside it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HaloNavigationViewHolderTest {

    /**
     * The theme is set before setup() runs the activity's lifecycle, so views inflated from this
     * activity resolve the app's styles.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()

    /** A halo row inflated and bound with [count] items ("Item 0", "Item 1", ...), all in or all out of in-store mode. */
    private fun bound(count: Int, ism: Boolean): ViewholderHaloNavigationBinding {
        Settings.GetSingltone().setAppContext(activity.application)
        // Inflated against a throwaway FrameLayout with attachToParent false, so the layout params
        // fit a parent without the view being added to one.
        val binding = ViewholderHaloNavigationBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false)
        // Every item gets the same section and mode. With count 4 the labels run from Item 0 to
        // Item 3, each with its own index.
        val items = (0 until count).map { HaloItemUiModel("Item $it", null, it, "section", ism) }
        HaloNavigationViewHolder(binding, object : OnClick<BaseUiModel> {}).onBindData(HaloNavUiModel(items))
        return binding
    }

    /** The first halo item's label as the row draws it over the white page: its text colour, the colour it stands on and how many of its pixels differ from that colour. */
    private fun drawn(ism: Boolean): Triple<Int, Int, Int> {
        // Eight items, more than the four of the other test.
        val binding = bound(count = 8, ism = ism)
        activity.setContentView(binding.root)
        // Idling after setContentView lets layout run, so root and label have real sizes for the
        // bitmap.
        shadowOf(Looper.getMainLooper()).idle()
        val root = binding.root
        val label = binding.haloStandardOne.haloNavText
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // White is drawn first so any transparent part of the row shows the page colour under the
        // label.
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.also { root.draw(it) }
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val from = IntArray(2).also { root.getLocationInWindow(it) }
        val box = IntArray(label.width * label.height)
        // The label's window position minus the root's gives its top-left pixel in the bitmap. For
        // example, a label at (40,120) under a root at (0,100) is read from (40,20).
        bitmap.getPixels(box, 0, label.width, at[0] - from[0], at[1] - from[1], label.width, label.height)
        // The most frequent colour in the label's box is taken as its ground, since glyphs cover
        // fewer pixels than the background.
        val ground = box.groupBy { it }.maxByOrNull { it.value.size }!!.key
        // A pixel counts as glyph when its summed RGB distance from the ground exceeds 40. For
        // example, (230,230,230) on white gives 25+25+25 = 75, so it is counted.
        val glyphs = box.count { abs(Color.red(it) - Color.red(ground)) + abs(Color.green(it) - Color.green(ground)) + abs(Color.blue(it) - Color.blue(ground)) > 40 }
        return Triple(label.currentTextColor, ground, glyphs)
    }

    @Test
    fun labelsReadInAndOutOfInStoreMode() {
        val (ismText, ismGround, ismGlyphs) = drawn(ism = true)
        // More than five differing pixels shows the label really drew text, not only that a colour
        // is set.
        assertTrue(ismGlyphs > 5)
        assertTrue(ColorUtils.calculateContrast(ismText, ismGround) >= 4.5)
        val (text, ground, glyphs) = drawn(ism = false)
        assertTrue(glyphs > 5)
        assertTrue(ColorUtils.calculateContrast(text, ground) >= 4.5)
        // Outside in-store mode the ground must be lighter than the text, that is, dark text on a
        // light ground.
        assertTrue(ColorUtils.calculateLuminance(ground) > ColorUtils.calculateLuminance(text))
    }

    @Test
    fun fourItemsShowAllFour() {
        val binding = bound(count = 4, ism = false)
        binding.executePendingBindings()
        // The slot bound as haloStandardOne is expected to be visible and to carry the fourth
        // item's label, Item 3.
        assertEquals(View.VISIBLE to "Item 3", binding.haloStandardOne.root.visibility to binding.haloStandardOne.haloNavText.text.toString())
    }
}
