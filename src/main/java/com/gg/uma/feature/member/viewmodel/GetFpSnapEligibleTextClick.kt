/*
 * Holds a private click handler that opens the partner webview for FP_SHEER and ignores the
 * clicked view.
 */
package com.gg.uma.feature.member.viewmodel

import android.view.View
import com.gg.uma.constants.Constants
import com.gg.uma.util.PartnerWebviewHelper

private val getFpSnapEligibleTextClick =
    { it: View ->
        PartnerWebviewHelper.createPartnerWebview(Constants.Partner.FP_SHEER)
        Unit
    }
