/*
 * Picks the title, image and button label for the parking instruction screen. Each one switches
 * between two resources on isDugLightEnabled. The flag is compared with true, so both null and
 * false choose the regular pickup-sign resources. A missing context yields an empty string or a
 * null drawable.
 */
package com.dornerel.fulfillment.dugarrivalV2.datamapper

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dornerel.fulfillment.R

class ParkByAPickupSignDataMapper(private val context: Context?) {

    fun getTitleText(isDugLightEnabled:Boolean?=false): String {
        return if(isDugLightEnabled==true){
            context?.getString(R.string.park_near_store_entrance) ?: ""
        }else{
            context?.getString(R.string.park_by_pickup_sign) ?: ""
        }
    }

    fun getDrawable(isDugLightEnabled:Boolean?=false): Drawable? {
        return if(isDugLightEnabled==true){
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_dug_light_park_by_sign) }
        }else{
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_park_by_sign) }
        }
    }

    fun getButtonText(isDugLightEnabled:Boolean?=false): String {
        return if(isDugLightEnabled==true){
            context?.getString(R.string.tell_us_where_you_parked) ?: ""
        }else{
            context?.getString(R.string.tell_us_your_parking_spot) ?: ""
        }
    }

    /**
     * A non-empty pickupSpot is returned as is, and a null or empty one falls back to the
     * come-inside title. With no context the result is an empty string, even when a spot is given.
     */
    fun getTitleTextForInStore(pickupSpot: String? = null): String {
        return if (context != null) {
            if (pickupSpot.isNullOrEmpty()) {
                context.getString(R.string.parking_spot_come_inside_title_text)
            } else {
                pickupSpot
            }
        } else {
            ""
        }
    }

}
