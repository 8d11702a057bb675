/*
 * Supplies the title name for the alternate-pickup sign-in screen from a response the caller
 * assigns. It also provides a factory and the click-action keys for the screen's two choices.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.fulfillment.base.viewmodel.Dug2BaseViewModel
import com.dornerel.fulfillment.dugarrival.model.AltPersonCheckInStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink

class AlternatePickupSignInViewModel() : Dug2BaseViewModel() {
    var response: DugArrivalResponse? = null

    /**
     * Picks a first name based on entry path and check-in status. When
     * isFromAltPickupCheckInEmailDeeplink is true, N gives the customer's name and Y gives the
     * alternate person's name. Otherwise only Y gives the alternate person's name. Trailing spaces
     * are trimmed, and a null response, a missing name or any other status yields an empty string.
     */
    fun getTitleText(): String {
        return if(isFromAltPickupCheckInEmailDeeplink) {
            if (response?.altPersonCheckedIn == AltPersonCheckInStatus.N) {
                response?.orderDetails?.customer?.name?.firstName?.trimEnd() ?: ""
            } else if (response?.altPersonCheckedIn == AltPersonCheckInStatus.Y) {
                response?.altPersonInfo?.altFirstName?.trimEnd() ?: ""
            } else ""
        } else
            if (response?.altPersonCheckedIn == AltPersonCheckInStatus.Y) {
                response?.altPersonInfo?.altFirstName?.trimEnd() ?: ""
            } else ""
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always returns a new instance, so the unchecked cast holds only
         * when this view model is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AlternatePickupSignInViewModel() as T
        }

    }

    companion object {
        const val CLICK_ACTION_I_AM_PICKING_UP = "i_am_picking_up"
        const val CLICK_ACTION_NOT_NOW = "not_now"
    }
}
