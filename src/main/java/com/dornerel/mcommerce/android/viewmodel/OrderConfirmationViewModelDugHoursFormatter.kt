/*
 * Formats a DugHour as an "open - close" range, converting each 24-hour time to 12-hour form and
 * uppercasing it.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.order.DugHour

private object OrderConfirmationViewModelDugHoursFormatter :
    Function1<DugHour, CharSequence> {
    override fun invoke(it: DugHour): CharSequence {
        val startTime = it.openTime
            ?.let { time -> DateConversionUtils.convert24HrFormatTo12(time).uppercase() }
            .orEmpty()
        val endTime = it.closeTime
            ?.let { time -> DateConversionUtils.convert24HrFormatTo12(time).uppercase() }
            .orEmpty()
        // A missing open or close time becomes empty text, so a null close time still gives the
        // start time followed by " - ".
        return "$startTime - $endTime"
    }
}
