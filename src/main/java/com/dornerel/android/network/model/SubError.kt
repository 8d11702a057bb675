/*
 * Holds one nested error's status, codes, title and message, all nullable and defaulting to null.
 */
package com.dornerel.android.network.model

import com.google.gson.annotations.Expose

open class SubError(
    @Expose val status: String? = null,
    @Expose val responseCode: String? = null,
    @Expose val code : String? = null,
    @Expose val errorTitle: String? = null,
    @Expose val message: String? = null
)
