package com.gg.uma.api.handler.store

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Utils
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * The store's answer against the stand-in server through the store details handler, as the app reads it when a store
 * is chosen: the data's store with the features opens the in-store map and schedule and save, a store without them
 * doesn't, and the store at 94550 belongs to another banner.
 */
@RunWith(ProcessStartRunner::class)
class StoreDetailsStubServerTest {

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

    /** Loads the store's details as choosing it does; gives its banner and what the app then offers there. */
    private fun chosen(storeId: String): List<Any?> {
        var answer: StoreDetailsResponse? = null
        HandleStoreDetailsResolver(object : NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse> {
            override fun onSuccess(response: StoreDetailsResponse) {
                answer = response
            }

            override fun onError(error: NetworkError) = throw AssertionError(error.errorString)
        }, storeId).startNwConnection()
        val store = waitFor { answer }!!.store!!
        return listOf(BannerUtils.isSameBanner(store.polarisBannerName), Utils.isStoreLinkAndMapEnabled(storeId),
            DeliveryTypePreferences.getDeliveryTypePreferences().isAutoReplenishmentEnabled)
    }

    @Test
    fun storeFeaturesOpenTheStoreMapAndScheduleAndSaveAndAnotherBannersStoreIsTold() {
        assertEquals(listOf(true, true, true), chosen("1001"))
        assertEquals(listOf(true, false, false), chosen("1002"))
        assertEquals(listOf(false, false, false), chosen("1004"))
    }

    @Test
    fun zipNoStoreServesHasNoStores() {
        // the store sheet's "no pickup stores" message and the zip page's unserved answer
        val answer = runBlocking { HandleStoreResolver("10001").getSuspendedNwConnectionResults(false) }!!.outputContent!!
        assertEquals(listOf(0, 0, "NONE"), listOf(answer.pickup!!.stores!!.size, answer.instore!!.stores!!.size, answer.delivery!!.zipCoverage))
    }
}
