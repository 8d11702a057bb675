/*
 * A UI model for the create-or-rename list form, where operationType selects both the heading text
 * and the name that is prefilled.
 */
package com.gg.uma.feature.shoppinglist.model

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

data class CreateOrEditShoppingListInfoUiModel(
    val listName: String = "",
    val listId: String? = null,
    val operationType: OperationType
) {
    /**
     * Resolved from the application context on every read, and any type other than CREATE gets the
     * rename text.
     */
    val heading: String
        get() = if(operationType == OperationType.CREATE) {
            Settings.GetSingltone().appContext.getString(R.string.create_new_list)
        } else {
            Settings.GetSingltone().appContext.getString(R.string.rename_list)
        }

    /**
     * CREATE always yields a blank name, whatever listName holds.
     */
    val shoppingListName: String
        get() = if(operationType == OperationType.CREATE) "" else listName
}
