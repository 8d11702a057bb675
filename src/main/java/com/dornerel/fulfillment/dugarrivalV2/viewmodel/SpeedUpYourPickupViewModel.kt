/*
 * Drives a screen that asks the user to share their location to speed up pickup, with bindable
 * text and images supplied by the use case's data mapper. The background and description are
 * picked once, when the view model is built, from a design flag in the repository settings. The
 * CTA text and the visibility of the "continue without sharing" button are recomputed on every
 * read from showRationaleMessage and response. Clicks pass through onClick, which may rewrite the
 * tag. After navigateToSettingsPage has been called and the settings tag has been clicked,
 * updateUI emits true on updateStatusWithLatLng; otherwise it only refreshes ctaText.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.base.viewmodel.Dug2BaseViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrivalV2.datamapper.SpeedUpYourPickUpDataMapper
import com.dornerel.fulfillment.dugarrivalV2.model.ManualLandingType
import com.dornerel.fulfillment.dugarrivalV2.usecase.SpeedUpYourPickUpUseCase
import com.dornerel.fulfillment.dugarrivalV2.usecase.SpeedUpYourPickUpUseCaseImpl

class SpeedUpYourPickupViewModel(val useCase: SpeedUpYourPickUpUseCase) : Dug2BaseViewModel() {

    companion object {
        const val CLICK_ACTION_SHARE_LOCATION_SETTING = "share_location_settings"
        const val CLICK_ACTION_SHARE_LOCATION = "share_location"
        const val CLICK_ACTION_CONTINUE_WITHOUT_SHARING = "continue_without_sharing"
    }

    /**
     * Set once at construction from the flag as read then; a later settings change does not update
     * it unless it is reassigned.
     */
    @get:Bindable
    var backgroundImage: Drawable? = useCase.dataMapper.getBackgroundImage(toShowNewDesign())

    @get:Bindable
    var descText: String = useCase.dataMapper.getScreenDescription(toShowNewDesign())
    var showRationaleMessage = false
    var response: DugArrivalResponse? = null

    /**
     * Recomputed on each read, so the binding must be notified after showRationaleMessage changes
     * (notifyUI does this for ctaText only).
     */
    val ctaText
        @Bindable
        get() = useCase.dataMapper.getCTAText(showRationaleMessage)

    /**
     * Hidden only when response is non-null with dugETASharedEnabled true and no rationale is
     * shown; a null response, or the rationale being shown, keeps the button visible.
     */
    val showContinueWithoutSharingCTA: Boolean
        @Bindable
        get() {
            if (response?.dugETASharedEnabled == true && !showRationaleMessage) {
                return false
            }
            return true
        }
    var navigateToSettings = false
    var updateStatusWithLatLng = MutableLiveData<Boolean>()

    /**
     * Only a true isDirectLandingType with HOME or ORDER_DETAILS replaces argData with a fixed
     * string; a null or false flag, or any other type, returns argData unchanged, null included.
     */
    fun getSfNavData(
        type: ManualLandingType,
        argData: String?,
        isDirectLandingType: Boolean?
    ): String? {
        var data: String? = argData
        if (isDirectLandingType == true) {
            when (type) {
                ManualLandingType.HOME -> {
                    data = "cta:home:pickup-ready|button|wismo-im-on-my-way"
                }

                ManualLandingType.ORDER_DETAILS -> {
                    data = "cta:orders:order-details|button|im-on-my-way"
                }

                else -> {}
            }
        }
        return data
    }



    /**
     * Needs both the flag from navigateToSettingsPage and the settings tag as the current click
     * action's tag; a missing click value gives false.
     */
    private fun isComingBackFromSettings(): Boolean {
        return if (navigateToSettings && (clickActionLiveData.value)?.tag == CLICK_ACTION_SHARE_LOCATION_SETTING) {
            true
        } else false
    }

    fun updateUI() {
        if (isComingBackFromSettings()) {
            updateStatusWithLatLng.value = true
        } else {
            notifyUI()
        }
    }

    private fun toShowNewDesign(): Boolean {
        // Missing settings or a null flag falls back to the old design.
        return DugArrivalRepository.settings?.dugSpeedUpScreenDesignChangeEOTValue ?: false
    }

    override fun onClick(view: Any?, tag: String) {
        // When the rationale is shown, sharing the location leads to the app settings instead.
        val actualTag =
            if (tag == CLICK_ACTION_SHARE_LOCATION && showRationaleMessage) CLICK_ACTION_SHARE_LOCATION_SETTING else tag
        super.onClick(view, actualTag)
    }

    fun notifyUI() = notifyPropertyChanged(BR.ctaText)

    /**
     * Builds the data mapper from the context and wraps it in the use case, whatever modelClass is
     * requested.
     */
    class Factory(val context: Context) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SpeedUpYourPickupViewModel(
                SpeedUpYourPickUpUseCaseImpl(
                    SpeedUpYourPickUpDataMapper(
                        context
                    )
                )
            ) as T
    }

    /**
     * Nothing in this class clears the flag again once it is set.
     */
    fun navigateToSettingsPage() {
        navigateToSettings = true
    }
}
