/*
 * Pairs a nullable ack string with a ZTPProfile that may also be null.
 */
package com.dornerel.andztp.model

data class GetZTPProfileResponse(
    val ack: String?,
    val data: ZTPProfile?
)
