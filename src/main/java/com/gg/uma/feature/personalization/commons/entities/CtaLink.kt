/*
 * Holds one required, non-null string q, with no default value and no Parcelable support.
 */
package com.gg.uma.feature.personalization.commons.entities

data class CtaLink(
    val q: String
)
