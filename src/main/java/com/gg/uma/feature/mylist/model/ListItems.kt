/*
 * Holds one list entry's fields in a mutable data class; every property defaults to null except
 * checked, which defaults to false, so an instance can be created empty and filled in later.
 */
package com.gg.uma.feature.mylist.model

import androidx.annotation.Keep

/**
 * Keeps the class and its property names from being removed or renamed when the app is shrunk.
 */
@Keep
data class ListItems(
    var itemType: String? = null,
    var itemQuantity: String? = null,
    var name: String? = null,
    var departmentName: String? = null,
    var itemId: String? = null,
    var bpn: String? = null,
    var checked: Boolean = false,
    var weight: String? = null,
    var recipes: List<Recipes>? = null,
    var hasNecessaryCustomizations: Boolean? = null,
    var selectedModifiers: List<MyListSyncSelectedModifierItemResponse>? = null,
    var preferences: String? = null,
    var isFreshPrep: Boolean? = null,
    var multiCustomizations:Boolean?=null
)
