package com.dornerel.android.network.utils

data class ApiLoggerConfig(
    val page: String? = null, // Page name
    val medium: String, // Medium name used to track features like alert, appd, screen , etc in adobe.
    val apiName: String, // Api name
    val customerErrorDescription: String? = null, // customer error description

    val errorCodesToSkipLogging: List<Int>? = null, // To skip api failure responses for codes provided

    val teamName: String

) {
    companion object {
        @JvmField
        var pageName = ""
    }
}
