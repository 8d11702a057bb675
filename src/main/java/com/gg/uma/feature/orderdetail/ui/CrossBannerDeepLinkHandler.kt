/*
 * Opens the selected banner's app and ignores the item it is given. It asks the view model for
 * that banner's order details deep-link schema. If there is one, the app is launched with it; if
 * the result is null, the app is launched by package id alone.
 */
package com.gg.uma.feature.orderdetail.ui

import android.content.Context
import com.gg.uma.extension.launchApp
import com.gg.uma.extension.launchAppWithDeepLinkURI
import com.dornerel.coreui.util.Banners

internal class CrossBannerDeepLinkHandler(
    private val fragment: OrderDetailsFragment,
    private val selectedBanner: Banners,
    private val availableContext: Context,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val orderDetailsDeepLinkUrlSchema =
            fragment.orderViewModel.getOrderDetailsDeepLinkUrlSchema(selectedBanner)
        if (orderDetailsDeepLinkUrlSchema != null) {
            availableContext.launchAppWithDeepLinkURI(
                selectedBanner.umaPackageId,
                orderDetailsDeepLinkUrlSchema,
            )
        } else {
            availableContext.launchApp(selectedBanner.umaPackageId)
        }
    }
}
