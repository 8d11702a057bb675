package com.zendevia.utility

/**
 * Gives the id that tells this installation of the SDK apart.
 */
interface UniqueIdProvider {
    fun getUUID(): String
}
