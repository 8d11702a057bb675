package com.gg.uma.feature.fp.viewmodel

import android.view.View
import com.gg.uma.constants.Constants
import com.gg.uma.util.PartnerWebviewHelper

/** Opens the FP Sheer partner webview when the suspended-eligible text is tapped. */
internal val FpSheerEligibleTextClickListener: (View) -> Unit = {
    PartnerWebviewHelper.createPartnerWebview(
        Constants.Partner.FP_SHEER,
        false,
        false,
        null,
        false,
        false,
        true,
        null,
        null,
        false
    )
}
