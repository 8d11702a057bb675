package com.gg.uma.feature.browsebyaisle.viewmodel

import android.os.Looper
import android.widget.TextView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Aisle
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.feature.browsebyaisle.ui.ProductListForAisleL3Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The aisle L3 screen's product list, observed as the screen observes it (the list and the failure state): a page of
 * the aisle's products comes through once, with the pages fetched so far; the L4 pills list the category's aisles after
 * "View All"; the page's header shows the cart's count.
 */
@RunWith(ProcessStartRunner::class)
class AisleL3ViewModelTest {

    @Test
    fun aPageOfTheAislesProductsIsListedOnce() {
        val viewModel = AisleL3ViewModelFactory().create(AisleL3ViewModel::class.java)
        var products: List<ProductModel>? = null
        viewModel.productListLiveData.observeForever { products = it.data }
        viewModel.l3L4ApiFailedLiveData.observeForever { }

        val page = arrayListOf(ProductModel(id = "990001001", name = "Orange Juice 52 oz"), ProductModel(id = "990001002", name = "Apple Juice 64 oz"))
        viewModel.productListLiveDataMutable.value = DataWrapper(page, DataWrapper.STATUS.SUCCESS)

        assertEquals(listOf("Orange Juice 52 oz", "Apple Juice 64 oz"), products?.map { it.name })
    }

    @Test
    fun theL4PillsListTheCategorysAislesAfterViewAll() {
        val viewModel = AisleL3ViewModelFactory().create(AisleL3ViewModel::class.java)
        val pills = viewModel.convertL4SubCategoriesToAisleUiModel(listOf(Aisle("1_1_1_1", "Apples", null), Aisle("1_1_1_2", "Pears", null)))
        assertEquals(listOf("View All", "Apples", "Pears"), pills.map { it.aisleName })
    }

    @Test
    fun thePageShowsTheCartsCount() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = ProductListForAisleL3Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.activityViewModel.cartCountLiveData.value = "2"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", page.requireView().findViewById<TextView>(R.id.tvCartCount).text.toString())
    }
}
