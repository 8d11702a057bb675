/*
 * Wraps one flag key, which defaults to empty when not supplied; @Keep preserves the class and its
 * capitalized property name.
 */
package com.obrelia.sdk.model

import androidx.annotation.Keep

@Keep
data class FeatureFlag(
    val Key: String = ""
)
