/*
 * Drives VaccinesRepository.getVaccineConfig against a StubServer through onMainLooper. Each test
 * points the repository's content config at its own base URL. setUp launches the server and sets
 * network.localServer to its address. tearDown also nulls the static vaccineContentNWConfig, which
 * PharmacyDataHelper would otherwise keep into the next test.
 */
package com.dornerel.pharmacy.repository

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.pharmacy.util.PharmacyDataHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * The vaccine scheduler's settings through the vaccines repository against the stand-in server: the config file's
 * items are read, and a request that fails reaches the caller as a failure (it waited for ever).
 */
@RunWith(ProcessStartRunner::class)
class VaccinesRepositoryStubServerTest {

    /**
     * A fresh server for each test, stopped in tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        // Reset before the server stops, so no later test finds this test's base URL.
        PharmacyDataHelper.vaccineContentNWConfig = null
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun vaccineConfigIsReadFromItsSettingsFile() {
        // The base whose config file the server serves.
        PharmacyDataHelper.vaccineContentNWConfig = NetworkConfig<Parcelable>(baseUrl = "https://www.example.com/")
        // onMainLooper runs the suspending call and returns its result to the test thread.
        val config = onMainLooper { VaccinesRepository().getVaccineConfig() }
        assertEquals(DataWrapper.STATUS.SUCCESS, config.status)
        // apptDateRange, enableUnifiedFlow and maintenanceMode are read as one list, so a single
        // failure shows all three values.
        assertEquals(listOf(30, 1, 0), config.data.let { listOf(it?.apptDateRange, it?.enableUnifiedFlow, it?.maintenanceMode) })
    }

    @Test
    fun aFailedConfigRequestReachesTheCaller() {
        // A base under which the config request fails.
        PharmacyDataHelper.vaccineContentNWConfig = NetworkConfig<Parcelable>(baseUrl = "https://www.example.com/none/")
        val config = onMainLooper { VaccinesRepository().getVaccineConfig() }
        // Getting a result at all shows the failure came back to the caller; FAILED is the status
        // it must carry.
        assertEquals(DataWrapper.STATUS.FAILED, config.status)
    }
}
