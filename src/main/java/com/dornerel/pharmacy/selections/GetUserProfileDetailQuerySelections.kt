/*
 * Compiled selection tree for the getUserProfileDetail query. It reads the user's profile scalars
 * and a list of clinical programs, each with its program and status. The root field takes no
 * arguments and is nullable. Every field here is nullable, including profileLock.
 */
package com.dornerel.pharmacy.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.dornerel.pharmacy.type.GraphQLBoolean
import com.dornerel.pharmacy.type.GraphQLString
import com.dornerel.pharmacy.type.HealthProgram
import com.dornerel.pharmacy.type.UserProfileResponse

public object GetUserProfileDetailQuerySelections {
	/**
	 * Applied to each element of the clinicalPrograms list, so every program entry yields its own
	 * program and status strings.
	 */
	private val __clinicalPrograms: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "program",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "status",
					type = GraphQLString.type
			).build()
	)

	private val __getUserProfileDetail: List<CompiledSelection> = listOf(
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
					name = "gender",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "dob",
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
					name = "profileLock",
					type = GraphQLBoolean.type
			).build(),
			CompiledField.Builder(
					name = "contactId",
					type = GraphQLString.type
			).build(),
			CompiledField.Builder(
					name = "clinicalPrograms",
					type = HealthProgram.type.list()
			)
					.selections(__clinicalPrograms)
					.build()
	)

	public val __root: List<CompiledSelection> = listOf(
			CompiledField.Builder(
					name = "getUserProfileDetail",
					type = UserProfileResponse.type
			)
					.selections(__getUserProfileDetail)
					.build()
	)
}
