/*
 * Calls the visitor, Tnt and session ID accessors of AdobeRescData in that order and ignores what
 * they return.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.dornerel.mcommerce.android.util.analytics.AdobeRescData

internal suspend fun HomeViewModel.fetchAdobeRescData(adobeRescData: AdobeRescData) {
    adobeRescData.adobeVisitorID()
    adobeRescData.adobeTntID()
    adobeRescData.adobeSessionID()
}
