package com.dornerel.mcommerce.android.customviews.dateselector

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.Date

/** The slot sheet's day wheel: a tap on a day's date asks that day's windows (the click the adapter sets on the item). */
@RunWith(ProcessStartRunner::class)
class DateSelectorViewTest {

    @Test
    fun tapOnADayReachesItsListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val wheel = DateSelectorView(activity)
        activity.setContentView(wheel)
        val days = listOf(OrderSlotDate(Date(), "Today", "Dec 17"), OrderSlotDate(Date(), "Fri", "Dec 18"))
        var tapped: OrderSlotDate? = null
        wheel.setData(DateSelectorData(days, { tapped = it }, 0))
        wheel.measure(0, 0)
        wheel.layout(0, 0, 1000, 200)
        val date = wheel.dateRecyclerView.getChildAt(1).findViewById<TextView>(R.id.dateView)
        // the tap lands on the nearest clickable view around the day's date
        generateSequence<View>(date) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
        assertEquals(days[1], tapped)
    }
}
