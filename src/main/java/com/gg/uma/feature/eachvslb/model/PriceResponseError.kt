/*
 * Error holder with an optional message and code, both empty by default.
 */
package com.gg.uma.feature.eachvslb.model

data class PriceResponseError(val message: String? = "", val errorCode: String? = "")
