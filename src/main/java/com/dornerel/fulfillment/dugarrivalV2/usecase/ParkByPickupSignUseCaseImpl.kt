/*
 * Each method hands its argument unchanged to one data mapper call. Null flags are not resolved
 * here, so the mapper decides what null means for titles, buttons and the drawable.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import android.graphics.drawable.Drawable
import com.dornerel.fulfillment.dugarrivalV2.datamapper.ParkByAPickupSignDataMapper

class ParkByPickupSignUseCaseImpl(
    private val dataMapper: ParkByAPickupSignDataMapper
) : ParkByPickupSignUseCase {
    override fun getTitleText(dugLightArrivalEnabled: Boolean?): String {
        return dataMapper.getTitleText(dugLightArrivalEnabled)
    }

    override fun getButtonText(dugLightArrivalEnabled: Boolean?): String {
        return dataMapper.getButtonText(dugLightArrivalEnabled)
    }

    /**
     * This goes to the mapper's getDrawable, and a null return is passed back as is.
     */
    override fun displayDugLightDrawable(dugLightArrivalEnabled: Boolean?): Drawable? {
        return dataMapper.getDrawable(dugLightArrivalEnabled)
    }

    /**
     * Callers that omit pickupSpot get the interface default of null, which reaches the mapper as
     * null.
     */
    override fun getTitleTextForInStore(pickupSpot:String?): String {
        return dataMapper.getTitleTextForInStore(pickupSpot)
    }
}
