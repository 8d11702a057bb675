/*
 * Compiled selection tree for the userStatus query. It takes one argument, tokenRequest, bound to
 * the operation variable of the same name. The root field is non-null, and four boolean flags
 * beneath it are also non-null. The remaining fields are nullable, including a nested
 * userStatusInfo object with the user's identity and status strings.
 */
package com.dornerel.pharmacy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.dornerel.pharmacy.type.GraphQLBoolean
import com.dornerel.pharmacy.type.GraphQLString
import com.dornerel.pharmacy.type.UserStatusInfo
import com.dornerel.pharmacy.type.UserStatusResponse

public object GetUserStatusQuerySelections {
	/**
	 * Identity fields for the user. The phone number is requested as phoneNo here, while the
	 * profile queries use phone.
	 */
	private val __userStatusInfo: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "firstName",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "lastName",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "dob",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "email",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "status",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "phoneNo",
					type = GraphQLString.type
			).build()
	)

	/**
	 * The four boolean flags are declared notNull, unlike the other fields in these selections, so
	 * each must hold true or false; nickName and userStatusInfo may be absent.
	 */
	private val __userStatus: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "groceryAuthenticated",
					type = GraphQLBoolean.type.notNull()
			).build(),
			CompiledField.Builder(
					name = "idProofed",
					type = GraphQLBoolean.type.notNull()
			).build(),
			CompiledField.Builder(
					name = "pharmacyAuthenticated",
					type = GraphQLBoolean.type.notNull()
			).build(),
			CompiledField.Builder(
					name = "pharmacyRegistered",
					type = GraphQLBoolean.type.notNull()
			).build(),
			CompiledField.Builder(
					name = "nickName",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "userStatusInfo",
					type = UserStatusInfo.type
			)
					.selections(__userStatusInfo)
					.build()
	)

	/**
	 * The argument tokenRequest takes its value from the operation variable tokenRequest. The two
	 * names must stay in step with the operation definition.
	 */
	public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "userStatus",
					type = UserStatusResponse.type.notNull()
			)
					.arguments(listOf(
							CompiledArgument.Builder(
									name = "tokenRequest",
									value = CompiledVariable("tokenRequest")
							).build()
					))
					.selections(__userStatus)
					.build()
	)
}
