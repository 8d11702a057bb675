/*
 * Forms the GraphQL request body that HandleGraphQlBase serializes. Variables is already JSON
 * text, so Gson writes it as a quoted string.
 */
package com.dornerel.mcommerce.android.nwhandler.graphql

import com.google.gson.annotations.SerializedName

data class GraphQlRequestData(
    @SerializedName("operationName")
    val operationName : String,
    @SerializedName("query")
    val query : String,
    @SerializedName("variables")
    val variables : String
)
