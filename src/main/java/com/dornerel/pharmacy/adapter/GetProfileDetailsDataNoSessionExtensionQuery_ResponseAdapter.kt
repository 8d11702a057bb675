/*
 * Converts the JSON response of GetProfileDetailsDataNoSessionExtensionQuery to and from its
 * Kotlin data classes. Data reads the top-level field and hands its object to GetUserAddressDetail
 * through obj(false).nullable(), which opens and closes the nested JSON object and turns JSON null
 * into a Kotlin null. Each fromJson expects the reader to already be inside the object it decodes.
 * Each toJson writes only names and values, so the caller supplies the enclosing braces.
 */
package com.dornerel.pharmacy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.GetProfileDetailsDataNoSessionExtensionQuery

object GetProfileDetailsDataNoSessionExtensionQuery_ResponseAdapter {
  object Data : Adapter<GetProfileDetailsDataNoSessionExtensionQuery.Data> {
    /**
     * A name's position in this list is the branch number used in fromJson's when, so the list and
     * the branches must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("getUserAddressDetail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProfileDetailsDataNoSessionExtensionQuery.Data {
      var getUserAddressDetail:
          GetProfileDetailsDataNoSessionExtensionQuery.GetUserAddressDetail? = null

      loop@ while (true) {
        // selectName gives the index of the matched name, and any other result ends the loop. If
        // the key never appears, getUserAddressDetail stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getUserAddressDetail = GetUserAddressDetail.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetProfileDetailsDataNoSessionExtensionQuery.Data(
        getUserAddressDetail = getUserAddressDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileDetailsDataNoSessionExtensionQuery.Data
    ) {
      writer.name("getUserAddressDetail")
      GetUserAddressDetail.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.getUserAddressDetail)
    }
  }

  object GetUserAddressDetail :
      Adapter<GetProfileDetailsDataNoSessionExtensionQuery.GetUserAddressDetail> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "state", "zipcode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProfileDetailsDataNoSessionExtensionQuery.GetUserAddressDetail {
      var __typename: String? = null
      var state: String? = null
      var zipcode: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, and if the key is absent the !! below
          // throws NullPointerException. A missing state or zipcode just stays null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> zipcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetProfileDetailsDataNoSessionExtensionQuery.GetUserAddressDetail(
        __typename = __typename!!,
        state = state,
        zipcode = zipcode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProfileDetailsDataNoSessionExtensionQuery.GetUserAddressDetail
    ) {
      // Fields are written in this fixed order, whatever order they were read in.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("zipcode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipcode)
    }
  }
}
