/*
 * Sends a subscribe-and-save add request, stores a successful response in user preferences and the
 * view model's subscription mapping, then posts the result to observers whether it succeeded or
 * not.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.preferences.UserPreferences

internal suspend fun MainActivityViewModel.createSnSAddSubscriptions(
    userPreferences: UserPreferences,
    quantity: Int?,
    productSpin: String?,
    productDescription: String?,
    price: String?
): Unit {
    val storeId = userPreferences.safeCustUuID
    // storeId holds the customer UUID; when it is null no request is made, result stays null, and
    // null is posted at the end.
    val result = storeId?.let {
        createSnSAddSubscriptionsUsecase.createSnSAddSubscriptions(
            it, createRequestSnSAddSubscriptions(
                quantity,
                productSpin,
                productDescription,
                price
            )
        )
    }
    if (result is ApiNetworkResult.Success) {
        (result.response as SnSAllSubscriptionsRes?)?.let { response ->
            userPreferences.setSnSAllSubscriptionList(response)
            // Frequencies replace the stored list only when the response carries them.
            response.snsFrequencies?.let {
                userPreferences.snSFrequencyList = it
            }
            mapSnSSubscriptionPreference(response)
        }
    }
    _createSnsAddSubscriptionOberver.postValue(result)
}
