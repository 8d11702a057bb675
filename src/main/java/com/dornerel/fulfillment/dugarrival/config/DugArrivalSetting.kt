/*
 * Holds the configuration for the arrival flow and carries it across Android component boundaries
 * as a Parcelable. writeToParcel flattens every property into the parcel in one fixed order, and
 * Creator rebuilds the object by reading the same sequence and passing the values positionally to
 * the constructor. The parcel stores no field names, so adding, removing or reordering a property
 * means changing the constructor, writeToParcel and createFromParcel in step. CREATOR is the entry
 * point Android uses to find the Creator when unparcelling.
 */
package com.dornerel.fulfillment.dugarrival.config

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.fulfillment.base.model.FulfillmentAnalyticsData
import com.dornerel.fulfillment.geofence.LocationState

data class DugArrivalSetting @JvmOverloads constructor(
    val phase: DugArrivalPhase = DugArrivalPhase.PHASE_2,
    val debugEnabled: Boolean = false,
    val canShowError: Boolean = false,
    val shopErrorDirectly: Boolean = false,
    val fragmentContainer: Int,
    val currentFragmentTag: String,
    var storeId: String? = null,
    val orderId: String? = null,
    val fulfillmentOrderId: String? = null,
    val etaTimeIntervalInMinutes: Int? = null,
    val customerArrivedWaitTimeInMinutes: Int? = null,
    val apiCallFrequencyInSeconds: Int? = null,
    val banner: String? = null,
    val locationShareApiCallFrequency: Int? = null,
    val geoFenceCircleRadius: Int? = null,
    val analyticsSettings: FulfillmentAnalyticsData = FulfillmentAnalyticsData(),
    val locationState: LocationState? = null,
    val isUMAEnabled: Boolean = true,
    val isUMAPhase2Enabled: Boolean = true,
    val isFromHome: Boolean = true,
    val isFlashOrder: Boolean = false,
    val isComingFromDeepLinking: Boolean = false,
    val isFromReviewSubstitutionFlow: Boolean = false,
    val isOrderPickedUp: Boolean = false,
    val dugSpeedUpScreenDesignChangeEOTValue: Boolean = false,
    val adobeVisitorId: String? = null, //represents adobe visitor id.
    val cluCardNumber: String? = null,
    val isLoggedIn: Boolean = true,
    val productImageUrl: String? = null,
    val dugLiveActivityEnabled: Boolean = false,
    val dugShowCodeScreenAdsNewEOTValue: String? = null,
    val isProdBuild: Boolean = false,
    val dugCheckInComposeRedesign: Boolean = false,
    val dugArrivalNavigateToParkingSpot: Boolean = false,
    val dugArrivalInstorePickupTitleChange: Boolean = false,
val shouldShowDugCheckInToolTips:Boolean = false,
    val dugArrivalPitStop:Boolean = false
) : Parcelable {

    // Returning 0 reports that the parcel holds no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Booleans are written as 1 or 0 ints. Nullable strings go through writeString, which accepts
    // null. Nullable Ints use a presence marker: 0 alone for null, or 1 followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // phase is written inline with its own writeToParcel rather than writeParcelable, so no
        // class name is stored; the reader must call DugArrivalPhase.CREATOR directly at this
        // position.
        phase.writeToParcel(parcel, flags)
        parcel.writeInt(if (debugEnabled) 1 else 0)
        parcel.writeInt(if (canShowError) 1 else 0)
        parcel.writeInt(if (shopErrorDirectly) 1 else 0)
        parcel.writeInt(fragmentContainer)
        parcel.writeString(currentFragmentTag)
        parcel.writeString(storeId)
        parcel.writeString(orderId)
        parcel.writeString(fulfillmentOrderId)
        // For example, etaTimeIntervalInMinutes = 15 writes 1 then 15, while null writes only 0.
        // The reader checks the marker before it reads the value.
        if (etaTimeIntervalInMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(etaTimeIntervalInMinutes)
        }
        if (customerArrivedWaitTimeInMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerArrivedWaitTimeInMinutes)
        }
        if (apiCallFrequencyInSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(apiCallFrequencyInSeconds)
        }
        parcel.writeString(banner)
        if (locationShareApiCallFrequency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locationShareApiCallFrequency)
        }
        if (geoFenceCircleRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(geoFenceCircleRadius)
        }
        // Like phase, analyticsSettings is written inline without a class name, so it is read back
        // through FulfillmentAnalyticsData.CREATOR.
        analyticsSettings.writeToParcel(parcel, flags)
        // writeParcelable records the class name and also accepts null, so locationState is read
        // back with readParcelable and may come back null.
        parcel.writeParcelable(locationState, flags)
        parcel.writeInt(if (isUMAEnabled) 1 else 0)
        parcel.writeInt(if (isUMAPhase2Enabled) 1 else 0)
        parcel.writeInt(if (isFromHome) 1 else 0)
        parcel.writeInt(if (isFlashOrder) 1 else 0)
        parcel.writeInt(if (isComingFromDeepLinking) 1 else 0)
        parcel.writeInt(if (isFromReviewSubstitutionFlow) 1 else 0)
        parcel.writeInt(if (isOrderPickedUp) 1 else 0)
        parcel.writeInt(if (dugSpeedUpScreenDesignChangeEOTValue) 1 else 0)
        parcel.writeString(adobeVisitorId)
        parcel.writeString(cluCardNumber)
        parcel.writeInt(if (isLoggedIn) 1 else 0)
        parcel.writeString(productImageUrl)
        parcel.writeInt(if (dugLiveActivityEnabled) 1 else 0)
        parcel.writeString(dugShowCodeScreenAdsNewEOTValue)
        parcel.writeInt(if (isProdBuild) 1 else 0)
        parcel.writeInt(if (dugCheckInComposeRedesign) 1 else 0)
        parcel.writeInt(if (dugArrivalNavigateToParkingSpot) 1 else 0)
        parcel.writeInt(if (dugArrivalInstorePickupTitleChange) 1 else 0)
        parcel.writeInt(if (shouldShowDugCheckInToolTips) 1 else 0)
        // This is the last value in the sequence. A new field appended here must be read at the
        // end of createFromParcel and placed at the matching constructor position.
        parcel.writeInt(if (dugArrivalPitStop) 1 else 0)

    }

    // The reads are passed as positional constructor arguments, so the order of reads must also
    // match the order of the constructor's parameters.
    class Creator : Parcelable.Creator<DugArrivalSetting> {
        /**
         * currentFragmentTag is read with !!, so a parcel holding null at that position throws
         * instead of building the object. locationState is read with this class's class loader so
         * readParcelable can resolve the recorded class.
         */
        override fun createFromParcel(parcel: Parcel): DugArrivalSetting {
            // Fields are read in the same order writeToParcel writes them
            return DugArrivalSetting(
                DugArrivalPhase.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A 0 marker means the writer stored null and wrote no value after it.
                    null
                } else {
                    // A nonzero marker means the next int is the stored value.
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                FulfillmentAnalyticsData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(DugArrivalSetting::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Android uses this to size typed arrays when unparcelling lists or arrays of this class;
         * each slot starts as null.
         */
        override fun newArray(size: Int): Array<DugArrivalSetting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DugArrivalSetting> = Creator()
    }
}
