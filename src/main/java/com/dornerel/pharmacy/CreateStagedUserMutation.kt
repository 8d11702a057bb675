/*
 * Describes a GraphQL mutation that creates a staged user and lets the Apollo client send it and
 * read the reply. The two constructor values are the operation's variables; serializeVariables
 * hands them to the variables adapter, and document() supplies the text that refers to them.
 * adapter() parses the reply into Data, then CreateStagedUser, then Error. rootField() gives the
 * client the selection tree that should agree with the fields named in the document.
 */
package com.dornerel.pharmacy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dornerel.pharmacy.adapter.CreateStagedUserMutation_ResponseAdapter
import com.dornerel.pharmacy.adapter.CreateStagedUserMutation_VariablesAdapter
import com.dornerel.pharmacy.selections.CreateStagedUserMutationSelections
import com.dornerel.pharmacy.type.CreateStagedUserRequest
import com.dornerel.pharmacy.type.TokenRequest

/**
 * Being a data class, two instances are equal and hash alike exactly when both token and
 * createUser are equal.
 */
data class CreateStagedUserMutation(val token: TokenRequest, val createUser: CreateStagedUserRequest) : Mutation<CreateStagedUserMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
            CreateStagedUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = CreateStagedUserMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder(
                    name = "data",
                    type = com.dornerel.pharmacy.type.Mutation.type
            )
                    .selections(CreateStagedUserMutationSelections.__root)
                    .build()

    companion object {
        // Returned by id(); it is a fixed literal, so editing OPERATION_DOCUMENT leaves it
        // unchanged.
        const val OPERATION_ID: String = "db1c278514f9ba47ebbd376dc2b6773c1c756238e448908c95b38d0c9ade293f"

        // Each `${"$"}` writes a literal dollar sign so Kotlin does not interpolate $token or
        // $createUser. The createUser variable is passed to the server argument named input, and
        // the variable names must match those the variables adapter writes.
        val OPERATION_DOCUMENT: String
            get() = "mutation $OPERATION_NAME(${"$"}token: TokenRequest!, ${"$"}createUser: CreateStagedUserRequest!) " +
                    "{ createStagedUser(token: ${"$"}token, input: ${"$"}createUser) { uuid firstName lastName nickName phone email dob error { code message } } }"

        const val OPERATION_NAME: String = "CreateStagedUser"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * createStagedUser is non-nullable here, unlike every field inside it.
     */
    data class Data(
            val createStagedUser: CreateStagedUser
    ) : Mutation.Data

    data class CreateStagedUser(
            val uuid: String?,
            val firstName: String?,
            val lastName: String?,
            val nickName: String?,
            val phone: String?,
            val email: String?,
            val dob: String?,
            val error: Error?
    )

    /**
     * Server-reported failure details arrive inside the payload, with both code and message
     * nullable.
     */
    data class Error(
            val code: String?,
            val message: String?
    )
}
