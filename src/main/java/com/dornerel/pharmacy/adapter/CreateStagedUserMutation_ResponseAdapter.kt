/*
 * Converts the JSON response of the createStagedUser mutation to and from
 * CreateStagedUserMutation's Data, CreateStagedUser and Error classes. Data hands its one field to
 * CreateStagedUser, which hands its error field to Error. Each nested adapter is wrapped with
 * obj(), which opens and closes the JSON object around the child's own key loop. Reading matches
 * keys by their index in each RESPONSE_NAMES list, and writing emits every key in a fixed order.
 */
package com.dornerel.pharmacy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.CreateStagedUserMutation

object CreateStagedUserMutation_ResponseAdapter {
  object Data : Adapter<CreateStagedUserMutation.Data> {
    /**
     * The position of a name in this list is the index selectName returns, and the when below maps
     * that index to a field, so the list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("createStagedUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateStagedUserMutation.Data {
      // Starts null so that a response without this key can be detected after the loop.
      var createStagedUser_: CreateStagedUserMutation.CreateStagedUser? = null
      while (true) {
        // selectName moves to the next key and yields its position in RESPONSE_NAMES; any other
        // result, -1 once no wanted key remains, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces of the nested JSON object, so CreateStagedUser.fromJson only
          // reads the keys inside it.
          0 -> createStagedUser_ = CreateStagedUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the !! throws a NullPointerException; this is the only non-null
      // field in the file, and every nested value may be null.
      return CreateStagedUserMutation.Data(
        createStagedUser = createStagedUser_!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateStagedUserMutation.Data) {
      // The key name is written first, then the obj() wrapper writes the braces around the nested
      // fields.
      writer.name("createStagedUser")
      CreateStagedUser.obj().toJson(writer, customScalarAdapters, value.createStagedUser)
    }
  }

  object CreateStagedUser : Adapter<CreateStagedUserMutation.CreateStagedUser> {
    /**
     * Indexes 0 to 7 here line up with branches 0 to 7 below; for example, the key "email" yields
     * 5 and sets email.
     */
    val RESPONSE_NAMES: List<String> = listOf("uuid", "firstName", "lastName", "nickName", "phone", "email", "dob", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateStagedUserMutation.CreateStagedUser {
      var uuid: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var nickName: String? = null
      var phone: String? = null
      var email: String? = null
      var dob: String? = null
      // Every field starts null, so a key missing from the response and a key sent as JSON null
      // both end up null in the result.
      var error: CreateStagedUserMutation.Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> nickName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> dob = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null for error into a Kotlin null instead of passing it to
          // Error, whose fromJson reads an object.
          7 -> error = Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateStagedUserMutation.CreateStagedUser(
        uuid = uuid,
        firstName = firstName,
        lastName = lastName,
        nickName = nickName,
        phone = phone,
        email = email,
        dob = dob,
        error = error
      )
    }

    /**
     * Writes all eight keys in RESPONSE_NAMES order, and null values are written as JSON null
     * rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateStagedUserMutation.CreateStagedUser) {
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("nickName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickName)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("dob")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dob)
      writer.name("error")
      Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<CreateStagedUserMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    /**
     * For {"message":"x"}, the loop sets message from index 1, leaves code null, and ends when the
     * object has no more keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateStagedUserMutation.Error {
      var code: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateStagedUserMutation.Error(
        code = code,
        message = message
      )
    }

    /**
     * The obj() wrapper at the call sites writes the braces, so this writes only the two name and
     * value pairs.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateStagedUserMutation.Error) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
