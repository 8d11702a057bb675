@file:JvmName("PreferenceResponseKt")

package com.gg.uma.api.model.preference

import com.gg.uma.room.preference.PreferenceEntity

const val CUSTOMER_PREFERENCE_SUB_CATEGORY_CODE = "HIDDEN_CATEGORY"
const val VALUE_0 = 0
const val VALUE_1 = 1
const val CHOICE_VALUE_TRUE = "true"

/**
 * map preferences to database entity
 */

fun List<Preference>.asDatabaseModel(): List<PreferenceEntity> {
    return this.map {
        // A null type is stored as an empty string.
        PreferenceEntity(
            categoryId = it.type ?: "",
            categoryMask = getCategoryMask(it.subCategoryCode, it.optChoices) ?: VALUE_0
        )
    }
}

/**
 * method to get categoryMask value from sub category code and the first choice from preferences
 */

fun getCategoryMask(
    subCategoryCode: String?,
    optChoices: List<OptChoice>?
): Int? {
    // Sub-category match ignores case, but the choice must be exactly lowercase "true"; null or
    // empty optChoices give VALUE_0.
    return if (subCategoryCode.equals(CUSTOMER_PREFERENCE_SUB_CATEGORY_CODE, true) &&
        (optChoices?.firstOrNull()?.choice.equals(CHOICE_VALUE_TRUE, ignoreCase = false))
    ) {
        VALUE_1
    } else {
        VALUE_0
    }
}
