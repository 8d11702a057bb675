/*
 * Declares text and drawable lookups for a park-by-pickup-sign screen that vary with a nullable
 * flag, plus an in-store title for an optional spot.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import android.graphics.drawable.Drawable

interface ParkByPickupSignUseCase {
    fun getTitleText(dugLightArrivalEnabled: Boolean?): String
    fun getButtonText(dugLightArrivalEnabled: Boolean?): String
    fun displayDugLightDrawable(dugLightArrivalEnabled: Boolean?): Drawable?
    fun getTitleTextForInStore(pickupSpot: String? = null):String
}
