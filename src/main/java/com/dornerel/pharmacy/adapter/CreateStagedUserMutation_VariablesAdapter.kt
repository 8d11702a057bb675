/*
 * Writes the variables of CreateStagedUserMutation as JSON for the GraphQL request. token and
 * createUser each go out under those keys as a nested object, through their input adapters wrapped
 * by obj(), which opens and closes the object around each adapter's fields. Reading is not
 * supported and throws, because variables are only ever sent, never received.
 */
package com.dornerel.pharmacy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.CreateStagedUserMutation
import com.dornerel.pharmacy.type.adapter.TokenRequest_InputAdapter
import com.dornerel.pharmacy.type.adapter.CreateStagedUserRequest_InputAdapter

object CreateStagedUserMutation_VariablesAdapter : Adapter<CreateStagedUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateStagedUserMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateStagedUserMutation,
  ) {
    writer.name("token")
    TokenRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.token)
    writer.name("createUser")
    CreateStagedUserRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.createUser)
  }
}
