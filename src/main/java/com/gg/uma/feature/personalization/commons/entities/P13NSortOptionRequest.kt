/*
 * An optional attribute and order pair, Parcelable so it can travel in Bundles.
 */
package com.gg.uma.feature.personalization.commons.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class P13NSortOptionRequest(
    val attribute: String? = null,
    val order: String? = null
) : Parcelable
