package com.dornerel.pharmacy.adapter

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pharmacy store search's list: a search that finds no store shows an empty list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnifiedStoreListAdapterTest {

    @Test
    fun aSearchWithNoStoresShowsNoRows() {
        val adapter = UnifiedStoreListAdapter(null, false)
        adapter.setData(emptyList())
        assertEquals(0, adapter.itemCount)
    }
}
