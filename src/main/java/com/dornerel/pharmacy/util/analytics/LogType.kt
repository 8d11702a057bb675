/*
 * Lists the log severity levels, each serialized by Gson under its lowercase name.
 */
package com.dornerel.pharmacy.util.analytics

import com.google.gson.annotations.SerializedName

enum class LogType {
    @SerializedName("debug")
    Debug,
    @SerializedName("info")Info,
    @SerializedName("warning")Warning,
    @SerializedName("verbose")Verbose,
    @SerializedName("error")Error
}
