/*
 * Implements the use case by returning the data mapper passed to the constructor from its
 * dataMapper getter.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.dugarrivalV2.datamapper.SpeedUpYourPickUpDataMapper

class SpeedUpYourPickUpUseCaseImpl(private val speedUpYourPickUpDataMapper: SpeedUpYourPickUpDataMapper) :
    SpeedUpYourPickUpUseCase {
    override val dataMapper: SpeedUpYourPickUpDataMapper
        get() = speedUpYourPickUpDataMapper
}
