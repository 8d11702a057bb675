/*
 * Declares the suspend operations for vaccine appointments: OTC and coupon offers, store search
 * with inventory, slot lookup, booking, age eligibility and vaccine info. Most results come in a
 * DataWrapper that carries a status. Age eligibility instead returns a nullable response directly.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.CouponOfferResponseData
import com.dornerel.pharmacy.model.D365AppointmentSlotResponse
import com.dornerel.pharmacy.model.D365BookAppointmentResponse
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.VaccineAgeEligibilityResponse
import com.dornerel.pharmacy.model.VaccineInfoResData
import com.dornerel.pharmacy.model.locations.LocationInventoryResponse
import java.util.Date

interface IAppointmentsRepository {
    suspend fun getOTCOffer(): DataWrapper<OfferResponseData>
    suspend fun getCouponOffer(): DataWrapper<CouponOfferResponseData>
    /**
     * By default it searches by latitude and longitude with a radius of 15. A zip or address
     * search passes searchZipOrAddress together with a matching searchType.
     */
    suspend fun fetchLocationList(
    searchType: StoresRequestType = StoresRequestType.STORES_FETCH_LAT_LONG,
    vaccines: List<Vaccine>,
    latitude: String? = null,
    longitude: String? = null,
    searchZipOrAddress: String? = null ,
    radius: Int = 15,
    dateOfBirth: String? = null): DataWrapper<LocationInventoryResponse>

    /**
     * The dates are nullable, so a caller may leave either end of the range open.
     */
    suspend fun getAppointmentSlots(
            vaccines: List<Vaccine>,
            storeId: String,
            storeNumber: String,
            startDate: Date?,
            endDate: Date?
    ): DataWrapper<List<D365AppointmentSlotResponse>?>

    /**
     * Every input is nullable. isFromCueCovid defaults to false for callers that omit it.
     */
    suspend fun bookAppointment(
            storeId: String?,
            vaccines: List<Vaccine>?,
            dateStr: String?,
            startTimeInMinutes: String?,
            isFromCueCovid: Boolean = false
    ): DataWrapper<D365BookAppointmentResponse?>

    /**
     * A read-only identifier that callers can pass on, for example as the correlationId argument
     * below.
     */
    val correlationId: String

    /**
     * Unlike the other members, it returns no DataWrapper, so null is the only failure signal.
     */
    suspend fun fetchVaccineAgeEligibility(dateOfBirth: String?, stateCode: String? = null, appointmentDate: String? = null, sendOnlyEligible: Boolean, vaccines: List<Vaccine>? = null, correlationId: String?): VaccineAgeEligibilityResponse?
    suspend fun getVaccineInfo(): DataWrapper<VaccineInfoResData?>
}
