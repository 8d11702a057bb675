/*
 * Click action that opens the student-discount partner web view full screen and passes along the
 * given segments info.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.constants.Constants
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.mcommerce.android.model.SegmentsInfo

private object StudentDiscountClickAction : (SegmentsInfo) -> Unit {

    override fun invoke(segmentsInfo: SegmentsInfo) {
        PartnerWebviewHelper.createPartnerWebview(
            Constants.Partner.STUDENT_DISCOUNT,
            isFullScreen = true,
            segmentsInfo = segmentsInfo
        )
    }
}
