/*
 * Opens the selected banner's app. When the view model can build an edit-orders link for the
 * order, the app opens on that link.
 */
package com.gg.uma.feature.newmember.ui

import android.content.Context

import com.gg.uma.extension.launchApp
import com.gg.uma.extension.launchAppWithDeepLinkURI
import com.dornerel.coreui.util.Banners

internal class EditOrdersDeepLinkAction(
    private val fragment: MemberFragmentV2,
    private val selectedBanner: Banners,
    private val orderNumber: String,
    private val availableContext: Context
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val deeplink = fragment.memberViewModelV2.getEditOrdersDeepLinkUrlSchema(
            selectedBanner, orderNumber
        )
        // A null link still launches the banner's app, only without a target screen. The invoke
        // argument is never read.
        if (deeplink != null) {
            availableContext.launchAppWithDeepLinkURI(
                selectedBanner.umaPackageId, deeplink)
        } else {
            availableContext.launchApp(selectedBanner.umaPackageId
            )
        }
    }
}
