/*
 * Holds one nullable adapter string, with data-class equality and copy.
 */
package com.obrelia.sdk.model

data class Aggregator(
    val adapter: String?
)
