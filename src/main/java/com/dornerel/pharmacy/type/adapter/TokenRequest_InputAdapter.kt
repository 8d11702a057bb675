/*
 * Serializes a TokenRequest as GraphQL input name/value pairs. The token string is always written,
 * while banner and appFlag are written only when they are Optional.Present.
 */
package com.dornerel.pharmacy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.dornerel.pharmacy.type.TokenRequest

object TokenRequest_InputAdapter : Adapter<TokenRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenRequest {
    // Input types are never read back from a response, so decoding throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TokenRequest,
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)

    // Absent omits the banner key entirely, and Present(null) writes banner as null.
    if (value.banner is Optional.Present) {
      writer.name("banner")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.banner)
    }

    // The same rule holds for appFlag: Absent omits it, and Present(null) writes null rather than
    // false.
    if (value.appFlag is Optional.Present) {
      writer.name("appFlag")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.appFlag)
    }
  }
}
