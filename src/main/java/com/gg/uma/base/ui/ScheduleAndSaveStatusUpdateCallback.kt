/*
 * Callback for a schedule-and-save status update that first dismisses the cart progress indicator.
 * A success passes a marketplace cart to the visible marketplace cart fragment, and a failure
 * records the error code, refreshes that fragment's list and may show an alert. The visible
 * fragment is looked up again at each step.
 */
package com.gg.uma.base.ui

import com.gg.uma.api.util.Utils
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking

internal class ScheduleAndSaveStatusUpdateCallback(
    private val activity: BaseActivity,
    private val isSnsSub: Boolean?
) : (DataWrapper<*>) -> Unit {

    override fun invoke(data: DataWrapper<*>) {
        if (Utils.getCurrentFragment(activity) is CartFragmentV2) {
            (Utils.getCurrentFragment(activity) as CartFragmentV2?)?.dismissCartV2Progress()
        }
        if (data.status == DataWrapper.STATUS.SUCCESS && data.data != null) {
            // A success with any other payload, or while another fragment is shown, does nothing
            // more.
            if (data.data is MarketplaceCart && Utils.getCurrentFragment(activity) is CartMarketPlaceFragment) {
                (Utils.getCurrentFragment(activity) as CartMarketPlaceFragment?)?.onMarketPlaceItemSNSStatusUpdate(data.data as MarketplaceCart)
                // The snackbar appears only when isSnsSub is explicitly false and the cart v3 flag
                // is on.
                if (isSnsSub == false && UtilFeatureFlagRetriever.isSnsCartV3Enabled) {
                    (Utils.getCurrentFragment(activity) as CartMarketPlaceFragment?)?.createUnsubscribeSnackbar()
                }
            }
        } else {
            AnalyticsErrorTracking.currentErrorCode = data.errorCode
            (Utils.getCurrentFragment(activity) as? CartMarketPlaceFragment)?.refreshCartItemList()
            // With a null isSnsSub no alert is shown, because the alert takes a non-null Boolean.
            if (isSnsSub != null) {
                (Utils.getCurrentFragment(activity) as? CartMarketPlaceFragment)?.launchSNSErrorAlert(
                    isSnsSub
                )
            }
        }
    }
}
