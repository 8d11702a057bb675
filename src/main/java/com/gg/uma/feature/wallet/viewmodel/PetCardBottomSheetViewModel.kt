/*
 * Drives the pet card bottom sheet by turning its click callbacks into navigation events,
 * analytics reports, or an enroll or unenroll request to PetCardRepository. Requests run on the IO
 * dispatcher, and their result comes back through LiveData. A success posts addedToWallet or
 * removeFromWallet. A failure posts errorCodeAPI with the error text and a flag saying whether it
 * was a removal. Removal takes two steps: tapping the wallet control on an already added card only
 * posts navToRemovePetCardBottomSheet, and the unenroll call is made only when the REMOVE_PETCARD
 * tag arrives from the confirmation sheet.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.feature.wallet.model.LoyaltyPartners
import com.gg.uma.feature.wallet.model.PetCardBottomSheetUIModel
import com.gg.uma.feature.wallet.model.PetCardRequest
import com.gg.uma.feature.wallet.repository.PetCardRepository
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PetCardBottomSheetViewModel(private val repository: PetCardRepository) : BaseViewModel(), OnClick<Any> {
    /**
     * Written with postValue, so it can be set from any thread; observers read it through
     * navToRemovePetCardBottomSheet.
     */
    private val _navToRemovePetCardBottomSheet = MutableLiveData<Boolean>()
    private val _removedFromWallet = MutableLiveData<Boolean>()

    val addedToWallet = MutableLiveData<Boolean>()

    /**
     * Resolved on first use from the Settings singleton's application context, so only the webview
     * branches below touch it.
     */
    private val context: Context by lazy { Settings.GetSingltone().appContext }

    /**
     * The tag is matched against the companion constants, and an unmatched tag does nothing. Both
     * webview branches pass false under BOTTOM_NAVIGATION_FLAG.
     */
    override fun onClick(pos: Int, tag: String) {
        val bundle = Bundle()
        when (tag) {
            PET_HEALTH_CUSTOMER_SERVICE -> {
                // Posts the plain constant PET_DIALER_NAV_ACTION_ID (1001) with no bundle, unlike
                // the webview branches, which use a navigation action id.
                screenNavigationLiveData.value =
                    ScreenNavigation(PET_DIALER_NAV_ACTION_ID)
            }

            PET_HEALTH_TERMS_CONDITIONS -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_petCardBottomSheetFragment_to_umaWebview, bundle.apply {
                        // Only the terms page passes the extra addPetProfilExtraString argument to
                        // WebviewData; the pet profile page at the next branch omits it.
                        putParcelable("url", WebviewData(AllWebviewUrl.petCardTermsAndConditions, context.getString(R.string.pet_card_tc_title), com.obrelia.sdk.R.color.white, false, context.getString(R.string.addPetProfilExtraString)))
                        putBoolean("BOTTOM_NAVIGATION_FLAG", false)
                    })
            }

            ADD_PET_PROFILE -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_petCardBottomSheetFragment_to_umaWebview, bundle.apply {
                        putParcelable("url", WebviewData(AllWebviewUrl.getPetMobileWeb(), context.getString(R.string.pet_card_program), com.obrelia.sdk.R.color.white, false))
                        putBoolean("BOTTOM_NAVIGATION_FLAG", false)
                    })
            }
        }
    }

    /**
     * The Boolean tells the observer which action failed: true for removal, false for adding.
     */
    val errorCodeAPI = MutableLiveData<Pair<String, Boolean>>()

    /**
     * The customer UUID comes from UserPreferences, and an empty string is used when it is null.
     * Removal sends PET_CARD_REMOVE_STATUS ("INACTIVE") in LoyaltyPartners, while enrolling leaves
     * that argument out.
     */
    fun requestAPIPetCard(isUnEnrollPetCard: Boolean) {
        val userCust = UserPreferences(Settings.GetSingltone().appContext)
        val locCustID = userCust.safeCustUuID ?: ""

        if (isUnEnrollPetCard) {
            enrollmentPetCard(locCustID, PetCardRequest(listOf(LoyaltyPartners(PET_CARD_POST_NAME, locCustID, PET_CARD_REMOVE_STATUS))), isUnEnrollPetCard)
        } else {
            enrollmentPetCard(locCustID, PetCardRequest(listOf(LoyaltyPartners(PET_CARD_POST_NAME, locCustID))), isUnEnrollPetCard)
        }
    }

    /**
     * Every branch starts from an analytics map holding ACTION "modalClick" and adds MODAL_LINK
     * only when it reports. The enroll path reports nothing here.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        val map = hashMapOf<DataKeys, Any>()
        map[DataKeys.ACTION] = "modalClick"
        when (tag) {
            ADD_TO_WALLET -> {
                if (dataModel is PetCardBottomSheetUIModel) {
                    if (!dataModel.added) {
                        requestAPIPetCard(false)
                    } else if (dataModel.added) {
                        // The card is already in the wallet, so no request is sent; the
                        // confirmation sheet is opened instead.
                        _navToRemovePetCardBottomSheet.postValue(true)
                        map[DataKeys.MODAL_LINK] = "pet-health-savings-card|remove-pet-card"
                        com.dornerel.mcommerce.android.util.AnalyticsReporter.reportAction(AnalyticsAction.PET_CARD_WALLET, map)
                    }
                }
            }

            "REMOVE_PETCARD" -> {
                // The request is asynchronous, so the analytics report below is sent before its
                // result is known.
                requestAPIPetCard(true)
                map[DataKeys.MODAL_LINK] = "pet-card-remove|yes-remove-from-wallet"
                com.dornerel.mcommerce.android.util.AnalyticsReporter.reportAction(AnalyticsAction.PET_CARD_WALLET, map)
            }

            "DISMISS_BOTTOM_SHEET" -> {
                // Only dismisses when the data model is the confirmation fragment itself; any
                // other model is ignored and nothing is reported.
                if (dataModel is InAppMsgBottomSheetFragmentV2) {
                    dataModel.dismiss()
                    map[DataKeys.MODAL_LINK] = "pet-card-remove|no-dont-remove"
                    com.dornerel.mcommerce.android.util.AnalyticsReporter.reportAction(AnalyticsAction.PET_CARD_WALLET, map)
                }
            }
        }
    }

    /**
     * When Utils.showNetworkNotAvailableError() returns true, nothing is launched and no LiveData
     * is posted. A wrapper status other than SUCCESS or FAILED also posts nothing.
     */
    fun enrollmentPetCard(uuid: String?, petCardRequest: PetCardRequest, isUnenrollPetCard: Boolean) {
        if (!Utils.showNetworkNotAvailableError()) {
            viewModelScope.launch(Dispatchers.IO) {
                val wrapper = repository.enrollOrUnenrollPetCard(uuid.orEmpty(), petCardRequest)
                if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
                    if(isUnenrollPetCard) {
                        _removedFromWallet.postValue(true)
                    }else {
                        addedToWallet.postValue(true)
                    }
                } else if (wrapper.status == DataWrapper.STATUS.FAILED) {
                    // Fall back to the custom error object when no error code is given
                    errorCodeAPI.postValue(Pair(wrapper.errorCode ?: wrapper.customErrorObject.toString(), isUnenrollPetCard))
                }
            }
        }
    }

    /**
     * A read-only view of the backing field; only this class can post to it.
     */
    val navToRemovePetCardBottomSheet : LiveData<Boolean> = _navToRemovePetCardBottomSheet

    val removeFromWallet : LiveData<Boolean> = _removedFromWallet

    /**
     * Builds only PetCardBottomSheetViewModel, passing in the given repository; any other
     * requested class throws IllegalArgumentException.
     */
    class PCViewModelFactory(private val repository: PetCardRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PetCardBottomSheetViewModel::class.java)) {
                return PetCardBottomSheetViewModel(repository) as T
            }

            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }

    internal companion object {
        const val PET_DIALER_NAV_ACTION_ID = 1001
        const val PET_HEALTH_CUSTOMER_SERVICE = "PET_HEALTH_CUSTOMER_SERVICE"
        const val PET_HEALTH_TERMS_CONDITIONS = "PET_HEALTH_TERMS_CONDITIONS"
        const val PET_CARD_POST_NAME = "PetRxCard"
        const val PET_CARD_REMOVE_STATUS = "INACTIVE"
        const val ADD_PET_PROFILE = "ADD_PET_PROFILE"
        const val ADD_TO_WALLET = "Add To Wallet"
    }
}
