/*
 * Holds per-zone, priority and aemContent switches as nullable strings, each defaulting to the
 * text "false" when not given.
 */
package com.gg.uma.api.model.aem_parity

data class ZoneConfigurations(
    val priorityZone: String? = "false",
    val zone0: String? = "false",
    val zone1: String? = "false",
    val zone2: String? = "false",
    val zone3: String? = "false",
    val zone4: String? = "false",
    val zone5: String? = "false",
    val aemContent: String? = "false",
)
