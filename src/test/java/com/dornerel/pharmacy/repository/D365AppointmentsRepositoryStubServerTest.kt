package com.dornerel.pharmacy.repository

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.pharmacy.util.PharmacyDataHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * The vaccine scheduler's age eligibility (d365/services) through the D365 repository against the stand-in server:
 * the vaccines of the data whose age range holds the date of birth given, as the vaccine list asks for them.
 */
@RunWith(ProcessStartRunner::class)
class D365AppointmentsRepositoryStubServerTest {

    @Test
    fun vaccineListIsTheAgesEligibleOnes() {
        val server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        PharmacyDataHelper.d365ApiNWConfig = NetworkConfig<Parcelable>(baseUrl = "https://www.example.com/abs/pub/d365")
        try {
            val repository = D365AppointmentsRepository()
            val response = onMainLooper {
                repository.fetchVaccineAgeEligibility("01/15/1980", null, "12/17/2026", true, null, "c-1")
            }
            assertEquals(listOf("Flu", "COVID-19", "Tetanus (Tdap)", "MMR", "Hepatitis B"), response?.services?.map { it.name })
            assertEquals("c-1", response?.correlationId)
        } finally {
            PharmacyDataHelper.d365ApiNWConfig = null
            System.clearProperty("network.localServer")
            server.stop()
        }
    }
}
