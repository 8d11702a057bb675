/*
 * Enum pairing each progress step with its integer percent value.
 */
package com.gg.uma.feature.newmember.utils

enum class MergerProgressPercentage(val value: Int){
    ZERO(0), TEN(10), TWENTY(20), EIGHTY(80)
}
