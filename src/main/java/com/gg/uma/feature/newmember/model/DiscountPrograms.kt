package com.gg.uma.feature.newmember.model

import com.dornerel.mcommerce.android.model.SegmentsInfo

/**
 * programType holds DiscountProgramType names as text; with the default "NONE", getProgramType
 * returns false.
 */
data class DiscountPrograms(
    val heading: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val linkText: String? = null,
    val showDivider: Boolean = true,
    val programType: String = "NONE",
    val segment: SegmentsInfo? = null
) {
    // True unless the program is pending, awaiting document upload or has no type
    fun getProgramType(discountProgram: DiscountPrograms): Boolean =
        discountProgram.programType != "PENDING" && discountProgram.programType != "DOC_UPLOAD" && discountProgram.programType != "NONE"
}
