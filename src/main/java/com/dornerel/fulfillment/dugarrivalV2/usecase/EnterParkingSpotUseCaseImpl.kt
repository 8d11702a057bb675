/*
 * Forwards each banner property and string lookup to the injected data mapper, adding no logic of
 * its own.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.dugarrivalV2.datamapper.EnterParkingSpotDataMapper

class EnterParkingSpotUseCaseImpl(
    private val enterParkingSpotDataMapper: EnterParkingSpotDataMapper
) : EnterParkingSpotUseCase {

    /**
     * These are custom getters with no backing field, so each read asks the mapper again instead
     * of caching a value; a null image comes through as null.
     */
    override val bannerSpecificImage get() = enterParkingSpotDataMapper.bannerImage
    override val bannerTextColor: Int get() = enterParkingSpotDataMapper.bannerTextColor
    override fun bannerTextMargin(): Float = enterParkingSpotDataMapper.bannerTextMargin
    override fun getStringById(resId: Int) = enterParkingSpotDataMapper.getStringById(resId)

}
