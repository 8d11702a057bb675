package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.preferences.UserPreferences

private fun MainActivityViewModel.handleApiResult(
    response: ApiNetworkResult<SnSAllSubscriptionsRes>,
    userPreferences: UserPreferences
) {
    if (response is ApiNetworkResult.Success) {
        userPreferences.setSnSAllSubscriptionList(response.response as SnSAllSubscriptionsRes?)
        userPreferences.snSFrequencyList =
            (response.response?.snsFrequencies ?: loadSNSFrequencyDataFromLocalFile())
        mapSnSSubscriptionPreference(response.response)
        val subscribedProductList = response.response?.itemsSubscribed?.mapNotNull { it.productBpn }
        triggerProductListToBeRefresh.value =
            UpdateProductListState.Success(subscribedProductList)
    } else {
        // On any non-success result the cached subscriptions are cleared and frequencies come from
        // the local file.
        userPreferences.setSnSAllSubscriptionList(null)
        userPreferences.snSFrequencyList = loadSNSFrequencyDataFromLocalFile()
    }
    // Posted for both outcomes, after the preferences are written.
    _snSAllSubscriptionListApiOberver.postValue(response)
}
