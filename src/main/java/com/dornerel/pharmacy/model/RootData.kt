/*
 * Gson-mapped wrapper for an optional responsivegrid object, left null when that key is absent.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class RootData(
        @SerializedName("responsivegrid")
        var responsivegrid: ResponsivegridData? = null)
