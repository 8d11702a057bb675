/*
 * Plain title and content holder whose flag defaults to true; it has no Gson names, so its
 * property names are the only keys any serializer would use.
 */
package com.dornerel.mcommerce.android.model.checkout

data class InfoData(
    val title: String = "",
    val content: String = "",
    val isInfoBug: Boolean = true
)
