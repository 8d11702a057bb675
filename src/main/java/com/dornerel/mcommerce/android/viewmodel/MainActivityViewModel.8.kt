package com.dornerel.mcommerce.android.viewmodel

import android.telephony.PhoneNumberUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.MarketplaceProgressDialog
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.util.GeoLocUtils
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.launch

class MainActivityViewModel(
    val preBookRepository: PreBookRepository,
    val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val orderRepository: OrderRepository,
    private val profileRepository: ProfileRepository
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
        DftaUiDataManager, DftaAnalytics {

    var orderHistoryLiveData = MutableLiveData<DataWrapper<OrderHistoryResponse>>()
    private var firstSlotApiLiveData = MutableLiveData<DataWrapper<Boolean>>()
    val profileLiveData = MutableLiveData<DataWrapper<ProfileData>>()
    private val updateTimeSlotLiveData = MutableLiveData<DataWrapper<Boolean>>()

    @JvmField
    var isAppUpgraded = false

    val sellerUseCase = SellerUseCaseImpl()

    fun openMkpSellerLanding(productModel: ProductModel) {
        val uiContext = Settings.GetSingltone().getUiContext()
        val sellerNamePlaceHolder = productModel.seller?.sellerName ?: ""
        MarketplaceProgressDialog.createAndDisplayDialog(uiContext, sellerNamePlaceHolder)
        viewModelScope.launch {
            // Get SellerList
            val sellerList = SellerDataHelper.getAllSellersList()
            // An empty cached list counts as uncached, so a failed parse that stored an empty list
            // makes the next call fetch again.
            if (!sellerList.isNullOrEmpty()) {
                mkpSellerLandingNav.value = productModel
                MarketplaceProgressDialog.dismiss()
                return@launch
            }
            // Sellers aren't cached yet, so fetch them; a timezone has to be known first
            val timezone = DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).selectedTimezone
            // The timezone value is only checked here; GeoLocUtils.getTimeZone runs when it is
            // null or blank, and its result is not used by this method.
            if (timezone.isNullOrBlank()) {
                GeoLocUtils.getTimeZone()
            }
            val response = sellerUseCase.fetchSellerListData()
            // This is the core component DataWrapper, not the imported repository DataWrapper; the
            // two status types are not interchangeable.
            if (response.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                response.getData()?.let {
                    it.items?.forEach { item ->
                        if (item?.type == "marketplace-seller") {
                            // A null parse result is stored as an empty list, so the cache is
                            // always replaced once a marketplace-seller item arrives.
                            val parsed = SellerListItemUiModel.parseSellerList(item.sellerList) ?: emptyList()
                            SellerDataHelper.setAllSellersList(parsed)
                        }
                    }
                    MarketplaceProgressDialog.dismiss()
                    mkpSellerLandingNav.value = productModel
                }
            } else {
                MarketplaceProgressDialog.dismiss()
                LogAdapter.error("SearchResultViewModel", "Fetching Seller list data API fails")
            }
        }
    }
    // SAFEWAY: Marketplace End

    @Bindable
    fun getStorePhoneNumbers(): String {
        // Returns an empty string when the profile, account details or in-store phone number is
        // absent; otherwise the number is formatted with US rules.
        val data = profileLiveData.value?.getData()?.accountDetails?.phoneNumberUsedInStore?.let {
            PhoneNumberUtils.formatNumber(it, "US")
        }
        return data ?: ""
    }

    fun fetchOrderHistory() {
        orderRepository.getOrderHistory(orderHistoryLiveData)
    }

    fun nextAvailableSlotsSync() {
        preBookRepository.getPromiseNextAvailableSlots(firstSlotApiLiveData)
    }

    fun fetchProfile() {
        profileRepository.fetchProfile(
            profileLiveData,
            true,
            true,
            isAppUpgraded && UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled(),
            isAppUpgraded
        )
    }

    fun verifyProfilePatchApi() {
        doInIo {
            profileRepository.verifyProfilePatchApi(
                userPreferences.safeCustUuID ?: "",
                userPreferences.email,
                userPreferences.phoneNumber
            )
        }
    }

    fun fetchReservedSlot(dug: DugObject? = null) {
        val loginPrefs = LoginPreferences(Settings.GetSingltone().getAppContext())
        if(loginPrefs.isLoggedIn) {
            val storeId =
                if (isInISM()) dug?.roNo else UserPreferences(Settings.GetSingltone().getAppContext()).storeId
            // Both a non-empty store id and callFirstSlotApi() are required before the reserved
            // slot is requested.
            if (!storeId.isNullOrEmpty() && selectServiceTypeRepository.callFirstSlotApi()) {
                preBookRepository.getPromiseReservedSlot(updateTimeSlotLiveData, storeId)
            }
        }
    }

    fun fetchStoreDetails(): LiveData<DataWrapper<String>> = liveData {
        // When the network is unavailable the returned LiveData emits nothing.
        if (Utils.showNetworkNotAvailableError()) return@liveData
        val storeId = UserPreferences(Settings.GetSingltone().getAppContext()).storeId
        val response = preBookRepository.fetchStoreDetails(storeId)
        // emitSource forwards every later value from the repository's LiveData, not just the
        // first.
        emitSource(response)
    }

    fun reloadStoreDetails(){
        viewModelScope.launch {
            val storeId = userPreferences.storeId
            selectServiceTypeRepository.getStoreDetails(storeId)
        }
    }

    fun fetchReScheduleOrderDetails(
        orderId: String,
        storeId: String
    ): LiveData<com.dornerel.core.component.data.DataWrapper<RescheduleOrderDetails>> = liveData {
        val response = orderRepository.fetchReScheduleOrderDetails(orderId,storeId)
        emit(response)
    }
}
