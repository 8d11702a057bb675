/*
 * Decides from a store-details response whether to show the deli closing notification, and posts
 * the answer to LiveData. The window's start and end are the store end time minus the two
 * configured offsets. Until the current time passes the window end, the window is saved to user
 * preferences for this store.
 */
package com.gg.uma.feature.dashboard.home.usecase

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.storedetails.model.DeliNotificationDetails
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.repository.DataWrapper

class DeliClosingNotificationCallback(
    private val deliClosingNotificationLiveData: MutableLiveData<Boolean>,
    private val useCase: HomeUseCaseImpl,
    private val currentTime: Long,
    private val storeId: String
) : (DataWrapper<StoreDetailsResponse>) -> Unit {
    override fun invoke(it: DataWrapper<StoreDetailsResponse>) {
        var showDeliNotification = false
        val hasStoreInformation = it.data?.store?.storeAssociatedDeliStore?.hours != null
        if (hasStoreInformation) {
            // The non-null assertions hold because hasStoreInformation already checked each link;
            // a null end time leaves the flag false.
            val storeEndTime = DateConversionUtils.getStoreEndTime(it.data!!.store!!.storeAssociatedDeliStore!!.hours!!)
            val callbackWithProcessedDeliDetails: Boolean? = storeEndTime?.let { time ->
                val togglePromptStartTime =
                    time.time - useCase.toMillis(useCase.aemSupportPreferences.mtoDeliNotificationWindowStartTimeInMinutes)
                val togglePromptEndTime =
                    time.time - useCase.toMillis(useCase.aemSupportPreferences.mtoDeliNotificationWindowEndTimeInMinutes)
                // Example: store end 21:00, with offsets converting to 60 and 15 minutes, gives a
                // window of 20:00 to 20:45. At 20:30 the window is saved and the prompt shows. At
                // 19:30 it is saved but hidden. At 20:50 it is neither saved nor shown.
                if (currentTime <= togglePromptEndTime) {
                    // Save the notification window for this store
                    useCase.userPreferences.deliNotificationDetails = (
                        DeliNotificationDetails(
                            storeId = storeId,
                            notificationStartTimeMs = togglePromptStartTime,
                            notificationEndTimeMs = togglePromptEndTime
                        )
                    )

                    //show toggle prompt
                    currentTime >= togglePromptStartTime
                } else {
                    //dont show toggle prompt
                    false
                }

            }
            showDeliNotification = callbackWithProcessedDeliDetails == true
        }
        // This always posts, so a missing store, missing hours or missing end time still sends
        // false to observers.
        deliClosingNotificationLiveData.postValue(showDeliNotification)
    }
}
