/*
 * Pairs a nullable masked string with a nullable enable flag.
 */
package com.obrelia.sdk.model

data class EWS(
    val  masked: String?,
    val enable: Boolean?
)
