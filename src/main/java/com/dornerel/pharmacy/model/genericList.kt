/*
 * Gson wrapper whose only field maps the JSON key "container".
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class genericList (
    @SerializedName("container")
    val container: ContainerConfig? = null
)
