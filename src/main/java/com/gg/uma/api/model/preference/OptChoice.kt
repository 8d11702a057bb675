/*
 * Holds one nullable choice string; getCategoryMask compares only the first entry's choice to
 * "true", case-sensitively.
 */
package com.gg.uma.api.model.preference

data class OptChoice(
    val choice: String?
)
