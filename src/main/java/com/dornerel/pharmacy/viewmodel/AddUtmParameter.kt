/*
 * Appends one URL-encoded key=value pair per call to a shared query string, then sets the shared
 * separator to an ampersand for all later pairs.
 */
package com.dornerel.pharmacy.viewmodel

import java.net.URLEncoder
import kotlin.jvm.internal.Ref

private class AddUtmParameter(
    private val query: Ref.ObjectRef<String>,
    private val separator: Ref.ObjectRef<String>
) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        val encodedValue = URLEncoder.encode(value, Charsets.UTF_8.name())
        query.element = "${query.element}${separator.element}$key=$encodedValue"
        separator.element = "&"
    }
}
