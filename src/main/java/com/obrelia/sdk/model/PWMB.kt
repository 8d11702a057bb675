/*
 * Holds nullable accessId and callType strings for the PWMB setting.
 */
package com.obrelia.sdk.model

data class PWMB(
    val accessId: String?,
    val callType: String?
)
