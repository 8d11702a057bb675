/*
 * Holds the details of one time slot as Gson decodes them from JSON, with each property bound to
 * its JSON key through @SerializedName. The class has no behaviour of its own. Every constructor
 * property is read-only. The only mutable field is slotStatus, which is declared in the body and
 * can be set after decoding. Timestamps, dates and times such as slotStartTS, slotDate and
 * expiryTime are kept as the raw strings they arrive as, so any parsing or display formatting is
 * left to the code that reads them.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter is nullable and defaults to null, so Kotlin emits a no-argument
 * constructor. Gson can build the object through it, and any key absent from the JSON leaves its
 * property null instead of failing. Readers must therefore null-check every field, including
 * Booleans such as premium, deliveryFeeWaived and reservedByCurrentUser, where null is distinct
 * from false. The generated equals, hashCode, toString and copy cover only these constructor
 * properties. So two instances that differ only in slotStatus compare equal, and copy() always
 * returns an object whose slotStatus is null. Declared types vary between related fields:
 * isFlashStore is a String rather than a Boolean, itemCount is a Double while maxItemCount is an
 * Int, and deliveryChargeUPC is a Double while the other two UPC charge fields are Strings.
 * Callers have to read each field in its own declared type.
 */
data class SlotDetails(@SerializedName("dayOfWeek")
                       val dayOfWeek:String? = null,

                       @SerializedName("slotStartTS")
                       val slotStartTS: String? = null,

                       @SerializedName("displayStartTS")
                       val displayStartTS:String? = null,

                       @SerializedName("displayEndTS")
                       val displayEndTS:String? = null,

                       @SerializedName("slotType")
                       val slotType:String? = null,

                       @SerializedName("reservedByCurrentUser")
                       val reservedByCurrentUser: Boolean? = null,

                       @SerializedName("slotId")
                       val slotId:String? = null,

                       @SerializedName("maxDeliveries")
                       val maxDeliveries:Int? = null,

                       @SerializedName("id")
                       val id:String? = null,

                       @SerializedName("storeId")
                      val storeId:String? = null,

                       @SerializedName("slotPlan")
                       val slotPlan:String? = null,

                       @SerializedName("slotEndTS")
                       val slotEndTS:String? = null,

                       @SerializedName("slotExpiryTS")
                       val slotExpiryTS:String? = null,

                       @SerializedName("expiryTime")
                       val expiryTime: String? = null,

                       @SerializedName("serviceType")
                       val serviceType:String? = null,

                       @SerializedName("deliveryType")
                       val deliveryType:String? = null,

                       @SerializedName("deliveryCharge")
                      val deliveryCharge:Double? = null,

                       @SerializedName("reducedDeliveryCharge")
                       val reducedDeliveryCharge:Double? = null,

                       @SerializedName("deliveryFeeWaived")
                       val deliveryFeeWaived: Boolean? = null,

                       @SerializedName("minimumBasketSize")
                       val minimumBasketSize:Int? = null,

                       @SerializedName("alertBasketSize")
                       val alertBasketSize:Int? = null,

                       @SerializedName("itemCount")
                       val itemCount:Double? = null,

                       @SerializedName("capacityPool")
                       val capacityPool:String? = null,

                       @SerializedName("userType")
                       val userType:String? = null,

                       @SerializedName("customerType")
                       val customerType:String? = null,

                       @SerializedName("fulfillmentVendor")
                       val fulfillmentVendor:String? = null,

                       @SerializedName("orderType")
                       val orderType:String? = null,

                       @SerializedName("masterSlotId")
                       val masterSlotId:String? = null,

                       @SerializedName("slotDate")
                       val slotDate:String? = null,

                       @SerializedName("cartId")
                       val cartId:String? = null,

                       @SerializedName("lastPickupTime")
                       val lastPickupTime:String? = null,

                       @SerializedName("displayLastPickupTime")
                       val displayLastPickupTime:String? = null,

                       @SerializedName("displayExpiryTS")
                       val displayExpiryTS:String? = null,

                       @SerializedName("dropByTime")
                       val dropByTime:String? = null,

                       @SerializedName("tillByTime")
                       val tillByTime:String? = null,

                       @SerializedName("stageByTime")
                       val stageByTime:String? = null,

                       @SerializedName("pickerOption")
                       val pickerOption:String? = null,

                       @SerializedName("deliveryChargeUPC")
                       val deliveryChargeUPC:Double? = null,

                       @SerializedName("reducedDeliveryChargeUPC")
                       val reducedDeliveryChargeUPC:String? = null,

                       @SerializedName("slotCategory")
                       val slotCategory:String? = null,

                       @SerializedName("slotAvailabilityTime")
                       val slotAvailabilityTime:String? = null,

                       @SerializedName("premium")
                       val premium: Boolean? = null,

                       @SerializedName("serviceLevel")
                       val serviceLevel:String? = null,

                       @SerializedName("type")
                       val type:String? = null,

                       @SerializedName("isFlashStore")
                       val isFlashStore:String? = null,

                       @SerializedName("checkoutByTimeTS")
                       val checkoutByTimeTS:String? = null,

                       @SerializedName("displayCheckoutByTimeTS")
                       val displayCheckoutByTimeTS:String? = null,

                       @SerializedName("maxItemCount")
                       val maxItemCount:Int? = null,

                       @SerializedName("subscriptionDeliveryCharge")
                      val subscriptionDeliveryCharge:Double? = null,

                       @SerializedName("subscriptionDeliveryChargeUPC")
                       val subscriptionDeliveryChargeUPC:String? = null,

                       @SerializedName("isPromisePlatform")
                       val isPromisePlatform: Boolean? = null )
{
    /** The slot's attendance status as the app stores it for the next available slots ("ATTENDED"). */
    @SerializedName("slotStatus")
    var slotStatus: String? = null
}
