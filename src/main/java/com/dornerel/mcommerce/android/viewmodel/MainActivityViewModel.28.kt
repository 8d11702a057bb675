package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.reportMetric
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mto.model.BIACustomizableProductWrapper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.waitingroom.network.repo.WaitingRoomRepositoryImpl
import com.gg.uma.feature.waitingroom.network.repo.WaitingRoomResponse
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PrimaryCredentials
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.profile.SelfMergeAccount
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI

// This file shows part of the MainActivityViewModel class. This part saves merge and account
// prompt data, fetches the waiting room status and the Adobe visitor ID, converts category
// models, sets delivery preferences, and adds made-to-order products to the cart.
// Members used here that are declared in other parts of the class:
//   fun updateUCADeliveryPrefs(storeId: String, banner: String, zipCode: String, fullAddress: String, deliveryPreference: Int)
//   val totalCartCount: String
//   val addBIAApiStatusLiveData: com.dornerel.mcommerce.android.util.SingleLiveEvent<DataWrapper<Any>>
//   val visitorIdLiveData: MutableLiveData<String>
class MainActivityViewModel(
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val waitingRoomRepository: WaitingRoomRepositoryImpl,
    private val cartRepository: CartRepository
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics{

    private val cartCountLiveData = MutableLiveData<String>()
    private val _waitingRoomTypeLiveData = MutableLiveData<RoomType>()

    private var dp: DeliveryTypePreferences? = null

    private var showMergeAccountCompletedPrompt: Boolean = false
    private val _isSelfMergeSavedOnUpgrade = SingleLiveEvent<Boolean>()

    fun saveSelfMergeAccountData(selfMerge: SelfMergeAccount) {
        userPreferences.isMultiAccounts = selfMerge.multiAccounts == true
        userPreferences.isEligibleForMerge = selfMerge.eligibleForMerge == true
        userPreferences.mergeRequestStatusValue = selfMerge.status
        userPreferences.setMergeAccountPrompt( selfMerge.prompt == true)
        // Null counts as false, so the merge prompt shows only when both prompt and multiAccounts
        // are true.
        userPreferences.setShouldShowMergeAccountPrompt( selfMerge.prompt == true
                    && selfMerge.multiAccounts == true)
        // The status match ignores case, so "completed" also counts.
        showMergeAccountCompletedPrompt = selfMerge.status.equals("COMPLETED", true)
                && UserUtils.showMergeAccountCompletedPrompt(Settings.GetSingltone().appContext)

        // A value is posted only when a prompt needs showing. Otherwise observers get nothing.
        if (userPreferences.getShouldShowMergeAccountPrompt() || showMergeAccountCompletedPrompt) {
            _isSelfMergeSavedOnUpgrade.postValue(true)
        }
    }

    fun saveAccountInfoCheckData(emailVerificationPrompt: Boolean? = false, phoneVerificationPrompt: Boolean? = false){
        // Null arguments count as false. The prompt is flagged when either verification prompt is
        // true.
        userPreferences.setShouldShowAccountInfoCheckPrompt((emailVerificationPrompt == true || phoneVerificationPrompt == true))
    }

    fun isMultiListExpBorCEnabled(): Boolean = MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()

    fun resetInStoreFulfillmentPreference() {
        if (UtilFeatureFlagRetriever.isInStoreFulfillmentPreferenceSignInResetEnabled()) {
            // The preference is reset to -1 only when the feature flag is on. Otherwise it is left
            // unchanged.
            deliveryTypePreferences.selectedDeliveryPreferenceType = -1
        }
    }

    fun isLoginLessCheckInEnable() =
        UtilFeatureFlagRetriever.isDugArrivalLoginLessCheckIn() && !loginPreferences.isLoggedIn

    fun performAdobeTargetNotification(mboxes: MutableList<String>) {
        ABTestingHelper.performAdobeTargetNotification(mboxes)
    }

    fun fetchWaitingRoomStatus() {
        doInIo {
            val resource = waitingRoomRepository.fetchWaitingRoomResponse()
            when (resource.status) {
                com.gg.uma.common.Status.SUCCESS -> {
                    // A missing body or missing userWait falls back to RoomType.NONE.
                    val ro = (resource.data as WaitingRoomResponse?)?.userWait ?: RoomType.NONE.value
                    _waitingRoomTypeLiveData.postValue(RoomType.fromValue(ro))
                }
                else -> {
                    reportMetric("waitingRoomFetchError", 0)
                    _waitingRoomTypeLiveData.postValue(RoomType.NONE)
                    LogAdapter.debug("CoroutineScope", "Error fetching waiting room status")
                }
            }
        }
    }

    fun primaryUserPrefs(userPreferences: UserPreferences): PrimaryCredentials {
        // A null deliveryStoreId or address2 is stored as an empty string in the credentials.
        return PrimaryCredentials(
            userPreferences.storeId,
            userPreferences.deliveryStoreId ?: "",
            userPreferences.address1,
            userPreferences.address2 ?: "",
            userPreferences.city,
            userPreferences.state,
            userPreferences.postalCode,
            userPreferences.stores,
            userPreferences.accountBrand,
            userPreferences.temporaryZip,
            userPreferences.hhid
        )
    }

    fun convertAllCategoryModelListToProductModel(
        categoryModelList: List<AEMZoneUiModel>
    ): List<ProductModel> {
        // Each input yields one ProductModel in the same order, and an empty list gives an empty
        // list. A null featured becomes false.
        return categoryModelList.map {
            ProductModel(
                homeEvent = it.eventTracking,
                isFeaturedPill = it.featured ?: false
            )
        }
    }

    fun setSecondaryUserPrefs(primaryCredentials: PrimaryCredentials) {
        //save secondary User Deliverytype - set previous user value as last known before switch
        dp = deliveryTypePreferences.apply {
            //save primary User Deliverytype
            userPreferences.primaryDeliveryPrefs = selectedDeliveryPreferenceType
            updateUCADeliveryPrefs(primaryCredentials.storeId.toString(),
                primaryCredentials.brand.toString(),
                primaryCredentials.postalCode.toString(),
                primaryCredentials.address1,
                selectedDeliveryPreferenceType)
        }
        userPreferences.postalCode = primaryCredentials.postalCode.toString()
        userPreferences.storeId = primaryCredentials.storeId.toString()
        userPreferences.deliveryStoreId = primaryCredentials.deliveryStoreId
        userPreferences.address1 = primaryCredentials.address1.toString()
        userPreferences.address2 = primaryCredentials.address2
        userPreferences.city = primaryCredentials.city
        userPreferences.state = primaryCredentials.state.toString()
        // Null entries are dropped and duplicates collapse into a set, while null stores stays
        // null.
        userPreferences.stores = primaryCredentials.stores?.filterNotNull()?.toSet()
        userPreferences.temporaryZip = primaryCredentials.temporaryZip
        userPreferences.accountBrand = primaryCredentials.brand.toString()
        userPreferences.hhid = primaryCredentials.hhid
    }


    /**
     * For displayType 3 a pending previousWeight is used once and then cleared, so the next call
     * falls back to the product's selectedWeight. Other display types always use selectedWeight.
     */
    fun getSelectedWeight(product: ProductModel): Float {
        val weight: Float
        if (product.displayType == 3) {
            weight = previousWeight ?: product.selectedWeight
            previousWeight = null
        } else {
            weight = product.selectedWeight
        }
        return weight
    }

    private var previousWeight: Float? = null

    fun fetchAdobeVisitorId() {
        doInIo {
            val mAdobeRescData = AdobeRescData()
            // A null visitor ID is not posted, so observers keep their previous value.
            val visitorId: String? = mAdobeRescData.adobeVisitorID()
            if (visitorId != null) {
                visitorIdLiveData.postValue(visitorId)
            }
        }
    }

    fun addBIAProductToCart(biaCustomizableProductWrapper: BIACustomizableProductWrapper) {
        val productModel = biaCustomizableProductWrapper.productModel
        val preferedCustomizationsResponse =
            biaCustomizableProductWrapper.preferedCustomizationsResponse

        // Option UPC ids are taken only from the first item's customizations. Null customizations
        // or options are skipped, leaving an empty list.
        val mOptionUpcId: ArrayList<String> = ArrayList()
        preferedCustomizationsResponse?.let {
            it.items?.firstOrNull()?.customizations?.let {
                it.forEach {
                    it?.options?.forEach {
                        mOptionUpcId.add(it.upcId)
                    }
                }

            }
        }

        doInUI {

            val zipCode = Util.getZipCode()
            val wrapper = cartRepository.updateMarketplaceCartItem(
                listOf(ProductRequest(productId = productModel.id,
                    quantity = if(!productModel.isWeightedProduct()) 1 else null,
                    selectedWeight = if (productModel.isWeightedProduct())productModel.minWeight else null,
                    displayType =  productModel.displayType,
                    null,
                    null,
                    null,
                    null,
                    specialInstructions =  productModel.comment,
                    null,
                    null,
                    null,
                    productCategory = CartCategory.ONE_P_MTO.toString(),
                    selectedPreferences = mOptionUpcId,
                    -1,
                    isMadeToOrderProduct = productModel.isMadeToOrderProduct,
                    )
                ), zipCode
            )

            if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
                updateCartBadge()
                addBIAApiStatusLiveData.postValue(
                    DataWrapper(wrapper, DataWrapper.STATUS.SUCCESS, "")
                )
            } else {
                // On failure the data is null and the message is the localized service-problem
                // text.
                addBIAApiStatusLiveData.postValue(DataWrapper(null,
                    DataWrapper.STATUS.FAILED,
                    Settings.GetSingltone().appContext.resources.getString(R.string.service_problem_message)
                ))
            }
        }

    }

    private fun updateCartBadge() {
        // setValue must run on the main thread, which holds here because the only caller runs
        // inside doInUI.
        cartCountLiveData.value = totalCartCount
    }
}
