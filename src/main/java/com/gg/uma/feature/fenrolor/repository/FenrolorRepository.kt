package com.gg.uma.feature.fenrolor.repository

/**
 * Private to this file, so no other file can read it.
 */
private const val DEFAULT_DFTA_ZONE = "zone1"
