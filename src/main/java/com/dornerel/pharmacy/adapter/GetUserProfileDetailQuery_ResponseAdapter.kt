/*
 * Converts the JSON response of GetUserProfileDetailQuery to and from Kotlin data classes on three
 * levels: Data holds the profile object, GetUserProfileDetail holds its scalar fields and a list,
 * and ClinicalProgram holds each list element. Each fromJson matches incoming names against its
 * RESPONSE_NAMES by index, then builds the data class, and each toJson writes the same names back
 * in list order. Nested values pass through obj(false), which opens and closes the JSON object,
 * and nullable(), which maps JSON null to Kotlin null. No field here is required, so a missing key
 * never throws.
 */
package com.dornerel.pharmacy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.GetUserProfileDetailQuery

object GetUserProfileDetailQuery_ResponseAdapter {
  object Data : Adapter<GetUserProfileDetailQuery.Data> {
    /**
     * There is a single name, so index 0 maps to getUserProfileDetail.
     */
    val RESPONSE_NAMES: List<String> = listOf("getUserProfileDetail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserProfileDetailQuery.Data {
      var getUserProfileDetail: GetUserProfileDetailQuery.GetUserProfileDetail? = null

      loop@ while (true) {
        // Any selectName result other than 0 ends the loop. getUserProfileDetail stays null when
        // its key was not seen.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getUserProfileDetail = GetUserProfileDetail.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserProfileDetailQuery.Data(
        getUserProfileDetail = getUserProfileDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserProfileDetailQuery.Data
    ) {
      writer.name("getUserProfileDetail")
      GetUserProfileDetail.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.getUserProfileDetail)
    }
  }

  object GetUserProfileDetail : Adapter<GetUserProfileDetailQuery.GetUserProfileDetail> {
    /**
     * Order matters because each name's index is its branch number in fromJson. For example,
     * "profileLock" is at index 7, so it is read with NullableBooleanAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "nickName", "gender", "dob",
        "phone", "email", "profileLock", "contactId", "clinicalPrograms")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserProfileDetailQuery.GetUserProfileDetail {
      // All ten locals start null and stay null for any key the response omits. The constructor
      // below takes null for every one of them.
      var firstName: String? = null
      var lastName: String? = null
      var nickName: String? = null
      var gender: String? = null
      var dob: String? = null
      var phone: String? = null
      var email: String? = null
      var profileLock: Boolean? = null
      var contactId: String? = null
      var clinicalPrograms:
          List<GetUserProfileDetailQuery.ClinicalProgram?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> nickName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> gender = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> dob = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // profileLock is the only Boolean field; every other scalar here is a nullable String.
          7 -> profileLock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> contactId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapters compose from the inside out: each element may be null, the elements form
          // a JSON array, and the whole array may be null. For example,
          // [{"program":"A","status":null},null] yields a two-item list of ClinicalProgram("A",
          // null) and null, while a JSON null yields a null list.
          9 -> clinicalPrograms =
              ClinicalProgram.obj(false).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserProfileDetailQuery.GetUserProfileDetail(
        firstName = firstName,
        lastName = lastName,
        nickName = nickName,
        gender = gender,
        dob = dob,
        phone = phone,
        email = email,
        profileLock = profileLock,
        contactId = contactId,
        clinicalPrograms = clinicalPrograms
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserProfileDetailQuery.GetUserProfileDetail
    ) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("nickName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickName)
      writer.name("gender")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("dob")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dob)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("profileLock")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.profileLock)
      writer.name("contactId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactId)
      writer.name("clinicalPrograms")
      // This uses the same adapter chain as fromJson, so a null list is written as JSON null and
      // null elements are written as null entries.
      ClinicalProgram.obj(false).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.clinicalPrograms)
    }
  }

  object ClinicalProgram : Adapter<GetUserProfileDetailQuery.ClinicalProgram> {
    /**
     * In the when below, index 0 is program and index 1 is status.
     */
    val RESPONSE_NAMES: List<String> = listOf("program", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserProfileDetailQuery.ClinicalProgram {
      var program: String? = null
      var status: String? = null

      loop@ while (true) {
        // The loop runs until selectName reports no further match, and any absent key leaves its
        // value null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> program = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserProfileDetailQuery.ClinicalProgram(
        program = program,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserProfileDetailQuery.ClinicalProgram
    ) {
      // Both keys are written even when their values are null, so the output always carries both.
      writer.name("program")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.program)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
