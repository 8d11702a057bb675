/*
 * Implements the appointment flow against the D365 services: finding stores (from coordinates
 * directly, or by geocoding a ZIP or address first), listing slots, booking, checking vaccine age
 * eligibility, and loading offer and vaccine content. Each call wraps a callback-style Handle*
 * request in a suspending continuation and resumes it from the delegate with a DataWrapper
 * carrying SUCCESS or FAILED plus an Rx-* code. Store search funnels into getServiceAvailability,
 * whose results mapD365StoreData turns into Store rows with distances in miles. A correlation id
 * kept in the companion object goes with the availability, slot, booking and eligibility requests,
 * and only a successful booking clears it.
 */
package com.dornerel.pharmacy.repository

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.geoCoding.api.HandleGeoCoding
import com.dornerel.core.component.geoCoding.model.GeoCoderResponse
import com.dornerel.pharmacy.api.HandleCouponOffer
import com.dornerel.pharmacy.api.HandlerVaccineInfo
import com.dornerel.pharmacy.model.CouponOfferResponseData
import com.dornerel.pharmacy.model.D365AppointmentSlotResponse
import com.dornerel.pharmacy.model.D365BookAppointmentResponse
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.VaccineAgeEligibilityResponse
import com.dornerel.pharmacy.model.VaccineInfoResData
import com.dornerel.pharmacy.model.locations.D365ServiceAvailabilityResponse
import com.dornerel.pharmacy.model.locations.LocationInventoryResponse
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.repository.api.HandleGetOTCOffer
import com.dornerel.pharmacy.repository.api.HandleGetVaccineAgeEligibility
import com.dornerel.pharmacy.repository.api.HandleRxAppointmentServiceAvailability
import com.dornerel.pharmacy.repository.api.HandleRxAppointmentSlots
import com.dornerel.pharmacy.repository.api.HandleRxBookAppointment
import com.dornerel.pharmacy.util.AddressUtils
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.getDate
import com.dornerel.pharmacy.util.getStringDateTimeString
import com.dornerel.pharmacy.util.getTimeStringFromMinutes
import com.dornerel.pharmacy.util.roundToDecimals
import java.util.Date
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

private const val SLOTS_DATE_FORMAT = "yyyy-MM-dd"

/**
 * Converts the meters returned by SphericalUtil into miles; 1609.34 m times this factor is about
 * 1.0 mile.
 */
private const val METERS_TO_MILES_MULTIPLIER = 0.000621371

const val CORRELATION_ID_KEY = "correlationId"

/**
 * These three codes are the same strings that handleBookAppointmentError returns as literals, so
 * callers can compare results against them.
 */
const val RX_INVALID_PHONE_NUMBER_ERROR_CODE = "Rx-Invalid-PhoneNumber"

const val RX_INVALID_EMAIL_ERROR_CODE = "Rx-Invalid-Email"

const val RX_APPOINTMENT_CONFLICT_ERROR_CODE = "Rx-Appointment-Conflict"

const val D365_SERVICE_AVAILABILITY_RADIUS_DEFAULT = 15

/**
 * Network configs are read from PharmacyDataHelper on every call rather than captured at
 * construction, so each request uses whatever config is set at that moment.
 */
class D365AppointmentsRepository : IAppointmentsRepository {
    companion object {
        /**
         * Substrings searched for in a 400 error body to tell which contact field the server
         * rejected.
         */
        private const val ERROR_SEARCH_STRING_EMAIL = "email"

        private const val ERROR_SEARCH_STRING_PHONE_NUMBER = "contactNumber"

        /**
         * Lives in the companion object, so every instance of the repository reads and replaces
         * the same id.
         */
        private var correlationId: String? = null
    }

    /**
     * Returns the cached id, or creates and stores a fresh random UUID on the first read or after
     * resetCorrelationId has cleared it.
     */
    override val correlationId: String
        get() = Companion.correlationId ?: generateCorrelationId()

    /**
     * Called only from a successful booking, so the next flow starts with a new id.
     */
    private fun resetCorrelationId() {
        Companion.correlationId = null
    }

    private fun generateCorrelationId(): String {
        val uuid = UUID.randomUUID().toString()
        Companion.correlationId = uuid
        return uuid
    }

    /**
     * With STORES_FETCH_LAT_LONG and both coordinates present, this goes straight to service
     * availability. Otherwise it geocodes a search term and uses the coordinates of the first
     * result. Coordinates travel as strings and must parse as Double later in
     * getServiceAvailability.
     */
    override suspend fun fetchLocationList(
        searchType: StoresRequestType,
        vaccines: List<Vaccine>,
        latitude: String?,
        longitude: String?,
        searchZipOrAddress: String?,
        radius: Int,
        dateOfBirth: String?
    ): DataWrapper<LocationInventoryResponse> = suspendCancellableCoroutine { context ->
        if (searchType == StoresRequestType.STORES_FETCH_LAT_LONG && latitude != null && longitude != null) {
            // getServiceAvailability suspends, so it runs in a new IO coroutine and its result is
            // forwarded to this outer continuation.
            CoroutineScope(Dispatchers.IO).launch {
                val shiftLocations = getServiceAvailability(vaccines, latitude, longitude, radius, dateOfBirth)
                context.resume(shiftLocations)
            }
        } else {
            // Without a geocoding config no lookup is possible, and the elvis at the end resumes
            // with FAILED and Rx-Generic.
            PharmacyDataHelper.geoCodingNWConfig?.let { _ ->
                //create geocoding delegate.
                val delegate: BaseDelegate<GeoCoderResponse> = object :
                    BaseDelegate<GeoCoderResponse> {
                    override fun onSuccess(data: GeoCoderResponse) {
                        data?.let {
                            // Only the first geocoding result is used. An empty or missing result
                            // list is reported as SUCCESS with null data rather than as a failure,
                            // so callers must handle a null payload.
                            if (it.results != null && it.results!!.size > 0) {

                                val latF: Double? = it.results?.first()?.geometry?.location?.lat
                                val longF: Double? = it.results?.first()?.geometry?.location?.lng

                                // The availability request needs both coordinates. A result
                                // lacking either one is reported as Rx-AP-Loc instead of
                                // Rx-Generic.
                                if (latF != null && longF != null) {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val shiftLocations =
                                            getServiceAvailability(
                                                vaccines,
                                                latF.toString(),
                                                longF.toString(),
                                                radius,
                                                dateOfBirth
                                            )
                                        context.resume(shiftLocations)
                                    }
                                } else {
                                    //lat or long is null
                                    context.resume(
                                        DataWrapper(
                                            null,
                                            DataWrapper.STATUS.FAILED,
                                            "",
                                            "Rx-AP-Loc"
                                        )
                                    )
                                }
                            } else {
                                //no results are returned.
                                context.resume(
                                    DataWrapper(null, DataWrapper.STATUS.SUCCESS)
                                )
                            }
                        } ?: run {
                            //no data
                            context.resume(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    "",
                                    "Rx-Generic"
                                )
                            )

                        }

                    }

                    override fun onError(error: NetworkErrorWrapper) {
                        //Failed and return the same.
                        context.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                "",
                                "Rx-Generic"
                            )
                        )
                    }

                }


                //without a search term, fall back to the scheduler location, then the module search data.
                val zipCode = searchZipOrAddress
                    ?: PharmacyDataHelper.customerData?.schedulerState?.location?.zipCode
                    ?: PharmacyDataHelper.moduleData?.locationSearchData
                // Geocoding starts only when one of the three sources above supplied a value.
                zipCode?.let {
                    // The delegate defined above receives the response and resumes the
                    // continuation from its callbacks.
                    HandleGeoCoding(it, delegate).startNwConnection(PharmacyDataHelper.logging)
                }
            } ?: context.resume(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "",
                    "Rx-Generic"
                )
            )
        }
    }

    /**
     * Queries D365 for stores offering the given vaccines within radius of the point. On success
     * the result is always SUCCESS with locationsWithInv set to true: it holds an empty store list
     * when the callback data is null, otherwise the mapped stores. Network errors and a missing
     * d365ApiNWConfig give FAILED with Rx-Generic.
     */
    suspend fun getServiceAvailability(
        vaccines: List<Vaccine>,
        lat: String,
        lng: String,
        radius: Int,
        dateOfBirth: String? = null
    ): DataWrapper<LocationInventoryResponse> =
        suspendCancellableCoroutine { continuation ->
            val nwConfig = PharmacyDataHelper.d365ApiNWConfig

            if (nwConfig != null) {
                // The request is built and started inside an IO coroutine, and the outer coroutine
                // stays suspended until a delegate callback resumes it.
                CoroutineScope(Dispatchers.IO).launch {
                    HandleRxAppointmentServiceAvailability(
                        lat,
                        lng,
                        radius,
                        vaccines,
                        dateOfBirth,
                        correlationId,
                        nwConfig,
                        object : BaseDelegate<List<D365ServiceAvailabilityResponse>> {
                            override fun onSuccess(data: List<D365ServiceAvailabilityResponse>) {
                                // Default result, kept when the callback delivers null.
                                var dataWrapper = DataWrapper(
                                    LocationInventoryResponse(
                                        storeList = emptyList(),
                                        locationsWithInv = true
                                    ),
                                    DataWrapper.STATUS.SUCCESS
                                )

                                // lat and lng are parsed here to measure distances, so a
                                // non-numeric string throws NumberFormatException inside the
                                // callback.
                                data?.let { result ->
                                    val storeList = mapD365StoreData(
                                        LatLng(
                                            lat.toDouble(),
                                            lng.toDouble()
                                        ), result
                                    )
                                    dataWrapper = DataWrapper(
                                        LocationInventoryResponse(
                                            storeList = storeList,
                                            locationsWithInv = true
                                        ),
                                        DataWrapper.STATUS.SUCCESS
                                    )

                                }

                                continuation.resume(dataWrapper)
                            }

                            override fun onError(error: NetworkErrorWrapper) {
                                val dataWrapper = DataWrapper<LocationInventoryResponse>(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    "",
                                    "Rx-Generic"
                                )
                                continuation.resume(dataWrapper)
                            }
                        }).startNwConnection(PharmacyDataHelper.logging)
                }
            } else {
                // With no d365ApiNWConfig nothing is sent, and the caller gets FAILED with
                // Rx-Generic.
                val dataWrapper = DataWrapper<LocationInventoryResponse>(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "",
                    "Rx-Generic"
                )

                continuation.resume(dataWrapper)
            }
        }

    /**
     * Maps each availability entry's store to a Store row, using storeNumber in both id positions
     * and a two-line address of the form street, newline, city, state, zip. Distance is the
     * server's distanceFromSearchPointMiles when present. Otherwise it is the great-circle
     * distance from userLatLng to the store, or 0.0 if the store has no coordinates. The value is
     * then passed through roundToDecimals(1).
     */
    fun mapD365StoreData(
        userLatLng: LatLng,
        serviceAvailabilityList: List<D365ServiceAvailabilityResponse>
    ): List<Store> {

        val storeList = serviceAvailabilityList.map {
            it.store
        }.map { store ->
            // prefer the server distance, otherwise compute it from the coordinates (meters to miles)
            val distance = store.distanceFromSearchPointMiles
                ?: if (store.latitude != null && store.longitude != null) {
                    // computeDistanceBetween returns meters; for a store 5000 m away this gives
                    // 5000 × 0.000621371 ≈ 3.107 miles before rounding.
                    SphericalUtil.computeDistanceBetween(
                        userLatLng,
                        LatLng(store.latitude!!, store.longitude!!)
                    ) * METERS_TO_MILES_MULTIPLIER
                } else {
                    // A store with neither a server distance nor coordinates shows a distance of
                    // 0.0.
                    0.0
                }
            Store(
                store.storeNumber,
                store.storeName,
                distance.roundToDecimals(1),
                userLatLng.latitude,
                userLatLng.longitude,
                "${store.streetAddress}\n${store.city}, ${store.state}, ${store.zip}",
                store.state,
                store.zip,
                false,
                null,
                0,
                0,
                store.storeNumber,
                false,
                null,
                null,
                store.imageUrl,
                store.availableAppointments,
                store.mfHours,
                store.satHours,
                store.sunHours,
                store.telephone,
                store.websiteUrl
            )
        }
        return storeList
    }

    /**
     * Requests slots for one store between startDate and endDate, each formatted as yyyy-MM-dd. A
     * null payload on success becomes an empty list, so SUCCESS always carries a list.
     */
    override suspend fun getAppointmentSlots(
        vaccines: List<Vaccine>,
        storeId: String,
        storeNumber: String,
        startDate: Date?,
        endDate: Date?
    ): DataWrapper<List<D365AppointmentSlotResponse>?> =
        suspendCancellableCoroutine { continuation ->
            val nwConfig = PharmacyDataHelper.d365ApiNWConfig
            val fromDateString = AddressUtils.formatDateTime("yyyy-MM-dd", date = startDate)
            val toDateString = AddressUtils.formatDateTime("yyyy-MM-dd", date = endDate)

            // The || short-circuits: a missing config skips building the request entirely. A null
            // return from startNwConnection is also treated as failure, and both cases resume with
            // Rx-Generic in the block below.
            if (nwConfig == null || HandleRxAppointmentSlots(
                    storeId = storeId,
                    storeNumber = storeNumber,
                    vaccines = vaccines,
                    startDate = fromDateString,
                    endDate = toDateString,
                    correlationId = correlationId,
                    networkConfig = nwConfig,
                    delegate = object : BaseDelegate<List<D365AppointmentSlotResponse>> {
                        override fun onSuccess(data: List<D365AppointmentSlotResponse>) {
                            var dataWrapper = DataWrapper<List<D365AppointmentSlotResponse>?>(
                                emptyList(),
                                DataWrapper.STATUS.SUCCESS
                            )

                            data?.let { result ->
                                dataWrapper = DataWrapper(
                                    result,
                                    DataWrapper.STATUS.SUCCESS
                                )
                            }

                            continuation.resume(dataWrapper)
                        }

                        override fun onError(error: NetworkErrorWrapper) {
                            continuation.resume(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    "",
                                    "Rx-Generic"
                                )
                            )
                        }
                    }).startNwConnection(PharmacyDataHelper.logging) == null
            ) {
                continuation.resume(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "",
                        "Rx-Generic"
                    )
                )
            }
        }

    /**
     * Loads the OTC offer content with vaccineContentNWConfig and wraps it as SUCCESS. Network
     * errors and a missing config give FAILED with Rx-Generic.
     */
    override suspend fun getOTCOffer(): DataWrapper<OfferResponseData> =
        suspendCancellableCoroutine { continuation ->
            val nwConfig = PharmacyDataHelper.vaccineContentNWConfig
            if (nwConfig != null) {
                HandleGetOTCOffer(
                    nwConfig,
                    object :
                        BaseDelegate<OfferResponseData> {
                        override fun onSuccess(data: OfferResponseData) {
                            data?.let {
                                continuation.resume(
                                    DataWrapper(
                                        data,
                                        DataWrapper.STATUS.SUCCESS
                                    )
                                )
                            }
                        }

                        override fun onError(error: NetworkErrorWrapper) {
                            continuation.resume(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    "",
                                    "Rx-Generic"
                                )
                            )
                        }
                    }).startNwConnection(PharmacyDataHelper.logging)
            } else {
                continuation.resume(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "",
                        "Rx-Generic"
                    )
                )
            }
        }

    /**
     * Same shape as getOTCOffer, but fetches the coupon offer content through HandleCouponOffer.
     */
    override suspend fun getCouponOffer(): DataWrapper<CouponOfferResponseData> =
        suspendCancellableCoroutine { continuation ->
            val nwConfig = PharmacyDataHelper.vaccineContentNWConfig
            if (nwConfig != null) {
                HandleCouponOffer(nwConfig, delegate = object :
                    BaseDelegate<CouponOfferResponseData> {
                    override fun onSuccess(data: CouponOfferResponseData) {
                        data?.let {
                            continuation.resume(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
                        }
                    }

                    override fun onError(error: NetworkErrorWrapper) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                "",
                                "Rx-Generic"
                            )
                        )
                    }

                }).startNwConnection(PharmacyDataHelper.logging)
            } else {
                continuation.resume(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "",
                        "Rx-Generic"
                    )
                )
            }
        }

    /**
     * Same shape again, fetching vaccine information through HandlerVaccineInfo.
     */
    override suspend fun getVaccineInfo(): DataWrapper<VaccineInfoResData?> =
        suspendCancellableCoroutine { continuation ->
            val nwConfig = PharmacyDataHelper.vaccineContentNWConfig
            if (nwConfig != null) {
                HandlerVaccineInfo(nwConfig, delegate = object :
                    BaseDelegate<VaccineInfoResData> {
                    override fun onSuccess(data: VaccineInfoResData) {
                        data?.let {
                            continuation.resume(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
                        }
                    }

                    override fun onError(error: NetworkErrorWrapper) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                "",
                                "Rx-Generic"
                            )
                        )
                    }

                }).startNwConnection(PharmacyDataHelper.logging)
            } else {
                continuation.resume(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "",
                        "Rx-Generic"
                    )
                )
            }
        }

    /**
     * Books an appointment at storeId for the given vaccines, sending null vaccines as an empty
     * list. dateStr is read as yyyyMMdd and reformatted to yyyy-MM-dd. startTimeInMinutes is
     * turned into a time of day by getTimeStringFromMinutes, the two are joined with 'T', and the
     * result is parsed with yyyy-MM-dd'T'HH:mm:ss.SSS. The time text must therefore fit
     * HH:mm:ss.SSS.
     */
    override suspend fun bookAppointment(
        storeId: String?,
        vaccines: List<Vaccine>?,
        dateStr: String?,
        startTimeInMinutes: String?,
        isFromCueCovid: Boolean
    ): DataWrapper<D365BookAppointmentResponse?> = suspendCancellableCoroutine { continuation ->

        val date = getDate("yyyyMMdd", dateStr)
        // dateString holds what getDate returns. It is null when either input is missing or
        // getDate yields null, and in that case no booking request is sent.
        val dateString = if (date != null && startTimeInMinutes != null) {
            val dateStringToServer = getStringDateTimeString("yyyy-MM-dd", date)
            val time = getTimeStringFromMinutes(startTimeInMinutes)
            val aptdatetime = "$dateStringToServer" + "T" + "$time"
            getDate("yyyy-MM-dd'T'HH:mm:ss.SSS", aptdatetime)
        } else {
            null
        }

        val nwConfig = PharmacyDataHelper.d365ApiNWConfig

        if (dateString != null) {
            if (nwConfig == null || HandleRxBookAppointment(
                    storeId,
                    vaccines.orEmpty(),
                    correlationId,
                    dateString,
                    nwConfig,
                    isFromCueCovid,
                    object : BaseDelegate<D365BookAppointmentResponse> {
                        override fun onSuccess(data: D365BookAppointmentResponse) {
                            // Clearing the id only here ties the requests of one booking flow
                            // together and gives the next flow a new id. A failed booking leaves
                            // the id in place, so a following attempt reuses it.
                            resetCorrelationId()
                            continuation.resume(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
                        }

                        override fun onError(error: NetworkErrorWrapper) {
                            // Error responses are translated into specific Rx-* codes by
                            // handleBookAppointmentError.
                            continuation.resume(handleBookAppointmentError(error))
                        }

                    }).startNwConnection(PharmacyDataHelper.logging) == null
            ) {
                postErrorEvent(continuation)
            }
        } else {
            postErrorEvent(continuation)
        }
    }

    /**
     * Maps HTTP 400 and 409 to specific codes. Everything else goes to Rx-Generic, including a
     * null error and a 400 whose text matches neither field name.
     */
    private fun handleBookAppointmentError(error: NetworkErrorWrapper?): DataWrapper<D365BookAppointmentResponse?> {
        error?.let { networkErrorWrapper ->
            when (networkErrorWrapper.httpStatus) {
                400 -> {
                    // The phone check runs first, so a 400 message mentioning both contactNumber
                    // and email yields Rx-Invalid-PhoneNumber. contains is case-sensitive here, so
                    // text such as Email or ContactNumber does not match.
                    networkErrorWrapper.errorString?.let { errorString ->
                        when {
                            errorString.contains(ERROR_SEARCH_STRING_PHONE_NUMBER) -> {
                                return DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    "",
                                    "Rx-Invalid-PhoneNumber"
                                )
                            }

                            errorString.contains(ERROR_SEARCH_STRING_EMAIL) -> {
                                return DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    "",
                                    "Rx-Invalid-Email"
                                )
                            }

                            else -> {
                            }
                        }
                    }
                }

                // A 409 always maps to Rx-Appointment-Conflict, whatever the body says.
                409 -> {
                    return DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "",
                        "Rx-Appointment-Conflict"
                    )
                }
            }
        }

        return DataWrapper(
            null,
            DataWrapper.STATUS.FAILED,
            "",
            "Rx-Generic"
        )
    }

    /**
     * Shared generic failure for the booking path. It is used when no date could be built, when
     * the config is missing, or when startNwConnection returns null.
     */
    private fun postErrorEvent(continuation: CancellableContinuation<DataWrapper<D365BookAppointmentResponse?>>) {
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                "",
                "Rx-Generic"
            )
        )
    }

    /**
     * Returns the eligibility response, or null on any network error. When d365ApiNWConfig is
     * null, no request is made and null is returned at once. Unlike the other calls, it uses a
     * plain suspendCoroutine, launches the work on GlobalScope, and starts the handler with
     * startSuspendedNwConnection.
     */
    override suspend fun fetchVaccineAgeEligibility(
        dateOfBirth: String?,
        stateCode: String?,
        appointmentDate: String?,
        sendOnlyEligible: Boolean,
        vaccines: List<Vaccine>?,
        correlationId: String?
    ): VaccineAgeEligibilityResponse? = PharmacyDataHelper.d365ApiNWConfig?.let { nwConfig ->
        suspendCoroutine {
            // This uses the correlationId passed by the caller; the shared one only when the
            // caller passes none.
            GlobalScope.launch(Dispatchers.IO) {
                HandleGetVaccineAgeEligibility(
                    dateOfBirth,
                    stateCode,
                    appointmentDate,
                    sendOnlyEligible,
                    vaccines,
                    correlationId ?: this@D365AppointmentsRepository.correlationId,
                    nwConfig,
                    object :
                        BaseDelegate<VaccineAgeEligibilityResponse> {

                        override fun onSuccess(data: VaccineAgeEligibilityResponse) {
                            it.resume(data)
                        }

                        override fun onError(error: NetworkErrorWrapper) {
                            it.resume(null)
                        }
                    }
                ).startSuspendedNwConnection(PharmacyDataHelper.logging)
            }
        }
    }
}
