/*
 * Formats one pickup hours entry as "open - close", converting each 24-hour time to 12-hour text
 * in upper case.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.order.DugHour

private object PharmacyDugHoursFormatter : (DugHour) -> CharSequence {

    /**
     * A missing time leaves its side empty while the " - " separator always stays, so an entry
     * with only an opening time ends with a hyphen and a space.
     */
    override fun invoke(dugHour: DugHour) = buildString {
        append(dugHour.openTime?.let { DateConversionUtils.convert24HrFormatTo12(it).uppercase() }.orEmpty())
        append(" - ")
        append(dugHour.closeTime?.let { DateConversionUtils.convert24HrFormatTo12(it).uppercase() }.orEmpty())
    }
}
