/*
 * Handles an edit-order action for another banner's app. It asks the home view model for an
 * edit-order deep link for the chosen banner and order number. If a link comes back, it opens that
 * banner's package with the link; if not, it just launches the package.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.content.Context
import com.gg.uma.extension.launchApp
import com.gg.uma.extension.launchAppWithDeepLinkURI
import com.dornerel.coreui.util.Banners

internal class CrossBannerEditAction(
    private val fragment: HomeFragment,
    private val selectedBanner: Banners,
    private val orderNumber: String,
    private val context: Context
) : (Any?) -> Unit {
    /**
     * The argument is ignored. Only the banner and order number given at construction matter.
     */
    override fun invoke(p1: Any?) {
        val url = fragment.homeViewModel.getEditOrdersDeepLinkUrlSchema(
            selectedBanner,
            orderNumber
        )
        url?.let {
            context.launchAppWithDeepLinkURI(
                selectedBanner.umaPackageId,
                it
            )
        } ?: run { context.launchApp(selectedBanner.umaPackageId) }
    }
}
