/*
 * Loads the app settings and then the details of store 1001 through the app's own network paths,
 * waiting for each answer in turn. It then asks a store-details helper whether the department
 * named in the saved preferences has a made-to-order counter.
 */
package com.gg.uma.feature.mto

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.gg.uma.feature.appupdate.HandleAppUpdate
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Made to order against the stand-in server, as home checks it before opening the landing of a made-to-order link:
 * the app settings name the made-to-order department and the store's details carry its counter.
 */
@RunWith(ProcessStartRunner::class)
class MtoStoreStubServerTest {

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
    fun storesMadeToOrderCounterTakesOrders() {
        var settings: Any? = null
        // Only a success records the response; onError leaves settings null.
        HandleAppUpdate(object : NWHandlerBaseNetworkModule.Delegate<MutableList<AppUpdateVersion?>> {
            override fun onSuccess(response: MutableList<AppUpdateVersion?>) { settings = response }
            override fun onError(error: NetworkError) = Unit
        }).startNwConnection()
        waitFor { settings }
        var details: Any? = null
        // details is only waited on and never passed anywhere, so the helper below depends on
        // whatever this fetch leaves in shared state.
        StoreRepository().getStoreDetailsByStoreId(storeId = "1001", onResponseCallBack = { details = it })
        waitFor { details }
        // MainActivityViewModel.isDepartmentMTOServiceEnabled
        val department = AEMSupportPreferences.getInstance(RuntimeEnvironment.getApplication()).mtoDepartmentId
        // The department id is read only after both fetches have answered, and a fresh helper is
        // built that holds nothing from the test itself.
        assertTrue(StoreDetailsHelper().isMtoServiceAtDeparmentAvailable(department))
    }
}
