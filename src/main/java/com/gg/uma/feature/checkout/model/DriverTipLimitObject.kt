package com.gg.uma.feature.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class representing driver tip limit information.
 *
 * @property maximumTipAmount Maximum allowed tip amount
 * @property warningTipAmount Warning threshold for tip amount
 */
@Parcelize
public data class DriverTipLimitObject(
     val maximumTipAmount: Double? = 99.99,
     val warningTipAmount: Double? = 0.00
) : Parcelable
