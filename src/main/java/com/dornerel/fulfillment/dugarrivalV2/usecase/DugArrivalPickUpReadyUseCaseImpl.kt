/*
 * Returns the pick-up-ready button label by handing the request to its data mapper without change.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.dugarrivalV2.datamapper.DugArrivalPickUpReadyDataMapper

class DugArrivalPickUpReadyUseCaseImpl(
    private val dataMapper: DugArrivalPickUpReadyDataMapper
) : DugArrivalPickUpReadyUseCase {
    /**
     * The flag is passed straight through, so the mapper alone picks the text.
     */
    override fun getButtonText(isAltPersonInfoAvailable: Boolean): String {
        return dataMapper.getButtonText(isAltPersonInfoAvailable)
    }
}
