/*
 * Waits briefly, then passes a pushed section name to DeepLinkMap along with the view, this
 * fragment, the enclosing dashboard and a map of extras built from the view model and the incoming
 * bundle.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.util.DeepLinkMap
import kotlinx.coroutines.delay
import java.util.Locale

internal suspend fun HomeFragment.navigateToPushSection(
    pushSection: String,
    bundle: Bundle,
) {
    // Short pause before navigating to the pushed section
    delay(100)
    // The dashboard is the parent's parent; requireParentFragment throws if the parent has no
    // parent, while a non-dashboard gives null. productModel is read with the typed API on Android
    // 13 and later.
    DeepLinkMap.deepLinkNavigation(
        pushSection,
        view,
        this,
        parentFragment?.requireParentFragment() as? DashBoardFragment,
        mapOf(
            "selectedStoreId" to homeViewModel.selectedStoreId,
            "extraBundle" to bundle.apply {
                // A case-insensitive match, so "ZTPAddPayment" also qualifies; apply writes into
                // the caller's bundle itself.
                if (pushSection.lowercase(Locale.getDefault()) == "ztpaddpayment") {
                    putParcelable(
                        "contactLessPayObject",
                        homeViewModel.getContactLessPayNavObject()
                    )
                }
            },
            "productModel" to (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable(
                        "productModel",
                        Parcelable::class.java
                    )
                else bundle.getParcelable<Parcelable>("productModel") as? Parcelable
                ),
        ),
        parentFragmentManager
    )
}
