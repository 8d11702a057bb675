package com.gg.uma.api.handler.aem_parity

/**
 * Picked by login state in HandleFetchHaloNavAEMZone: v2 when logged in, else v1.
 */
private const val HEADER_NAV_VERSION_V1 = "v1"
private const val HEADER_NAV_VERSION_V2 = "v2"


private const val HALONAV_SCREEN_NAME = "halonav"
