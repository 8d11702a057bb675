/*
 * Handles a push or deep link result for the browse fragment. After a short pause it reads the
 * section name from the Bundle and builds a map holding the store ID, the Bundle and its product
 * model. It then gives the section, the fragment and that map to DeepLinkMap. For one section it
 * first puts a contactless pay object into the Bundle.
 */
package com.gg.uma.feature.browse

import android.os.Bundle
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlinx.coroutines.delay
import java.util.Locale

internal class BrowseFragmentResultAction(
    private val bundle: Bundle,
    private val fragment: BrowseFragment,
) {
    suspend operator fun invoke() {
        // Waits 100 milliseconds before reading the Bundle and navigating.
        delay(100)
        // With a default given, the result is "" when the key is absent.
        val section = bundle.getString("pushsection", "")
        val selectedStore = UserPreferences(fragment.context).storeId

        // Prepare push dictionary variable depend on deeplink section name
        val pushDictionary = mapOf<String, Any?>("selectedStoreId" to selectedStore, "extraBundle" to bundle, "productModel" to bundle.getParcelable("productModel"))
        // The lowercased copy is used only for the comparison below, and the original section is
        // what is passed on.
        val pushNotificationSection = section!!.lowercase(Locale.getDefault())
        if (pushNotificationSection == "ztpaddpayment") {
            // The map already holds this same Bundle as extraBundle, so the value added here is
            // still visible through pushDictionary.
            bundle.putParcelable("contactLessPayObject", fragment.activityViewModel.getContactLessPayNavObject())
        }
        DeepLinkMap.deepLinkNavigation(
            section,
            fragment.view,
            fragment,
            fragment.parentFragment?.requireParentFragment() as? DashBoardFragment,
            pushDictionary,
            fragment.parentFragmentManager
        )
    }
}
