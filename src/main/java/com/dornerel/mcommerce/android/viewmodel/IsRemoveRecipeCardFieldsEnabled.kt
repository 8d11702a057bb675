/*
 * Exposes the remove-recipe-card-fields flag as a () -> Boolean, forwarding each invoke to
 * UtilFeatureFlagRetriever.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsRemoveRecipeCardFieldsEnabled : () -> Boolean {

    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isRemoveRecipeCardFieldsEnabled()
    }

}
