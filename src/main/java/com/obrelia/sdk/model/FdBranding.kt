/*
 * Holds a single nullable icon string.
 */
package com.obrelia.sdk.model

data class FdBranding(
    val icon:String?
)
