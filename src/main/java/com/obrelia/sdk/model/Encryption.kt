/*
 * Carries a nullable algorithm name; @Keep stops code shrinking from removing or renaming it.
 */
package com.obrelia.sdk.model

import androidx.annotation.Keep

@Keep
data class Encryption(
    val algorithm: String?
)
