/*
 * Serializes a CreateStagedUserRequest as GraphQL input by writing each field name and then its
 * value through Apollo's built-in string adapters. It writes only the name/value pairs and opens
 * or closes no JSON object itself. The six required strings are written every time, in a fixed
 * order, and nickName follows last when present.
 */
package com.dornerel.pharmacy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.dornerel.pharmacy.type.CreateStagedUserRequest

object CreateStagedUserRequest_InputAdapter : Adapter<CreateStagedUserRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateStagedUserRequest {
    // Input objects are only ever sent to the server, so any attempt to decode this type fails at
    // once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateStagedUserRequest,
  ) {
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("dob")
    StringAdapter.toJson(writer, customScalarAdapters, value.dob)

    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone)

    writer.name("banner")
    StringAdapter.toJson(writer, customScalarAdapters, value.banner)

    // An Absent nickName leaves the key out, so the server treats the field as not provided.
    // Present(null) passes this check, and the nullable adapter writes an explicit JSON null.
    if (value.nickName is Optional.Present) {
      writer.name("nickName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nickName)
    }
  }
}
