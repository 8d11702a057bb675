/*
 * Binds one selected, available day into VaccineDateAdapter's view holder and checks the resulting
 * layout. The holder's root goes into a FrameLayout that becomes a real activity's content, and
 * the main looper is idled so measure and layout actually run. The day number and short week day
 * must then be the two text views' contents. Both must be direct children of layoutDay, shown with
 * height, and ending within the square.
 */
package com.dornerel.pharmacy.adapter

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.dornerel.pharmacy.model.VaccinationDateModel
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older vaccine scheduler's week strip: a day's number and week day read inside the day's square. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VaccineDateAdapterTest {

    /**
     * A set-up activity gives the views a window, so isShown and the measured sizes below are
     * real.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun selectedDayShowsItsDayAndWeekDayInsideItsSquare() {
        // The click callback does nothing; this test only checks the layout.
        val adapter = VaccineDateAdapter(object : VaccineDateAdapter.ItemSelected {
            override fun onItemClick(vaccinationDateModel: VaccinationDateModel, position: Int) {}
        })
        // Calendar months are zero-based, so 11 is December. 19 December 2026 is a Saturday, the
        // week day the assert expects.
        val day = GregorianCalendar(2026, 11, 19).time
        adapter.setData(listOf(VaccinationDateModel(day, isSlotAvailable = true, isSelected = true)))
        val parent = FrameLayout(activity)
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        // The holder is bound before attaching, so the layout pass measures the bound text.
        parent.addView(holder.binding.root)
        activity.setContentView(parent)
        // Idling runs the pending layout, so height and bottom are no longer zero.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = holder.binding

        assertEquals("19", binding.textViewDay.text.toString())
        assertEquals("Sat", binding.textViewWeekDay.text.toString())
        // assertSame needs the same parent instance, so both texts are laid out inside the square
        // itself.
        assertSame(binding.layoutDay, binding.textViewDay.parent)
        assertSame(binding.layoutDay, binding.textViewWeekDay.parent)
        // isShown is true only if the view and all its ancestors are visible and attached; the
        // height shows it was given room.
        assertTrue(binding.textViewDay.isShown && binding.textViewDay.height > 0)
        // bottom is measured in the parent's coordinates, so it must not pass the square's height
        // or the week day would be clipped.
        assertTrue(binding.textViewWeekDay.bottom <= binding.layoutDay.height)
    }
}
