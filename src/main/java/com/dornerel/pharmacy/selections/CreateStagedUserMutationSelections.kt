/*
 * Apollo compiled selection tree listing the fields read from the createStagedUser mutation
 * response. Each nested list is declared above the list that uses it, because object properties
 * initialize top to bottom. The root field is non-null and binds its two arguments to operation
 * variables. The staged user's fields are nullable strings, plus an optional nested error object.
 */
package com.dornerel.pharmacy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.dornerel.pharmacy.type.CreateStagedUserResponse
import com.dornerel.pharmacy.type.Error
import com.dornerel.pharmacy.type.GraphQLString

public object CreateStagedUserMutationSelections {
	/**
	 * Sub-selection for the nested error object. Both code and message are nullable strings, so
	 * either may be absent.
	 */
	private val __error: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "code",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "message",
					type = GraphQLString.type
			).build()
	)

	/**
	 * Fields read for the staged user. Every scalar here is a nullable string, including dob, and
	 * error uses __error for its own fields.
	 */
	private val __createStagedUser: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "uuid",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "firstName",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "lastName",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "nickName",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "phone",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "email",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "dob",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "error",
					type = Error.type
			)
					.selections(__error)
					.build()
	)

	/**
	 * Argument names differ from variable names: the server argument "input" takes the value of
	 * the variable "createUser", while "token" maps to "token". Renaming a variable in the
	 * operation requires the matching change here.
	 */
	public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "createStagedUser",
					type = CreateStagedUserResponse.type.notNull()
			)
					.arguments(listOf(
							CompiledArgument.Builder(
									name = "input",
									value = CompiledVariable("createUser")
							).build(),
							CompiledArgument.Builder(
									name = "token",
									value = CompiledVariable("token")
							).build()
					))
					.selections(__createStagedUser)
					.build()
	)
}
