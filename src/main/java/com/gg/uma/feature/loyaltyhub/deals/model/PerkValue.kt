/*
 * Models one perk cell as available, not available or free text, and is Parcelable so it can
 * travel inside Parcelable UI models.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PerkValue : Parcelable {
    @Parcelize
    data object Available : PerkValue

    @Parcelize
    data object NotAvailable : PerkValue

    @Parcelize
    data class Text(val value: String) : PerkValue
}
