package com.belnovel.mobile.auth

/**
 * The app package may not use the SDK: its licence could not be read or does not allow it.
 */
class PackageAccessException(message: String, cause: Throwable? = null) : Exception(message, cause)
