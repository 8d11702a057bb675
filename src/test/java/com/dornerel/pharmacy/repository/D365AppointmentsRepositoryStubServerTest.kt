package com.dornerel.pharmacy.repository

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.util.PharmacyDataHelper
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * The vaccine scheduler's age eligibility (d365/services) through the D365 repository against the stand-in server:
 * the vaccines of the data whose age range holds the date of birth given, as the vaccine list asks for them; then the
 * store search for a zip code (geocoded, then d365/service-availability): the data's stores with a pharmacy near it;
 * then a day's slots at the store chosen (d365/slots): each half hour of its hours; then the booking of a slot (d365):
 * its confirmation number, and a conflict for the slot once booked.
 */
@RunWith(ProcessStartRunner::class)
class D365AppointmentsRepositoryStubServerTest {

    private fun <T> withServer(call: suspend (D365AppointmentsRepository) -> T): T {
        val server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        PharmacyDataHelper.d365ApiNWConfig = NetworkConfig<Parcelable>(baseUrl = "https://www.example.com/abs/pub/d365")
        PharmacyDataHelper.geoCodingNWConfig = NetworkConfig<Parcelable>(baseUrl = "https://maps.example.com/")
        try {
            return onMainLooper { call(D365AppointmentsRepository()) }
        } finally {
            PharmacyDataHelper.d365ApiNWConfig = null
            PharmacyDataHelper.geoCodingNWConfig = null
            System.clearProperty("network.localServer")
            server.stop()
        }
    }

    @Test
    fun vaccineListIsTheAgesEligibleOnes() {
        val response = withServer { it.fetchVaccineAgeEligibility("01/15/1980", null, "12/17/2026", true, null, "c-1") }
        assertEquals(listOf("Flu", "COVID-19", "Tetanus (Tdap)", "MMR", "Hepatitis B"), response?.services?.map { it.name })
        assertEquals("c-1", response?.correlationId)
    }

    @Test
    fun storeSearchListsThePharmaciesNearTheZipCode() {
        val stores = withServer {
            it.fetchLocationList(StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS, listOf(Vaccine("Flu", "Flu", "")), null, null, "94566", 15, null)
        }
        assertEquals(listOf("1001", "1002"), stores.data?.storeList?.map { it.storeId })
    }

    @Test
    fun aDaysSlotsAreTheStoresHalfHours() {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2); set(Calendar.HOUR_OF_DAY, 12) }.time
        val slots = withServer { it.getAppointmentSlots(listOf(Vaccine("Flu", "Flu", "")), "1001", "1001", day, day) }.data
        assertEquals(34, slots?.size) // 6:00 AM to 11:00 PM
        assertEquals("06:00:00.000", slots?.first()?.slotStartDateTime?.substringAfter('T'))
    }

    @Test
    fun aBookedSlotIsConfirmedAndThenTaken() {
        val day = java.text.SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }.time)
        val (first, again) = withServer { repo ->
            List(2) { repo.bookAppointment("1001", listOf(Vaccine("Flu", "Flu", "")), day, "780") }
        }
        assertEquals("VX000001", first.data?.confirmationNumber)
        assertEquals("Rx-Appointment-Conflict", again.errorCode)
    }
}
