/*
 * Holds latitude and longitude as nullable strings rather than numeric types.
 */
package com.dornerel.andztp.model

data class GetStoreInfoRequest(
    val latitude:String?,
    val longitude:String?,
)
