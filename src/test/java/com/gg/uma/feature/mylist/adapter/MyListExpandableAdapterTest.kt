/*
 * Feeds the adapter five section states through its diff update and records, after each one, the
 * row count implied by its notifications beside its real item count. The expected pairs give a
 * collapsed section one row and an expanded section one row plus its items: three items expanded
 * give 4, and two collapsed give 1.
 */
package com.gg.uma.feature.mylist.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.MyListUiModel
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** A clipped deals section's rows: the rows its notifications announce are the rows it has, after each diff update. */
@RunWith(ProcessStartRunner::class)
class MyListExpandableAdapterTest {

    /**
     * uiType defaults to 0 for every row, so only id tells the rows apart.
     */
    private data class Row(val id: String, override var uiType: Int = 0) : BaseUiModel

    @Test
    fun notifiedRowsMatchTheRowsAfterEachDiffUpdate() {
        val viewModel = MainActivityViewModel.Factory().create(MainActivityViewModel::class.java)
        val adapter = MyListExpandableAdapter(object : OnClick<BaseUiModel> {}, viewModel)
        var announced = 0
        // A full change resets the tally to itemCount, while inserts and removals adjust it, so
        // any wrongly sized range notification makes the two numbers in a pair differ.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { announced = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { announced += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { announced -= itemCount }
        })
        val counts = mutableListOf<Pair<Int, Int>>()
        fun update(ids: List<String>, expanded: Boolean) {
            adapter.updateDataWithDiff(MyListUiModel("Clipped", expanded, ids.map { Row(it) }.toMutableList<BaseUiModel>()), expanded)
            counts += announced to adapter.itemCount
        }
        update(listOf("a", "b", "c"), expanded = true)
        update(listOf("a", "b", "c", "d"), expanded = true)
        update(listOf("a", "b"), expanded = false)
        update(listOf("a", "b", "e"), expanded = false)
        update(listOf("a"), expanded = true)
        assertEquals(listOf(4 to 4, 5 to 5, 1 to 1, 1 to 1, 2 to 2), counts)
    }
}
