/*
 * Converts the JSON response of the user-status query to and from GetUserStatusQuery model
 * objects, with one adapter per nesting level. Data reads the top-level object and hands the
 * "userStatus" value to UserStatus, which in turn hands "userStatusInfo" to UserStatusInfo. Each
 * fromJson loops on selectName against its RESPONSE_NAMES list, keeping each value in a local
 * until no listed index comes back, then builds the model. Each toJson writes the same keys in
 * RESPONSE_NAMES order. Required fields are checked with !! only after the loop, so a response
 * missing one throws instead of yielding a partial object.
 */
package com.dornerel.pharmacy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.GetUserStatusQuery

public object GetUserStatusQuery_ResponseAdapter {
  public object Data : Adapter<GetUserStatusQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserStatusQuery.Data {
      // Stays null unless "userStatus" is read, in which case the !! below throws a
      // NullPointerException.
      var _userStatus: GetUserStatusQuery.UserStatus? = null
      while (true) {
        // The branch numbers are positions in RESPONSE_NAMES, so reordering that list without
        // renumbering these branches would store values in the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested JSON object's own braces are consumed around its
          // fields.
          0 -> _userStatus = UserStatus.obj().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return GetUserStatusQuery.Data(
        userStatus = _userStatus!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserStatusQuery.Data
    ) {
      // Writes only the field name and value, never the braces of this object, so the caller must
      // already have opened one.
      writer.name("userStatus")
      UserStatus.obj().toJson(writer, customScalarAdapters,
          value.userStatus)
    }

    /**
     * Index 0 here is the only branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userStatus")
  }

  public object UserStatus : Adapter<GetUserStatusQuery.UserStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserStatusQuery.UserStatus {
      // The four Booleans are required, while nickName and userStatusInfo may stay null.
      var _groceryAuthenticated: Boolean? = null
      var _idProofed: Boolean? = null
      var _pharmacyAuthenticated: Boolean? = null
      var _pharmacyRegistered: Boolean? = null
      var _nickName: String? = null
      var _userStatusInfo: GetUserStatusQuery.UserStatusInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _groceryAuthenticated = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _idProofed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _pharmacyAuthenticated = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _pharmacyRegistered = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _nickName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null give null here instead of being parsed as an object.
          5 -> _userStatusInfo = UserStatusInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For example, a response without "idProofed" leaves _idProofed null, and the !! throws
      // before any UserStatus is built.
      return GetUserStatusQuery.UserStatus(
        groceryAuthenticated = _groceryAuthenticated!!,
        idProofed = _idProofed!!,
        pharmacyAuthenticated = _pharmacyAuthenticated!!,
        pharmacyRegistered = _pharmacyRegistered!!,
        nickName = _nickName,
        userStatusInfo = _userStatusInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserStatusQuery.UserStatus
    ) {
      writer.name("groceryAuthenticated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.groceryAuthenticated)
      writer.name("idProofed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.idProofed)
      writer.name("pharmacyAuthenticated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.pharmacyAuthenticated)
      writer.name("pharmacyRegistered")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.pharmacyRegistered)
      writer.name("nickName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickName)
      writer.name("userStatusInfo")
      // A null userStatusInfo is written as a JSON null instead of an object.
      UserStatusInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.userStatusInfo)
    }

    /**
     * Positions 0 to 5 match the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("groceryAuthenticated", "idProofed",
        "pharmacyAuthenticated", "pharmacyRegistered", "nickName", "userStatusInfo")
  }

  public object UserStatusInfo : Adapter<GetUserStatusQuery.UserStatusInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserStatusQuery.UserStatusInfo {
      // All six fields are nullable, so a missing or null key just leaves that property null and
      // never makes parsing fail.
      var _firstName: String? = null
      var _lastName: String? = null
      var _dob: String? = null
      var _email: String? = null
      var _status: String? = null
      var _phoneNo: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _dob = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _phoneNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserStatusQuery.UserStatusInfo(
        firstName = _firstName,
        lastName = _lastName,
        dob = _dob,
        email = _email,
        status = _status,
        phoneNo = _phoneNo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserStatusQuery.UserStatusInfo
    ) {
      // Every key is written, including keys whose value is null.
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("dob")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dob)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("phoneNo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNo)
    }

    public val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "dob", "email",
        "status", "phoneNo")
  }
}
