/*
 * Gson reads the JSON "container" field into one ContainerData, or leaves it null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class AbsGenericListData(
    @SerializedName("container") var container: ContainerData? = null,
)
