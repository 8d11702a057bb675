/*
 * Holds a list of accounts plus status fields; every field is nullable.
 */
package com.android.safeway.andwallet.model

data class AllAccountsResponse(

    val accounts: List<Account>?,

    val ack: String?,

    val applePayFlag: Boolean?,

    val hrLimitReached: Boolean?,

    val errors: List<Error>?,

    val defaultCard: String?

)
