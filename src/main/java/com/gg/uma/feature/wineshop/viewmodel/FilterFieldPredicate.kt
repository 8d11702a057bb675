/*
 * Matches filter fields keyed nutritionContent, diet or dietaryRestriction, ignoring case, so DIET
 * matches but diets does not.
 */
package com.gg.uma.feature.wineshop.viewmodel

import com.gg.uma.feature.wineshop.uimodel.Fields

internal object FilterFieldPredicate : (Fields) -> Boolean {
    override fun invoke(field: Fields): Boolean =
        field.key.equals("nutritionContent", true) ||
                field.key.equals("diet", true) ||
                field.key.equals("dietaryRestriction", true)
}
