/*
 * Holds trigger criteria read from JSON, each a nullable list of strings for banner, page name,
 * store, app version or aisle.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The pageName and appVersion properties come from the lowercase JSON keys pagename and
 * appversion.
 */
data class Triggers(@SerializedName("banner")
                    val banner: List<String>? = null,
                    @SerializedName("pagename")
                    val pageName: List<String>? = null,
                    @SerializedName("storeId")
                    val storeId: List<String>? = null,
                    @SerializedName("appversion")
                    val appVersion: List<String>? = null,
                    @SerializedName("aisleId")
                    val aisleId: List<String>? = null)
