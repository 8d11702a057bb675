/*
 * Handles a ScreenNavigation event in two steps: DeepLinkMap navigates by the event's
 * "pushsection" extra, given the view, fragment, dashboard ancestor, parent fragment manager and a
 * map built from the extras plus the saved store id; then the "productModel" extra goes to the
 * fragment as analytics data for the next screen.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import android.os.Build
import android.os.Parcelable
import android.view.View
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.preferences.UserPreferences

private class ScreenNavigationHandler(
    private val view: View,
    private val fragment: AllDealsFragment
) : (ScreenNavigation) -> Unit {
    override fun invoke(screenNavigation: ScreenNavigation) {
        // Missing extras become null map entries, and the bundle's "aemZoneAnalytics" string
        // travels under the key "aemZoneAnalyticsValue"; from API 33 the typed getParcelable is
        // used, older versions use the untyped form.
        DeepLinkMap.deepLinkNavigation(
            screenNavigation.extraData?.getString("pushsection"),
            view,
            fragment,
            // The dashboard is expected three levels above this fragment
            (fragment.parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment),
            mapOf<String, Any?>(
                "selectedStoreId" to UserPreferences(fragment.context).storeId,
                "actionID" to screenNavigation.screenNavigationAction,
                "productModel" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    screenNavigation.extraData?.getParcelable(
                        "productModel",
                        Parcelable::class.java
                    )
                else screenNavigation.extraData?.getParcelable<Parcelable>("productModel"),
                "data_model" to screenNavigation.extraData?.getString("data_model"),
                "tab_name" to screenNavigation.extraData?.getString("tab_name"),
                "aemZoneAnalyticsValue" to screenNavigation.extraData?.getString("aemZoneAnalytics"),
                ),
            fragment.parentFragmentManager
        )
        // The same parcelable is read again; on older versions as? yields null when it is not an
        // AEMZoneUiModel, so analytics then get null.
        fragment.setAnalyticsDataForNextScreenLoad(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                screenNavigation.extraData?.getParcelable(
                    "productModel", AEMZoneUiModel::class.java)
            else screenNavigation.extraData?.getParcelable<Parcelable>("productModel") as? AEMZoneUiModel
        )
    }
}
