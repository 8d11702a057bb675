/*
 * Single callback for the back-to-home action on success or error screens.
 */
package com.dornerel.fulfillment.dugarrival.utils

interface DugArrivalSuccessAndErrorClickHandler {
    fun onClickBackToHome()
}
