/*
 * Gson unwraps a JSON object's "container" field into the item list data.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ContainerCouponData(
    @SerializedName("container")
    val containerData: ItemListData

)
