/*
 * Parcelable data for one section: optional title, subtitle and color strings, plus a required
 * mutable feature list.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionUiModel(
    val title: String? = null,
    val subTitle: String? = null,
    val backgroundColor: String? = null,
    val fontColor: String? = null,
    val features: MutableList<FeatureUiModel>
): Parcelable
