/*
 * Builds a CartV2Adapter over three blank rows, passing one EditCartViewModel for both listener
 * slots plus a MainActivityViewModel. The test keeps a row count the way a RecyclerView would,
 * adding and subtracting the ranges the adapter reports. After each list is submitted, that count
 * must equal the list's size.
 */
package com.gg.uma.feature.cartv2.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.cartv2.viewmodel.CartBaseViewModelFactory
import com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The edit-cart list: the row changes the adapter reports for a new list leave the list with that list's rows. */
@RunWith(ProcessStartRunner::class)
class CartV2AdapterTest {

    /**
     * Every row has uiType 0, so rows differ only by identity.
     */
    private class Row(override var uiType: Int = 0) : BaseUiModel

    @Test
    fun reportedRowsMatchEachSubmittedList() {
        val cartViewModel = CartBaseViewModelFactory(RuntimeEnvironment.getApplication()).create(EditCartViewModel::class.java)
        val adapter = CartV2Adapter(List(3) { Row() }, cartViewModel, cartViewModel,
            MainActivityViewModel.Factory().create(MainActivityViewModel::class.java))
        // The row count a RecyclerView keeps from what the adapter reports.
        var shown = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // A full change resets the count from itemCount, while range removals and insertions
            // shift it by their sizes.
            override fun onChanged() { shown = adapter.itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { shown -= itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { shown += itemCount }
        })

        // The size goes from 3 to 5, then 1, then 0, then 2, so the count must follow growth,
        // shrinking, emptying and refilling.
        for (size in listOf(5, 1, 0, 2)) {
            adapter.submitData(List(size) { Row() })
            assertEquals(size, shown)
        }
    }
}
