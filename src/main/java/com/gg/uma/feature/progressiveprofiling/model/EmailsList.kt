/*
 * One email of a CustomersList entry: its text and a list of Purposes, which is empty by default.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class EmailsList(
    @SerializedName("text") var text: String? = null,
    @SerializedName("purposes") var purposes: ArrayList<Purposes> = arrayListOf()
)
