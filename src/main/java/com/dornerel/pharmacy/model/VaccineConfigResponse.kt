/*
 * Maps a config payload through Gson SerializedName keys; lastModified and root are declared
 * non-null, while title defaults to null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class VaccineConfigResponse(@SerializedName("lastModified")
                                 val lastModified: String,
                                 @SerializedName("root")
                                 val root: RootConfig,
                                 @SerializedName("title")
                                 val title: String? = null)
