/*
 * Binds AvailableFrequencyListAdapter rows for every 1, 2 and 4 weeks to a RecyclerView, with
 * MainActivityViewModel's selected frequency starting at every 2 weeks. It then clicks the radio
 * button of the third row and checks that the view model's selected frequency now has a count of
 * 4. layOut idles the main looper, then measures and lays out at 1080x1920. It runs before the
 * click so the view holders exist, and after the click so any posted work has run.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Schedule & Save frequency sheet's rows: the one checked is the frequency the sheet's Save sends (SetYourFrequencyFragment). */
@RunWith(ProcessStartRunner::class)
class AvailableFrequencyListAdapterTest {

    @Test
    fun theCheckedRowIsTheFrequencyTheSheetSaves() {
        val viewModel = MainActivityViewModel.Factory().create(MainActivityViewModel::class.java)
        // The backing mutable value is set directly, matching the row built with true, so the
        // selection starts on the middle row.
        viewModel._saveScheduleSelectedFrequencyValue.value = SnsFrequency(2, "Every 2 weeks", true, "WEEK")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rows = RecyclerView(host).apply {
            layoutManager = LinearLayoutManager(host)
            // Rows are built from the counts 1, 2 and 4, and only count 2 has its flag set to
            // true.
            adapter = AvailableFrequencyListAdapter(viewModel, listOf(1, 2, 4).map { SnsFrequency(it, "Every $it weeks", it == 2, "WEEK") })
        }
        host.setContentView(rows)
        layOut(rows)
        // Position 2 is the third row, with a count of 4; findViewHolderForAdapterPosition returns
        // null until layout has bound that row, hence the !!.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.rbWeeklyCandence).performClick()
        layOut(rows)
        // Read through the public value: 4 is the count of the clicked row.
        assertEquals(4, viewModel.saveScheduleSelectedFrequencyValue.value?.count)
    }

    private fun layOut(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
