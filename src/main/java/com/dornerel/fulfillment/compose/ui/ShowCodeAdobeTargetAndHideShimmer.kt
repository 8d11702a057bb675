/*
 * Function object that sends an Adobe Target notification through the callback listener held by
 * DugArrivalRepository, then hides the shimmer by writing false to the shared state.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.runtime.MutableState
import com.dornerel.fulfillment.dugarrival.config.DugCallbacks
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

class ShowCodeAdobeTargetAndHideShimmer(private val showShimmer: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        val dugCallbacks: DugCallbacks? = DugArrivalRepository.callbackListener
        // With no listener set, the safe call skips the notification, but the shimmer is still
        // hidden.
        dugCallbacks?.performAdobeTargetNotification(listOf("ACIP283555"))
        showShimmer.value = false
    }
}
