package com.gg.uma.feature.productdetail.model

import com.google.gson.Gson
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import stubserver.StubServer

/** The product page's answer (ProductDetailResponseV2) carries the product's images, which its gallery pages through. */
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
}
