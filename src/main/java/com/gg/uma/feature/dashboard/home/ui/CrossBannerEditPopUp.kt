/*
 * Builds and shows the edit-order banner mismatch dialog as a callback that takes a Context.
 * Callers can hold it and run it once a Context is available.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.content.Context
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.dornerel.coreui.util.Banners

/**
 * Shows the banner mismatch dialog for orderNumber under bannerName. Confirming passes the order
 * number, the banner and the same Context to CrossBannerEditAction.
 */
internal class CrossBannerEditPopUp(
    private val bannerName: String,
    private val fragment: HomeFragment,
    private val orderNumber: String,
) : (Context) -> Unit {

    override fun invoke(availableContext: Context) {
        // Resolves bannerName to a Banners value; its string resource gives the dialog's display
        // name, and the confirm action receives the Banners value itself.
        val banners = Banners.findByBannerName(availableContext, bannerName)
        // The mismatch data is tagged with the edit-order flow type, and false is passed as the
        // dialog helper's second argument.
        fragment.showTwoButtonAlertDialog(
            fragment.getBannerMismatchAlertData(
                context = availableContext,
                bannerName = fragment.getString(banners.bannerName),
                positiveButtonClick = CrossBannerEditAction(
                    fragment = fragment,
                    selectedBanner = banners,
                    orderNumber = orderNumber,
                    context = availableContext,
                ),
                negativeButtonClick = CrossBannerEditDismissAction,
                flowType = CrossBannerHandler.FlowType.EDIT_ORDER_FLOW
            ),
            false
        )
    }
}
