/*
 * Pairs a ClientBranding with an FdBranding; both are required and non-nullable.
 */
package com.obrelia.sdk.model

data class Branding(
    val clientBranding: ClientBranding,
    val fdBranding: FdBranding
)
