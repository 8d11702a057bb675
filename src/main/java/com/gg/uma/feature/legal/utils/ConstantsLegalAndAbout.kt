/*
 * Integer codes for the three legal menu entries, starting at zero.
 */
package com.gg.uma.feature.legal.utils

object ConstantsLegalAndAbout {
    /** Legal & About Constants */
    const val LEGAL_TERMS_AND_POLICES = 0
    const val LEGAL_THIRD_PARTY = 1
    const val LEGAL_PRODUCT_RECALLS = 2
}
