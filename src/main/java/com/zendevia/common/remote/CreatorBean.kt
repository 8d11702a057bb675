/*
 * Holds a creator's user name, read from the "username" serialized key.
 */
package com.zendevia.common.remote

import com.zendevia.gson.annotations.SerializedName

data class CreatorBean(
    @SerializedName("username")
    val userName: String? = ""
)
