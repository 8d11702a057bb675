/*
 * Carries listId, newName and checkAll together; all three are required and cannot be null.
 */
package com.gg.uma.feature.mylist.model.customlist

data class CustomListUpdateListRequest(
    val listId: String,
    val newName: String,
    val checkAll: Boolean
)
