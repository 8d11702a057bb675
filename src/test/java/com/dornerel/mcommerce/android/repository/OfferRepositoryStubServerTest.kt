package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * The store's offers against the stand-in server through the offer repository, as the product page reads them: the
 * gallery sync stores each offer with the UPCs of its products, and a product's offers are then found by its UPC.
 */
@RunWith(ProcessStartRunner::class)
class OfferRepositoryStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun aProductsOfferIsFoundByTheProductsUpcAfterTheGallerySync() {
        val repository = OfferRepository()
        val synced = onMainLooper { repository.fetchJ4UOffersV2("1001", isGuestUser = true) }
        assertEquals(synced.message, DataWrapper.STATUS.SUCCESS, synced.status)

        // Large Eggs 12 ct, whose UPC the product details give as 2113000901, has the offer "$1.50 OFF Eggs".
        val offers = onMainLooper { repository.getOffersByUpcSuspend("2113000901", false, "", "") }
        assertEquals(listOf("9100004"), offers.map { it.id })
    }
}
