/*
 * Converts the JSON response of the getPreferredPharmacy query to and from
 * GetPreferredPharmacyQuery's nested classes, using one adapter per level. Data holds
 * GetPreferredPharmacy, which holds resultCount and Pharmacies, and Pharmacies holds an Address.
 * Each parent reaches its child through obj().nullable(), so a JSON null at any level becomes a
 * Kotlin null. A JSON object is opened and closed around each child's own key loop. Every field,
 * the root one included, is nullable, so a response missing any key still decodes.
 */
package com.dornerel.pharmacy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.GetPreferredPharmacyQuery

object GetPreferredPharmacyQuery_ResponseAdapter {
  object Data : Adapter<GetPreferredPharmacyQuery.Data> {
    /**
     * The position of each name here is the selectName index handled by the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("getPreferredPharmacy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferredPharmacyQuery.Data {
      var getPreferredPharmacy: GetPreferredPharmacyQuery.GetPreferredPharmacy? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null before GetPreferredPharmacy is reached;
          // otherwise obj() opens the object and the child's loop reads its keys.
          0 -> getPreferredPharmacy = GetPreferredPharmacy.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so an absent or null getPreferredPharmacy gives a Data with a null
      // field instead of an exception.
      return GetPreferredPharmacyQuery.Data(
        getPreferredPharmacy = getPreferredPharmacy
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPreferredPharmacyQuery.Data) {
      writer.name("getPreferredPharmacy")
      // A null value.getPreferredPharmacy is written as JSON null by the nullable() wrapper.
      GetPreferredPharmacy.obj().nullable().toJson(writer, customScalarAdapters, value.getPreferredPharmacy)
    }
  }

  object GetPreferredPharmacy : Adapter<GetPreferredPharmacyQuery.GetPreferredPharmacy> {
    val RESPONSE_NAMES: List<String> = listOf("resultCount", "pharmacies")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferredPharmacyQuery.GetPreferredPharmacy {
      // resultCount is read by NullableIntAdapter and is the only field in the file that is not a
      // string or a nested object.
      var resultCount: Int? = null
      var pharmacies: GetPreferredPharmacyQuery.Pharmacies? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resultCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pharmacies = Pharmacies.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPreferredPharmacyQuery.GetPreferredPharmacy(
        resultCount = resultCount,
        pharmacies = pharmacies
      )
    }

    /**
     * Writes resultCount first and then pharmacies, whatever order they arrived in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPreferredPharmacyQuery.GetPreferredPharmacy) {
      writer.name("resultCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.resultCount)
      writer.name("pharmacies")
      Pharmacies.obj().nullable().toJson(writer, customScalarAdapters, value.pharmacies)
    }
  }

  object Pharmacies : Adapter<GetPreferredPharmacyQuery.Pharmacies> {
    /**
     * Index 1, address, is the only entry read as a nested object; indexes 0 and 2 are strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("storeName", "address", "locationId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferredPharmacyQuery.Pharmacies {
      var storeName: String? = null
      var address: GetPreferredPharmacyQuery.Address? = null
      var locationId: String? = null
      while (true) {
        // For {"locationId":"L","storeName":"S"}, selectName yields 2 and then 0, so keys may
        // arrive in any order; address stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> storeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Address.obj().nullable() passes the inner keys to the Address adapter below.
          1 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> locationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPreferredPharmacyQuery.Pharmacies(
        storeName = storeName,
        address = address,
        locationId = locationId
      )
    }

    /**
     * The nested address is written between storeName and locationId, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPreferredPharmacyQuery.Pharmacies) {
      writer.name("storeName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeName)
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("locationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.locationId)
    }
  }

  object Address : Adapter<GetPreferredPharmacyQuery.Address> {
    /**
     * Six string keys; their order here must match branches 0 to 5 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("line1", "line2", "city", "state", "zipcode", "country")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferredPharmacyQuery.Address {
      var line1: String? = null
      var line2: String? = null
      var city: String? = null
      var state: String? = null
      var zipcode: String? = null
      // Any of the six that the response lacks stays null in the built Address.
      var country: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> line1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> line2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> zipcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPreferredPharmacyQuery.Address(
        line1 = line1,
        line2 = line2,
        city = city,
        state = state,
        zipcode = zipcode,
        country = country
      )
    }

    /**
     * All six keys are written on every call, and parts with no value are written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPreferredPharmacyQuery.Address) {
      writer.name("line1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.line1)
      writer.name("line2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.line2)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("zipcode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipcode)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
    }
  }
}
