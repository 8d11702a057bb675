/*
 * Holds an optional discount program list that defaults to null rather than empty.
 */
package com.gg.uma.feature.newmember.components

import com.gg.uma.feature.newmember.model.DiscountPrograms

data class DiscountProgramsStateFlow(
    val discountProgramsList: List<DiscountPrograms>? = null
)
