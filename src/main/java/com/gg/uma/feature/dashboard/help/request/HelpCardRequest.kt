/*
 * Holds the zip code and store id sent as query parameters.
 */
package com.gg.uma.feature.dashboard.help.request

data class HelpCardRequest(
    val zipCode: String,
    val storeId: String
)
