/*
 * Index values for the three menu rows. The view model sends these out as navigation targets.
 */
package com.gg.uma.feature.helpandsupport.utils

object ConstantsHelpAndSupport {
    const val HELP_AND_FAQS = 0
    const val FEEDBACK = 1
    const val CONTACT_US = 2
}
