/*
 * A preference from a response; asDatabaseModel keeps type as categoryId and derives a mask from
 * subCategoryCode and optChoices, ignoring the other fields.
 */
package com.gg.uma.api.model.preference

data class Preference(
    val autoEnroll: Boolean?,
    val autoRenew: Boolean?,
    val bannerID: String?,
    val categoryCode: String?,
    val lastUpdatedTimestamp: Long?,
    val preferredInd: Long?,
    val subCategoryCode: String?,
    val value: String?,
    val optChoices: List<OptChoice>?,
    val type: String?,
    val channel: String?
)
