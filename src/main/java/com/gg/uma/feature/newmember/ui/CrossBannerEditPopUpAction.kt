/*
 * Shows a two-button banner-mismatch alert for editing an order from another banner. Invoking it
 * with a context resolves the banner by name; the main button runs EditOrdersDeepLinkAction, and
 * dismissing runs IgnoreResultAction.
 */
package com.gg.uma.feature.newmember.ui

import android.content.Context

import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.dornerel.coreui.util.Banners

internal class CrossBannerEditPopUpAction (
    private val fragment: MemberFragmentV2,
    private val bannerName: String,
    private val orderNumber: String,
) : (Context) -> Unit {
    override fun invoke(availableContext: Context) {
        val selectedBanner = Banners.findByBannerName(availableContext, bannerName)
        // The message is the string resource held in the resolved banner's bannerName.
        val message = fragment.getString(selectedBanner.bannerName)
        val alertData = fragment.getBannerMismatchAlertData(
            availableContext,
            message,
            onMakeItTheMainBannerAction = EditOrdersDeepLinkAction(
                fragment,
                selectedBanner,
                orderNumber,
                availableContext
            ),
            onDismissALertAction = IgnoreResultAction,
            bypassHashCheck = false,
            flowType = CrossBannerHandler.FlowType.EDIT_ORDER_FLOW
        )
        fragment.showTwoButtonAlertDialog(alertData, false)
    }
}
