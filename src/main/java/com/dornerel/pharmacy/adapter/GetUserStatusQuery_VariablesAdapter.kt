/*
 * Writes the single variable of GetUserStatusQuery, tokenRequest, as a nested JSON object through
 * the token input adapter wrapped by obj(); the staged-user mutation uses the same adapter for its
 * token. Reading variables back throws.
 */
package com.dornerel.pharmacy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.GetUserStatusQuery
import com.dornerel.pharmacy.type.adapter.TokenRequest_InputAdapter

object GetUserStatusQuery_VariablesAdapter : Adapter<GetUserStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserStatusQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetUserStatusQuery,
  ) {
    writer.name("tokenRequest")
    TokenRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.tokenRequest)
  }
}
