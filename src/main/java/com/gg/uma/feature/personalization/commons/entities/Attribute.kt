/*
 * Parcelable holder for an attribute name and its string values, both nullable and defaulting to
 * null.
 */
package com.gg.uma.feature.personalization.commons.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attribute(
    val attribute: String? = null,
    val values: List<String>? = null,
) : Parcelable
