/*
 * Result of a staged-user creation. The success flag is true only for Success and false for the
 * three error cases, so callers can check it before matching on the subtype.
 */
package com.dornerel.pharmacy.api

import com.dornerel.pharmacy.CreateStagedUserMutation

sealed class CreateStagedUserResponse(val success: Boolean) {
    data class Success(
        val uuid: String,
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val dob: String = "",
        val phone: String = "",
        val nickName: String? = null
    ) : CreateStagedUserResponse(success = true) {
        /**
         * Builds a Success from the mutation result, turning each null field into an empty string.
         * The exception is nickName, which is left null.
         */
        constructor(user: CreateStagedUserMutation.CreateStagedUser) : this(
            user.uuid ?: "",
            user.firstName ?: "",
            user.lastName ?: "",
            user.email ?: "",
            user.dob ?: "",
            user.phone ?: "",
            user.nickName
        )
    }

    data class GroceryTokenError(
        val unavailable: Boolean,
        val message: String = ""
    ) : CreateStagedUserResponse(success = false)

    data class ServiceError(
        val message: String = "",
        val code: String? = null
    ) : CreateStagedUserResponse(success = false) {
        /**
         * When the error has no message, "Service Error" is used instead; a null code is passed on
         * unchanged.
         */
        constructor(error: CreateStagedUserMutation.Error) : this(
            error.message ?: "Service Error",
            error.code
        )
    }

    data class NetworkError(
        val status: Int,
        val message: String = ""
    ) : CreateStagedUserResponse(success = false)
}
