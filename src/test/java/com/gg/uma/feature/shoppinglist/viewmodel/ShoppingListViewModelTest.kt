package com.gg.uma.feature.shoppinglist.viewmodel

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The list page's sort type, as ShoppingListProductsFragment sets it on opening: the view model starts grouped by
 * category and takes the type the customer saved.
 */
@RunWith(ProcessStartRunner::class)
class ShoppingListViewModelTest {

    @Test
    fun theSavedSortTypeIsTakenOnOpening() {
        val viewModel = ShoppingListViewModelFactory(RuntimeEnvironment.getApplication()).create(ShoppingListViewModel::class.java)
        assertEquals("category", viewModel.getSortSelection())

        viewModel.setSelectedMyListType(ShoppingListViewModel.MyListTypes.STORE_AISLES)

        assertEquals("store-aisle", viewModel.getSortSelection())
        assertEquals(viewModel.selectedMyListTypeTextNew.value, viewModel.allListTypeTextNew.value)
    }
}
