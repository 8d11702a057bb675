/*
 * Holds the label of one menu row, which may be null.
 */
package com.gg.uma.feature.legal.model

data class LegalAndAboutMenuOptions (
    val subTitle : String?
)
