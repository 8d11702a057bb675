/*
 * Gives callers the speed-up-your-pickup data mapper through a single property.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.dugarrivalV2.datamapper.SpeedUpYourPickUpDataMapper

interface SpeedUpYourPickUpUseCase {
    val dataMapper: SpeedUpYourPickUpDataMapper
}
