/*
 * Wraps an optional nested Response whose only field is a nullable status string.
 */
package com.gg.uma.feature.mylist.model.customlist

data class CustomListUpdateListResponse(
    val response: Response? = null
) {
    data class Response(
        val status: String? = null
    )
}
