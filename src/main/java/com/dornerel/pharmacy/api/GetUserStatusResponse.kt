/*
 * Models a user status lookup as one success case and two failure cases, and the success flag lets
 * callers branch without a type check. Success copies profile fields out of a query result and
 * works out account state from the status string and flags. Both failure cases default their
 * message to empty.
 */
package com.dornerel.pharmacy.api

import com.dornerel.pharmacy.GetUserStatusQuery

sealed class GetUserStatusResponse(
    val success: Boolean
) {

    data class Success(
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val dob: String? = null,
        val phone: String? = null,
        val nickName: String? = null,
        val status: String? = null,
        val idProofed: Boolean = false,
        val pharmacyAuthenticated: Boolean = false,
        val pharmacyRegistered: Boolean = false
    ) : GetUserStatusResponse(true) {
        /**
         * If userStatusInfo is null, all profile fields and status end up null, while nickName and
         * the three flags still come from userStatus.
         */
        constructor(userStatus: GetUserStatusQuery.UserStatus): this (
            firstName = userStatus.userStatusInfo?.firstName,
            lastName = userStatus.userStatusInfo?.lastName,
            email = userStatus.userStatusInfo?.email,
            dob = userStatus.userStatusInfo?.dob,
            phone = userStatus.userStatusInfo?.phoneNo,
            nickName = userStatus.nickName,
            status = userStatus.userStatusInfo?.status,
            idProofed = userStatus.idProofed,
            pharmacyAuthenticated = userStatus.pharmacyAuthenticated,
            pharmacyRegistered = userStatus.pharmacyRegistered
        )

        fun isUserCreated() = isActiveUser() || isStagedUser()

        /**
         * Matching ignores case, so "STAGE" counts. A null status gives false here, and status
         * "Stage" alone makes isUserCreated true even when pharmacyRegistered is false.
         */
        fun isStagedUser() = status?.equals("stage", ignoreCase = true) ?: false

        // A registered user with no status is treated as active.
        fun isActiveUser() = pharmacyRegistered && (status?.equals("active", ignoreCase = true) ?: true)
    }

    data class NetworkError(
        val status: Int,
        val message: String = ""
    ) : GetUserStatusResponse(false)

    data class GroceryTokenError(
        val unavailable: Boolean,
        val message: String = ""
    ) : GetUserStatusResponse(false)
}
