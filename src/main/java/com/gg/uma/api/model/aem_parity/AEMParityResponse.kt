/*
 * Holds an acknowledgement flag (false by default) and the per-screen zone configurations, or
 * null.
 */
package com.gg.uma.api.model.aem_parity

data class AEMParityResponse(
    val ack: Boolean? = false,
    val configurations: AEMZonesConfigurations? = null
)
