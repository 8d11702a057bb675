/*
 * Declares a query for the pick-up-ready button label, chosen by alternate-person availability.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

interface DugArrivalPickUpReadyUseCase {
    fun getButtonText(isAltPersonInfoAvailable: Boolean): String
}
