package com.dornerel.mcommerce.android

import com.belnovel.mobile.auth.PackageAccessException
import com.belnovel.mobile.ble.BluetoothPeripheral
import com.belnovel.mobile.ble.BluetoothPeripheralController
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.nwhandler.HandlePopularSearches
import com.dornerel.ui.map.abwayfinder.di.Di
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * Jobs that the start sets off beside the screens: the wayfinding managers reach the positioning SDK, which its
 * content provider has set up with the process, the health-device SDK has its context from App Startup, and the
 * popular searches are fetched and stored.
 */
@RunWith(ProcessStartRunner::class)
class StartJobsTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun wayfindingManagersReachThePositioningSdkStartedWithTheProcess() {
        Di.initialize()
        // Throws while the SDK's internal dependencies are not initialized.
        Di.proximityManager.clearProximityEvents()
    }

    @Test
    fun healthDeviceSdkIsStartedWithTheProcessAndItsLicenceCheckRefusesWithoutALicence() {
        // The pharmacy's device manager builds one; it threw while the SDK's initializers did not run.
        BluetoothPeripheralController()
        assertThrows(PackageAccessException::class.java) { BluetoothPeripheral.getSupportedPeripherals() }
    }

    @Test
    fun popularSearchesAreStoredFromTheServer() {
        HandlePopularSearches().startNwConnection()
        val stored = waitFor { PopularSearchesDBManager().getAllPopularSearch(null, null, 10).map { it.searchString }.ifEmpty { null } }
        assertEquals(listOf("milk", "eggs", "bananas", "coffee", "chicken"), stored)
    }
}
