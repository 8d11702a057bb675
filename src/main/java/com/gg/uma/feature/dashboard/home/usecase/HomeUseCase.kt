package com.gg.uma.feature.dashboard.home.usecase

import androidx.lifecycle.MutableLiveData

import com.gg.uma.base.BaseUiModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.wallet.model.ClippedDealsUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

import java.util.Date

import kotlinx.coroutines.flow.Flow

interface HomeUseCase {

    /**
     * Both parameters default to null, so callers may omit the arrival order id and the
     * in-progress callback.
     */
    suspend fun getActiveOrderHistory(
        dugArrivalOrderId: String? = null,
        orderHistoryInProgressOrderModel: ((OrderHistoryInProgressOrdersModel) -> Unit)? = null
    ): Resource<OrderHistoryCarouselUiModel?>


    /**
     * Returns a Flow, so one call can emit several Resource values over time. zoneDataMap is keyed
     * by Int and may be omitted.
     */
    suspend fun getHomeData(storeId: String, zoneDataMap: Map<Int, AEMZone>? = null): Flow<Resource<List<BaseUiModel>>>


    /**
     * Nullable; callers must handle the case where no store info is available.
     */
    fun fetchSelectedStoreInfo(): SelectedStoreInfo?


    suspend fun getOrderHistoryData(
        dugArrivalOrderId: String? = null,
        orderHistoryInProgressOrderModel: ((OrderHistoryInProgressOrdersModel) -> Unit)? = null
    ): Resource<OrderHistoryCarouselUiModel?>


    val isDugSelected: Boolean


    /**
     * This function is responsible for fetching welcome offer from DB
     */
    suspend fun fetchWelcomeOfferFromDB(offerProgramType: String, programSubType: String): DealUiModel?


    suspend fun getCachedSummaryData(): DataWrapper<RewardsUiData>


    /**
     * Wraps the result in Resource, while getCachedSummaryData uses DataWrapper, so callers handle
     * the two differently.
     */
    suspend fun getRewardSummaryData(): Resource<RewardsUiData?>


    val isInStoreMode: Boolean


    fun shouldShowMonopolyBanner(): Boolean


    val fuelUrlSchemaAsPerBanner: String


    val fuelPackageNameAsPerBanner: String


    val pharmacyAppUrlSchema: String


    fun wasAppInstalled(helpObj: HelpUiModel): Pair<Boolean, HelpUiModel>


    fun showDeliveryAddress(): Boolean


    val ztpSetupStatus: Boolean


    /**
     * Takes the repository-package DataWrapper, not the core DataWrapper imported above, so the
     * two types are not interchangeable. The outcome is delivered through responseLiveData because
     * the function returns nothing.
     */
    suspend fun updateUCADeliveryPrefsIsmMode(
        responseLiveData: MutableLiveData<com.dornerel.mcommerce.android.repository.DataWrapper<ProfileResponse>>, storeId: String, banner: String,
        zipCode: String, fullAddress: String, deliveryPreference: Int
    )


    suspend fun fetchHaloNavAemZoneData(zipcode: String)


    /**
     * This function returns the slot modified end date
     */
    val modifiedEndDate: Date?


    suspend fun fetchClippedDealsData(storeId: String): Resource<ClippedDealsUiModel>


    fun shouldRefreshHomeData(storeId: String, shoppingMode: String, zipCode: String? = null): Boolean


    /**
     * Like shouldShowDeliClosingNotification, this reports through the supplied LiveData rather
     * than a return value.
     */
    suspend fun onDeliNotificationUserInteraction(deliClosingNotificationLiveData: MutableLiveData<Boolean>)


    /**
     * Returns nothing; any result must be read from deliClosingNotificationLiveData.
     */
    fun shouldShowDeliClosingNotification(
        storeId: String,
        deliClosingNotificationLiveData: MutableLiveData<Boolean>
    )


    val clubCardNumber: String


    val selectedDeliveryType: Int


    /**
     * This function checks whether flash slot is selected by customer or not
     */
    val isFlashSlotSelected: Boolean


    /**
     * This function checks whether flash slot is available or not
     */
    val isFlashSlotAvailable: Boolean


    /**
     * This function checks whether flash DUG slot is available or not
     */
    val isFlashDUGSlotAvailable: Boolean


    /**
     * This function gets order count
     */
    fun getOrderCount(): Int


    /**
     * This function returns the slot modified display date
     */
    fun getModifiedDisplayDate(): String?


    /**
     * This function gets the flash marketing banner(aemUiModel) data
     */
    fun getAemUiModelForFlashMarketingBanner(): AEMZoneUiModel?


    /**
     * This function returns user selected shopping mode object
     */
    fun getShoppingMode(): BaseUiModel


    /**
     * Returns the contactless pay navigation object
     */
    val contactLessPayNavObject: ContactLessPayNavObject


    /**
     * These display texts are nullable and must be null-checked before use.
     */
    val flashSlotAvailableDisplayText: String?


    val flashDUGSlotAvailableDisplayText: String?


    val flashSlotSelectedDisplayText: String?

}
