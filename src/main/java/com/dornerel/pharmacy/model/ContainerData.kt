/*
 * Gson reads a container's "item0" key into a mutable, nullable property.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ContainerData (

  @SerializedName("item0"  ) var item0  : item0Data? = null

)
