/*
 * Holds one Gson-mapped setting, exitDuration, which stays 60 when the key is absent.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class IsmInfo(
    @field:SerializedName("exitDuration")
    var exitDuration: Int? = 60,
)
