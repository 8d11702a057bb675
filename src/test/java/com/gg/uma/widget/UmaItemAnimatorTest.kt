/*
 * Drives a RecyclerView whose itemAnimator is UmaItemAnimator over a mutable list of strings: one
 * row at first, then an insert and a change, with a layout pass after each step. After each pass
 * it asks the affected ViewHolder whether it is recyclable, which RecyclerView keeps false while
 * an animator holds the holder and has not reported it finished. layOut runs queued main-looper
 * work and then measures and lays out at a fixed 1080 by 1920 px.
 */
package com.gg.uma.widget

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The seller and deals lists' removal animator: rows it is handed to add or change are reported finished, so they can be recycled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UmaItemAnimatorTest {

    @Test
    fun anInsertedAndAChangedRowCanBeRecycled() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val texts = mutableListOf("a")
        // The adapter binds texts by position, so texts is changed before each notify call for the
        // bound row to match.
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = texts[position]
            }
            override fun getItemCount() = texts.size
        }
        val rows = RecyclerView(host).apply {
            layoutManager = LinearLayoutManager(host)
            this.adapter = adapter
            // The lambda is left empty; the assertions look only at recyclability.
            itemAnimator = UmaItemAnimator {}
        }
        host.setContentView(rows)
        layOut(rows)

        texts += "b"
        // notifyItemInserted(1) makes the next layout pass hand the new row to the animator as an
        // add.
        adapter.notifyItemInserted(1)
        layOut(rows)
        // !! fails the test if no holder was laid out at position 1.
        assertTrue("inserted row", rows.findViewHolderForAdapterPosition(1)!!.isRecyclable)

        texts[0] = "c"
        // notifyItemChanged(0) with no payload makes the next layout pass a change for row 0.
        adapter.notifyItemChanged(0)
        layOut(rows)
        assertTrue("changed row", rows.findViewHolderForAdapterPosition(0)!!.isRecyclable)
    }

    private fun layOut(view: View) {
        // Idling first runs posted work, including the update pass the notify calls schedule,
        // before the measure and layout below.
        shadowOf(Looper.getMainLooper()).idle()
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
