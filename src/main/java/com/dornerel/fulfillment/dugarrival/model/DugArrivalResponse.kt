/*
 * Holds pickup-arrival data decoded from JSON, where each @SerializedName key maps onto a
 * constructor property, and carries it between Android components as a Parcelable. Two time checks
 * read storeDetails.store.lastPickupHour and join it to today's date. They add 30 minutes and
 * compare the result with the current clock, and each falls back to true when a step is missing or
 * throws. writeToParcel and Creator.createFromParcel must stay in lockstep: values are written and
 * read in the same order, with a 0 or 1 int flag ahead of each nullable non-string value and a
 * count ahead of each list. Nested models go through their own writeToParcel and CREATOR, while
 * the three status-type values travel as name strings rebuilt with valueOf.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * createFromParcel passes these properties to the constructor by position, so adding or moving one
 * means updating that call, writeToParcel and the reader together. Some property names differ from
 * their JSON keys, such as serviceId for taskTypeUUID and pickupSpot for pickupSpotForStore.
 */
data class DugArrivalResponse(
    @SerializedName("customerArrivalStatus")
    var customerArrivalStatus: ArrivalStatus? = null,
    @SerializedName("dugExperience")
    val dugExperience: DugExperience? = null,
    @SerializedName("extrnl_service_uuid1")
    val externalServiceUuid1: String? = null,
    @SerializedName("extrnl_service_uuid2")
    val externalServiceUuid2: String? = null,
    @SerializedName("extrnl_user_id")
    val externalUserId: Int? = null,
    @SerializedName("baseURL")
    val baseUrl: String? = null,
    @SerializedName("taskTypeUUID")
    val serviceId: String? = null,
    @SerializedName("taskId")
    val taskId: String? = null,
    @SerializedName("orderDetails")
    val orderDetails: OrderDetails? = null,
    @SerializedName("storeDetails")
    val storeDetails: StoreDetails? = null,
    @SerializedName("eta")
    val eta: String? = null,
    @SerializedName("duglightArrivalEnabled")
    val duglightArrivalEnabled: Boolean = false,
    @SerializedName("customerDetails")
    val customerDetails: CustomerDetails? = null,
    @SerializedName("geoFencingCoordinates")
    val geoFencingCoordinates: List<GeoCoordinatesWrapper>? = null,
    @SerializedName("dugAuthenticationCode")
    val dugAuthenticationCode: String? = null,
    @SerializedName("isAltPickUpEnabled")
    val isAltPickUpEnabled: Boolean? = null,
    @SerializedName("altPersonInfo")
    val altPersonInfo: AlternatePickerData? = null,
    @SerializedName("altPersonCheckedIn")
    val altPersonCheckedIn: AltPersonCheckInStatus? = null,
    @SerializedName("parkingSpots")
    val parkingSpots: List<Int>? = null,
    @SerializedName("parkedSpot")
    val parkedSpot: String? = null,

    @SerializedName("dugETASharedEnabled")
    val dugETASharedEnabled: Boolean = false,
    @SerializedName("sincerelyHealthEnabled")
    val sincerelyHealthEnabled: Boolean = false,
    @SerializedName("pickupType")
    var pickupType: String? = null,
    @SerializedName("inStorePickupEnabled")
    val inStorePickupEnabled: Boolean = false,
    @SerializedName("parkingSpot")
    val parkingSpot: ParkingSpot? = null,
    @SerializedName("pickupSpotForStore")
    val pickupSpot: String? = null,

    @SerializedName("locationSharingFrequencyInSecs")
    val locationSharingFrequencyInSecs: String? = null,
    @SerializedName("locationSharingEndTime")
    val locationSharingEndTime: String? = null,
    @SerializedName("locationSharingEnabled")
    val locationSharingEnabled: Boolean = false,
) : Parcelable {
    // Late unless now is at or before the last pickup hour plus a 30 minute buffer.
    fun isLateOrder(): Boolean {
        // Starts as late, so a missing store or lastPickupHour, a null conversion result or any
        // thrown exception all report the order as late.
        var isLate = true
        try {
            storeDetails?.store?.lastPickupHour?.let {
                // One Date supplies both today's calendar date and the instant compared against,
                // so the two cannot straddle midnight.
                val todayDate = Date()
                val todayDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val todayDateString = todayDateFormat.format(todayDate.time)
                // lastPickupHour has to be in HH:mm form to fit the pattern used below; for
                // example "20:00" becomes today's date followed by " 20:00".
                val storeCloseTime = todayDateString + " " + it
                // With lastPickupHour "20:00" this is 20:30 today in epoch milliseconds; a null
                // from convertToDate leaves it null and the order stays late.
                val pickUpTimeWith30minuteBuffer = storeCloseTime.convertToDate("yyyy-MM-dd HH:mm")?.time?.plus(
                    TimeUnit.MINUTES.toMillis(
                        30
                    )
                )
                // The boundary counts as on time: at exactly 20:30:00.000 the order is not late,
                // and one millisecond later it is.
                if (pickUpTimeWith30minuteBuffer != null && pickUpTimeWith30minuteBuffer >= todayDate.time)
                    isLate = false
            }
        } catch (ex: Exception) {
        }
        return isLate
    }

    // True unless now lies outside the last slotInterval minutes before the buffered pickup time.
    fun isStoreAboutToClose(
        slotInterval: Int = 5
    ): Boolean {
        // Defaults to true, so a missing lastPickupHour, a null conversion result or a thrown
        // exception all report the store as about to close.
        var isAboutToClose = true
        try {
            storeDetails?.store?.lastPickupHour?.let {
                val todayDate = Date()
                val todayDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val todayDateString = todayDateFormat.format(todayDate.time)
                val storeCloseTime = todayDateString + " " + it
                val pickUpTimeWith30minuteBuffer = storeCloseTime
                    .convertToDate("yyyy-MM-dd HH:mm")?.time?.plus(
                        TimeUnit.MINUTES.toMillis(30)
                    )

                // The window starts slotInterval minutes before the buffered time plus 1 ms and
                // runs up to, but not including, the buffered time; with 20:30 and the default 5
                // it is 20:25:00.001 through 20:29:59.999.
                pickUpTimeWith30minuteBuffer?.let { pickUpTimeMillis ->
                    val pickUpTimeCloseTimeMillis = pickUpTimeMillis - TimeUnit.MINUTES
                        .toMillis(slotInterval.toLong()) + 1
                    val now = todayDate.time
                    // Once the buffered time is reached this returns false, while isLateOrder
                    // starts reporting late one millisecond later. A slotInterval of 0 puts the
                    // window start after the buffered time, so the result is then always false
                    // once the time parses.
                    if (pickUpTimeCloseTimeMillis > now || now >= pickUpTimeMillis)
                        isAboutToClose = false
                }
            }
        } catch (ex: Exception) {
        }
        return isAboutToClose
    }

    // Each nullable non-string value is preceded by an int, 0 for absent and 1 for present, so the
    // reader knows whether a payload follows; strings go straight through writeString.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customerArrivalStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // customerArrivalStatus is a var, so Kotlin cannot smart-cast it after the null check
            // and !! is needed here.
            parcel.writeString(customerArrivalStatus!!.name)
        }
        if (dugExperience == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(dugExperience.name)
        }
        parcel.writeString(externalServiceUuid1)
        parcel.writeString(externalServiceUuid2)
        // Example: null writes [0] and 42 writes [1, 42]; without the flag a null could not be
        // told apart from a value.
        if (externalUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(externalUserId)
        }
        parcel.writeString(baseUrl)
        parcel.writeString(serviceId)
        parcel.writeString(taskId)
        // The nested object appends its own fields right after the flag, in whatever order its
        // writeToParcel uses.
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetails.writeToParcel(parcel, flags)
        }
        if (storeDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storeDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(eta)
        // Non-null Booleans take a single int with no presence flag, 1 for true and 0 for false.
        parcel.writeInt(if (duglightArrivalEnabled) 1 else 0)
        if (customerDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerDetails.writeToParcel(parcel, flags)
        }
        // A list writes the flag, then its size, then each element, so an empty list is [1, 0] and
        // stays distinct from null's [0].
        if (geoFencingCoordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(geoFencingCoordinates.size)
            geoFencingCoordinates.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(dugAuthenticationCode)
        // The nullable Boolean needs two ints: null is [0], false is [1, 0] and true is [1, 1].
        if (isAltPickUpEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAltPickUpEnabled) 1 else 0)
        }
        if (altPersonInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            altPersonInfo.writeToParcel(parcel, flags)
        }
        if (altPersonCheckedIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(altPersonCheckedIn.name)
        }
        if (parkingSpots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parkingSpots.size)
            parkingSpots.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(parkedSpot)
        parcel.writeInt(if (dugETASharedEnabled) 1 else 0)
        parcel.writeInt(if (sincerelyHealthEnabled) 1 else 0)
        parcel.writeString(pickupType)
        parcel.writeInt(if (inStorePickupEnabled) 1 else 0)

        // parkingSpot and pickupSpot sit between the pickup flags and the location-sharing values;
        // createFromParcel reads them in this same position.
        if (parkingSpot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parkingSpot.writeToParcel(parcel, flags)
        }
        parcel.writeString(pickupSpot)

        parcel.writeString(locationSharingFrequencyInSecs)
        parcel.writeString(locationSharingEndTime)
        parcel.writeInt(if (locationSharingEnabled) 1 else 0)
    }

    // 0 declares that the written contents hold no file descriptors.
    override fun describeContents() = 0

    // Reads back exactly the sequence writeToParcel produces; one read out of order shifts every
    // later value and misreads its type.
    class Creator : Parcelable.Creator<DugArrivalResponse> {
        override fun createFromParcel(parcel: Parcel): DugArrivalResponse {
            val customerArrivalStatus = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    // readString()!! throws if the string is null, and valueOf throws
                    // IllegalArgumentException when the name matches no enum constant.
                    ArrivalStatus.valueOf(parcel.readString()!!)
                }
            }
            val dugExperience = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    DugExperience.valueOf(parcel.readString()!!)
                }
            }
            val externalServiceUuid1 = parcel.readString()
            val externalServiceUuid2 = parcel.readString()
            val externalUserId = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    parcel.readInt()
                }
            }
            val baseUrl = parcel.readString()
            val serviceId = parcel.readString()
            val taskId = parcel.readString()
            val orderDetails = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    // Each nested object is rebuilt by its own CREATOR, which must consume exactly
                    // what its writeToParcel wrote so later reads stay aligned.
                    OrderDetails.CREATOR.createFromParcel(parcel)
                }
            }
            val storeDetails = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    StoreDetails.CREATOR.createFromParcel(parcel)
                }
            }
            val eta = parcel.readString()
            val duglightArrivalEnabled = parcel.readInt() != 0
            val customerDetails = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    CustomerDetails.CREATOR.createFromParcel(parcel)
                }
            }

            // After a present flag, the next int is the element count written by writeToParcel,
            // and that many wrappers are read in turn.
            val geoFencingCoordinates = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    mutableListOf<GeoCoordinatesWrapper>().apply {
                        repeat(parcel.readInt()) {
                            add(GeoCoordinatesWrapper.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }

            val dugAuthenticationCode = parcel.readString()

            // The first int is the presence flag and the second the Boolean value, matching the
            // two-int layout written above.
            val isAltPickUpEnabled = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    parcel.readInt() != 0
                }
            }

            val altPersonInfo = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    AlternatePickerData.CREATOR.createFromParcel(parcel)
                }
            }

            val altPersonCheckedIn = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    AltPersonCheckInStatus.valueOf(parcel.readString()!!)
                }
            }

            val parkingSpots = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    mutableListOf<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    }
                }
            }

            val parkedSpot = parcel.readString()
            val dugETASharedEnabled = parcel.readInt() != 0
            val sincerelyHealthEnabled = parcel.readInt() != 0
            val pickupType = parcel.readString()
            val inStorePickupEnabled = parcel.readInt() != 0

            val parkingSpot = when {
                parcel.readInt() == 0 -> {
                    null
                }
                else -> {
                    ParkingSpot.CREATOR.createFromParcel(parcel)
                }
            }
            val pickupSpotForStore = parcel.readString()
            val locationSharingFrequencyInSecs = parcel.readString()
            val locationSharingEndTime = parcel.readString()
            val locationSharingEnabled = parcel.readInt() != 0

            // Arguments are positional and must follow the constructor's property order;
            // pickupSpotForStore fills the pickupSpot property.
            return DugArrivalResponse(
                customerArrivalStatus,
                dugExperience,
                externalServiceUuid1,
                externalServiceUuid2,
                externalUserId,
                baseUrl,
                serviceId,
                taskId,
                orderDetails,
                storeDetails,
                eta,
                duglightArrivalEnabled,
                customerDetails,
                geoFencingCoordinates,
                dugAuthenticationCode,
                isAltPickUpEnabled,
                altPersonInfo,
                altPersonCheckedIn,
                parkingSpots,
                parkedSpot,
                dugETASharedEnabled,
                sincerelyHealthEnabled,
                pickupType,
                inStorePickupEnabled,
                parkingSpot,
                pickupSpotForStore,
                locationSharingFrequencyInSecs,
                locationSharingEndTime,
                locationSharingEnabled,
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of size null slots.
         */
        override fun newArray(size: Int): Array<DugArrivalResponse?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField exposes CREATOR as a static field on the class, which is where Android looks for
    // it when unparcelling.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DugArrivalResponse> = Creator()
    }
}
