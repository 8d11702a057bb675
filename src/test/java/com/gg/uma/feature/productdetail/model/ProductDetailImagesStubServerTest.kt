package com.gg.uma.feature.productdetail.model

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.util.Constants
import com.google.gson.Gson
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * The product page's answer (ProductDetailResponseV2) carries the product's images, which its gallery pages through, and
 * a product in stock is not out of stock when the page is opened from the wine shop.
 */
@RunWith(ProcessStartRunner::class)
class ProductDetailImagesStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun productPageAnswerHasTheProductsImage() {
        val body = URL(server.baseUrl() + "/abs/pub/xapi/product/details/v2?bpn=990004003").readText()
        val response = Gson().fromJson(body, ProductDetailResponseV2::class.java)
        assertEquals(listOf("/stubserver/images/990004003.jpg"), response.images?.items?.map { it.image })
    }

    @Test
    fun inStockProductOpenedFromTheWineShopIsNotOutOfStock() {
        val body = URL(server.baseUrl() + "/abs/pub/xapi/product/details/v2?bpn=990004003").readText()
        val response = Gson().fromJson(body, ProductDetailResponseV2::class.java)
        Constants.IS_FROM_WINE_SCREEN = true
        try {
            assertEquals(false, response.isItemOutOfStock())
        } finally {
            Constants.IS_FROM_WINE_SCREEN = false
        }
    }
}
