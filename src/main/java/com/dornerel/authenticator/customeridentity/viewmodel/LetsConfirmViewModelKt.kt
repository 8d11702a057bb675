/*
 * Holds the error code that validate maps to ACCOUNT_LIMIT_EXCEED.
 */
@file:JvmName("LetsConfirmViewModelKt")

package com.dornerel.authenticator.customeridentity.viewmodel

const val ERROR_INVALID_ACCOUNT = "CSMS0179"
