/*
 * A preference to save, pairing channel, category and type codes with SaveOptChoice entries.
 */
package com.gg.uma.api.model.preference

data class PreferenceObject(
    val channel: String?,
    val categoryCode: String?,
    val subCategoryCode: String?,
    val type: String?,
    val saveOptChoice : List<SaveOptChoice>?
)
