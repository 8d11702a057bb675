/*
 * Formats a pair as "key/value"; a null value prints as "null".
 */
package com.zendevia.useragent.internal

internal object HeaderPairFormatter : (Pair<String, String?>) -> String {
    override fun invoke(headerEntry: Pair<String, String?>): String {
        return "${headerEntry.first}/${headerEntry.second}"
    }
}
