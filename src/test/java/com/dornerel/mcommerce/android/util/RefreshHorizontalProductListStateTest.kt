package com.dornerel.mcommerce.android.util

import android.app.Application
import android.os.Looper
import com.dornerel.mcommerce.android.model.ProductModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The card refresh of the Compose product lists (search results) after a cart change made on another page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshHorizontalProductListStateTest {

    @Test
    fun refreshedProductGivesItsCardTheCartQuantity() {
        Settings.GetSingltone().setAppContext(RuntimeEnvironment.getApplication())
        Settings.addCartProductIds("960001002", "1")
        val product = ProductModel(id = "960001002", price = 4.29)
        val refreshed = mutableListOf<ProductModel>()

        refreshHorizontalProductListState(listOf(product), withOffers = false, refreshIdList = listOf("960001002"), isComposeProductCard = true) { _, it -> refreshed += it }
        val end = System.currentTimeMillis() + 10_000
        while (refreshed.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The Compose card reads qtyState: it reads "1" in the cart, not "Add".
        assertEquals(1, product.qtyState)
    }
}
