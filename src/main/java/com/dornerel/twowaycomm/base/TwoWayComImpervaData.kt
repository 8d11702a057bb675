/*
 * Request-body payload whose flag and domain key the handler base reads for domain protection.
 */
package com.dornerel.twowaycomm.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TwoWayComImpervaData(
    val enableImpervaProtection: Boolean,
    val domainKey: String
): Parcelable
