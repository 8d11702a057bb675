/*
 * Backs the recurring-order sheet: it exposes sheet texts from AEMSupportPreferences for data
 * binding, builds a RenewSubscription request from the stored subscription list, and sends it
 * through the use case. Callers set productId and selectedQuantity first, then call
 * getRenewSubscriptionRequest with the chosen frequency and pass its result to renewSubscription,
 * which returns LiveData carrying the Resource. The nested Factory wires the repository, use case
 * and preferences from the application context.
 */
package com.gg.uma.feature.subscriptions.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.subscriptions.model.FrequencyRequest
import com.gg.uma.feature.subscriptions.model.RenewSubscription
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepository
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepositoryImpl
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class ScheduleAndSaveViewModel(
    private val saveScheduleSubscriptionUseCase: SaveScheduleSubscriptionUsecaseImpl,
    private val userPreferences: UserPreferences,
    private val aemSupportPreferences:AEMSupportPreferences
    ) : BaseViewModel() {

    /**
     * Set this before getRenewSubscriptionRequest; it picks which stored subscribed item the
     * request is built from.
     */
    var productId: String? = null
    /**
     * Copied into the request as its quantity; it stays 1 unless the caller changes it.
     */
    var selectedQuantity = 1

    /**
     * Each call returns a new LiveData whose block runs the suspend use-case call once it gains an
     * active observer and then emits that single Resource.
     */
    fun renewSubscription(renewSubscriptionRequest: RenewSubscription): LiveData<Resource<RenewSubscription>> =
        liveData {
            emit(saveScheduleSubscriptionUseCase.renewSubscription(renewSubscriptionRequest))
        }

    /**
     * Each of these getters reads AEMSupportPreferences on every access, so a binding refresh
     * shows whatever value is stored at that moment.
     */
    @get:Bindable
    val snsRecurringOrderSheetTitle :String?
        get() {
            return aemSupportPreferences.snsRecurringOrderSheetTitle
        }
    @get:Bindable
    val snsRecurringOrderSheetSubTitle :String?
        get() {
            return aemSupportPreferences.snsRecurringOrderSheetSubTitle
        }
    @get:Bindable
    val snsRecurringOrderSheetSavingText :String?
        get() {
            return aemSupportPreferences.snsRecurringOrderSheetSavingText
        }
    @get:Bindable
    val snsRecurringOrderSheetFulfillmentText :String?
        get() {
            return aemSupportPreferences.snsRecurringOrderSheetFulfillmentText
        }
    @get:Bindable
    val snsRecurringOrderSheetCtaText :String?
        get() {
            return aemSupportPreferences.snsRecurringOrderSheetCtaText
        }

    fun getRenewSubscriptionRequest (
        saveScheduleFrequencySelectedCount: Int,
        saveScheduleFrequencySelectedUnit: String
    ) : RenewSubscription {
        val response = userPreferences.saveScheduleSubscriptionList

        // The match ignores case and takes the first hit, so productId "abc" matches a stored item
        // "ABC". With no stored list or no match, the product id and both date positions in the
        // request become null.
        val subscribedItems =
            response?.subscribedItems?.firstOrNull { saveScheduleSub ->
                saveScheduleSub.productId.equals(
                    productId, ignoreCase = true
                )
            }
        // The same fulfillmentDate fills both date positions, and a count of 2 with unit "WEEK"
        // becomes FrequencyRequest(2, "WEEK").
        val renewSubscriptionRequest = RenewSubscription(userPreferences.safeCustUuID,
            // Prefer the AR store id, otherwise fall back to the stored subscription list's store id.
            if (userPreferences.arStoreId.isNotNullOrEmpty()) userPreferences.arStoreId else response?.storeId,
            subscribedItems?.productId,
            subscribedItems?.fulfillmentDate,
            subscribedItems?.fulfillmentDate,
            selectedQuantity ,
            FrequencyRequest(saveScheduleFrequencySelectedCount,saveScheduleFrequencySelectedUnit)
        )
          return renewSubscriptionRequest
    }
    /**
     * Returns the SnS subscription entries in the cart for the given product id.
     * @param productId : PDP product id
     * @return SnS subscription entries
     */
    fun getSnsSubForProductFromCart(productId: String) = Settings.getSnsSubEntriesForProduct(productId)

    /**
     * Builds a fresh repository and use case on every create call, ignores modelClass, and casts
     * the new ViewModel to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val subscriptionRepository: SaveScheduleSubscriptionRepository =
                SaveScheduleSubscriptionRepositoryImpl()
            val subscriptionsListUsecase: SaveScheduleSubscriptionUsecaseImpl =
                SaveScheduleSubscriptionUsecaseImpl(subscriptionRepository)

            return ScheduleAndSaveViewModel(
                subscriptionsListUsecase,
                UserPreferences(Settings.GetSingltone().appContext),
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
            ) as T
        }
    }
}
