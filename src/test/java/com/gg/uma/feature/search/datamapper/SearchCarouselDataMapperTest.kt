/*
 * Builds a one-seller carousel response by hand, passes it through SearchCarouselDataMapper's
 * transform, and checks that the single mapped product keeps both its prices, cents included.
 */
package com.gg.uma.feature.search.datamapper

import android.app.Application
import com.gg.uma.feature.search.uimodel.CarouselResponse
import com.gg.uma.feature.search.uimodel.Docs
import com.gg.uma.feature.search.uimodel.PgmResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search page's seller carousel mapper: each seller's products keep the prices the response gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchCarouselDataMapperTest {

    @Test
    fun aSellerProductKeepsTheCentsOfItsPrices() {
        // The seller and its product are both Docs; the product sets only its two prices, so every
        // other field keeps its default.
        val seller = Docs(sellerId = "s1", products = listOf(Docs(price = 2.99, basePrice = 3.49)))
        val product = SearchCarouselDataMapper.transformCarouselResponseToMKPCarouselResponse(
            CarouselResponse(response = PgmResponse(docs = listOf(seller)))
        )?.response?.sellerCarouselResponse?.single()?.products?.single()
        // Both prices are compared as doubles, so 2.99 and 3.49 must come through exactly, not as
        // whole numbers.
        assertEquals(listOf(2.99, 3.49), listOf(product?.price, product?.basePrice))
    }
}
