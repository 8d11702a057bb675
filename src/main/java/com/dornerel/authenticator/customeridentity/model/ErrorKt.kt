/*
 * Sets the JVM class name that holds these shared error message constants.
 */
@file:JvmName("ErrorKt")

package com.dornerel.authenticator.customeridentity.model

const val EMPTY_TOKEN_ERROR_MSG = "Response is empty"
const val PHARMACY_MODULE_NOT_INITIALIZED = "Pharmacy module not initialized"
