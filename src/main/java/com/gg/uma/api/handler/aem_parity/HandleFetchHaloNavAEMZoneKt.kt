package com.gg.uma.api.handler.aem_parity

/**
 * Picked by login state in HandleFetchHaloNavAEMZone: v2 when logged in, else v1.
 */
internal const val HEADER_NAV_VERSION_V1 = "v1"
internal const val HEADER_NAV_VERSION_V2 = "v2"


internal const val HALONAV_SCREEN_NAME = "halonav"
