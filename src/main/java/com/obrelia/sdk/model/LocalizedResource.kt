/*
 * Maps string keys to text for one locale, which has a default.
 */
package com.obrelia.sdk.model

data class LocalizedResource(
    val locale: String = "",
    val strings: Map<String, String>
)
