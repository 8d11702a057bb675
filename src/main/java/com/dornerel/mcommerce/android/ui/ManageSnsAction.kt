/*
 * Action run against the product details fragment: opens the SCHEDULE_SAVE partner webview from
 * the PDP, then tracks "pdp|ar-manage".
 */
package com.dornerel.mcommerce.android.ui

import com.gg.uma.constants.Constants
import com.gg.uma.util.PartnerWebviewHelper

internal class ManageSnsAction(
    private val fragment: ProductDetailsFragment
) : Function0<Unit> {
    override fun invoke() {
    fragment.run {
        PartnerWebviewHelper.createPartnerWebview(Constants.Partner.SCHEDULE_SAVE, isFromPDP = true)

        trackPDPManage("pdp|ar-manage")
    }
    }
}
