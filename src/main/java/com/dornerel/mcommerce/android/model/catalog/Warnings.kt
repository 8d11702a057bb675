/*
 * Holds optional warning fields: food indicator, message text and source name.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Warnings(
    var foodIndicator: String? = null,
    var warnMsgTxt: String? = null,
    var warningSourceNm: String? = null
)
