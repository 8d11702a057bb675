/*
 * Declares a file-private string constant naming the default DFTA zone.
 */
package com.gg.uma.feature.personalization.dfta.repository

private const val DEFAULT_DFTA_ZONE = "zone1"
