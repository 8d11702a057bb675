/*
 * Wraps one nullable ColorMode so it can travel in Android Parcels.
 */
package com.raltetia.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code for colorMode.
 */
@Parcelize
data class PartnerAppConfigMode(
    val colorMode: ColorMode?
) : Parcelable
