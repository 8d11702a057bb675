/*
 * Runs as an extension of the fragment. The result bundle may gain one entry, and is then passed
 * on inside the navigation map.
 */
package com.gg.uma.feature.productlistl2.ui

import android.os.Bundle
import android.os.Parcelable

import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.preferences.UserPreferences

import java.util.Locale

import kotlinx.coroutines.delay

/**
 * Waits 100ms, then routes the pushed section from [bundle] through [DeepLinkMap].
 */
internal suspend fun ProductListL2Fragment.observeFragmentResult(bundle: Bundle) {
    delay(100)
    val pushSection = bundle.getString("pushsection", "")
    // This is null if there is no parent fragment or the grandparent isn't a DashBoardFragment,
    // and it throws if the parent has no parent.
    val dashboardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment
    val storeId = UserPreferences(context).storeId
    // The lowercase form is used only for the comparison, so "ZTPAddPayment" also matches, while
    // DeepLinkMap still receives the original pushSection.
    val pushBundleSectionToLowerCase = pushSection.lowercase(Locale.getDefault())
    if (pushBundleSectionToLowerCase == "ztpaddpayment") {
        bundle.putParcelable("contactLessPayObject", mainActivityViewModel?.getContactLessPayNavObject())
    }
    // Missing keys give null values here. extraBundle is the same bundle, including any
    // contactLessPayObject put above.
    val navObjectMap = mapOf(
        "selectedStoreId" to storeId,
        "extraBundle" to bundle,
        "productModel" to bundle.getParcelable<Parcelable>("productModel"),
        "data_model" to bundle.getString("data_model"),
        "tab_name" to bundle.getString("tab_name")
    )
    DeepLinkMap.deepLinkNavigation(
        pushSection,
        this.view,
        this,
        dashboardFragment,
        navObjectMap,
        parentFragmentManager
    )
}
