/*
 * Bundles a user ID, API key and domain into one value.
 */
package com.dornerel.ui.map.abwayfinder.models

data class Credentials(
    val userId: String,
    val apiKey: String,
    val domain: String,
)
