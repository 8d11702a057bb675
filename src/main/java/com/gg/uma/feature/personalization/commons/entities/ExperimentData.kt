/*
 * Parcelable experiment id, group and eligibility flag; each is nullable with a null default, so a
 * missing value stays unknown.
 */
package com.gg.uma.feature.personalization.commons.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExperimentData(
    val experimentId: String? = null,
    val experimentGroup: String? = null,
    val eligible: Boolean? = null
) : Parcelable
