/*
 * Holds a nullable choice flag and type string built from stored preference rows.
 */
package com.gg.uma.room.preference

data class PreferenceDomain(
    val choice: Boolean?,
    val type: String?
)
