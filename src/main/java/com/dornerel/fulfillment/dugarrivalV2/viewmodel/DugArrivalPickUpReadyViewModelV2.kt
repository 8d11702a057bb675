/*
 * Backs the pick-up-ready screen through data binding. Its bindable getters work out three things
 * each time they are read: whether the alternate-pickup option shows, whether an alternate person
 * is already set, and the button label. They use the response field and the repository's shared
 * settings, and the use case supplies the label text. The host must assign response before the
 * view binds. It calls notifyUI so the view re-reads alternate-pickup visibility. The remaining
 * methods build the on-the-way status payload and analytics tags.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.base.viewmodel.Dug2BaseViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrivalV2.model.ManualLandingType
import com.dornerel.fulfillment.dugarrivalV2.usecase.DugArrivalPickUpReadyUseCase

class DugArrivalPickUpReadyViewModelV2(private val useCase: DugArrivalPickUpReadyUseCase) : Dug2BaseViewModel() {
    /**
     * Assigned by the host before binding; the bindable getters read it, so a null response hides
     * alternate pickup and reports no alternate person.
     */
    var response: DugArrivalResponse? = null
    private var getButtonText: String = ""
    private var isAltPersonInfoAvailable: Boolean = false
    private var altPickUpVisibility: Boolean = false
    private var handleScreenVisibility: Boolean = false
    companion object {
        const val CLICK_ACTION_NOT_NOW = "pick_up_ready_not_now"
        const val CLICK_ACTION_ON_MY_WAY = "pick_up_ready_am_on_my_way"
        const val CLICK_ACTION_ALT_PICK_UP = "pick_up_ready_alt_pick_up"
    }


    @Bindable
    fun getAltPickUpVisibility(): Boolean {
        // All three must hold: not opened from the alternate-pickup check-in email deeplink,
        // alternate pickup enabled on the response, and a logged-in user in the repository
        // settings; a null response or null settings gives false.
        return !isFromAltPickupCheckInEmailDeeplink && response?.isAltPickUpEnabled == true && DugArrivalRepository.settings?.isLoggedIn == true
    }

    @Bindable
    fun isAltPersonInfoAvailable(): Boolean {
        // Derived from response.altPersonInfo on every read, with GeoExt.isNull deciding what
        // counts as absent.
        return !GeoExt.isNull(response?.altPersonInfo)
    }

    @Bindable
    fun getGetButtonText(): String {
        // The label follows the same alternate-person check as ctaTrackingData, so the text and
        // the analytics tag always agree.
        return useCase.getButtonText(isAltPersonInfoAvailable())
    }

    fun ctaTrackingData(): String {
        // An existing alternate person maps to the change-person tag, otherwise to the
        // someone-else-picking-up tag.
        return if (isAltPersonInfoAvailable()) {
            "cta:dug-notifications:alternate-pickup-person|button|change-pickup-person"
        } else {
            "cta:dug-notifications:alternate-pickup-person|button|some-one-else-picking-up"
        }
    }

    fun setHandleScreenVisibility(isVisible: Boolean) {
        handleScreenVisibility = isVisible;
        // Notifying this property id makes the binding call getHandleScreenVisibility again.
        notifyPropertyChanged(BR.handleScreenVisibility)
    }

    fun notifyUI() {
        // Only alternate-pickup visibility is re-evaluated here; the other bindables need their
        // own notifications.
        notifyPropertyChanged(BR.altPickUpVisibility)
    }

    fun getUpdateStatusData(): UpdateStatusData {
        return UpdateStatusData(
            event = Event.ON_THE_WAY,
            startFrom = "DUG"
        )
    }

    fun getSfNavData(
        type: ManualLandingType,
        sfNavId: String?,
        isDirectLanding: Boolean?
    ): String? {
        // Returns sfNavId unchanged unless isDirectLanding is true and type is ORDER_DETAILS,
        // which swaps in the order-details tag; a null isDirectLanding counts as false.
        var sfNav: String? = sfNavId
        if (isDirectLanding == true) {
            when (type) {
                ManualLandingType.ORDER_DETAILS -> {
                    sfNav = "cta:orders:order-details|button|im-picking-up"
                }
                else -> {}
            }
        }
        return sfNav
    }

    @Bindable
    fun getHandleScreenVisibility(): Boolean {
        return handleScreenVisibility
    }

    fun setAltPersonInfoAvailable(isAltPersonInfoAvailable: Boolean) {
        this.isAltPersonInfoAvailable = isAltPersonInfoAvailable
    }

    fun setAltPickUpVisibility(altPickUpVisibility: Boolean) {
        this.altPickUpVisibility = altPickUpVisibility
    }

    fun setGetButtonText(getButtonText: String) {
        this.getButtonText = getButtonText
    }

    class Factory(private val useCase: DugArrivalPickUpReadyUseCase) : ViewModelProvider.NewInstanceFactory() {
        @SuppressWarnings("unchecked")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns this ViewModel for whatever modelClass is requested, through an unchecked
            // cast.
            return DugArrivalPickUpReadyViewModelV2(useCase) as T
        }
    }
}
