/*
 * Builds SelectServiceTypeViewModel with real preferences and repositories, then sets its stores,
 * page number and API state directly. It calls arrangeDataForDugStoreList with the last request
 * already marked FAILURE. Once the main looper has run, the first store of page one must still be
 * NOT_LOADED. The @After hook empties the cart, so the product added here does not reach other
 * tests.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.os.Looper
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UnavailableItemsLoadStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The pickup stores' unavailable items, loaded ten stores a page: a page load that sends no request (the last one
 * failed) leaves its stores as they were, not loading.
 */
@RunWith(ProcessStartRunner::class)
class SelectServiceTypeViewModelTest {

    /**
     * Settings keeps the cart outside the view model, so it has to be cleared explicitly after
     * each test.
     */
    @After
    fun emptyTheCart() = Settings.clearCartArray()

    @Test
    fun aPageLoadAfterAFailedRequestLeavesItsStoresNotLoading() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = SelectServiceTypeViewModel(
            DeliveryTypePreferences(context), DugRepository(), SelectServiceTypeRepository(), CartRepository(),
            StoreRepository(), UserPreferences(context), FeaturesFlagRetriever(context)
        )
        // One cart product gives the page load items to check for unavailability.
        Settings.addCartProductIds("960001001", "1")
        // Fifteen stores, with roNo 1 to 15. At ten a page, that is indices 0 to 9 on page 0 and
        // indices 10 to 14 on page 1.
        viewModel.stores = (1..15).map { DugObject().apply { roNo = "$it" } }
        viewModel.storePageNumber = 1
        // With the previous request marked failed, the load sends nothing; the test checks that
        // the stores are not left marked as loading anyway.
        viewModel.apiState = SelectServiceTypeViewModel.ApiStatus.FAILURE

        viewModel.arrangeDataForDugStoreList()
        // Runs whatever the call posted to the main looper before the status is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Index 10 is the first store of page number 1 at ten stores a page.
        assertEquals(UnavailableItemsLoadStatus.NOT_LOADED, viewModel.stores[10].unavailableItemsLoadStatus)
    }
}
