/*
 * Holds a nullable partition number, offset, error code and error message.
 */
package com.gg.uma.feature.ism.model

data class Offset (
    val partition:Int?,
    val offset:Int?,
    val error_code:String?,
    val error:String?
)
