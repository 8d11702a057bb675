package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Fetches the SnS All Subscription List data from the MainActivityViewModel.
 *
 * @param mainActivityViewModel The MainActivityViewModel object from which to fetch the data.
 */
internal fun MarketplaceViewModel.fetchSnSAllSubscriptionList(mainActivityViewModel: MainActivityViewModel) {
    // Nothing is returned here; any result stays with MainActivityViewModel.
    mainActivityViewModel.fetchSnSAllSubscriptionList()
}
