// Stand-in for the SDK-internal analytics event c of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), written from its subclasses in the tree: an
// event has a name (a(), empty for most), a type (b()), a JSON payload (c()), the API endpoint it
// goes to (d()) and its time (e()). a(json) puts the fields every payload shares; a(value, name,
// required) checks one field's text.
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.internal.m
import org.json.JSONObject
import java.util.Date

interface c {
    fun a(): String

    fun b(): Int

    fun c(): JSONObject

    fun d(): String

    fun e(): Date

    /** Puts the endpoint, the time and, when the event has one, its name. */
    fun a(json: JSONObject) {
        json.put("api_endpoint", d())
        json.put("timestamp", m.a(e()))
        if (a().isNotEmpty()) {
            json.put("event_name", a())
        }
    }

    /** The value without surrounding blanks; a required field must not be empty. */
    @Throws(IllegalArgumentException::class)
    fun a(value: String, name: String, required: Boolean): String {
        val trimmed = value.trim()
        require(!required || trimmed.isNotEmpty()) { "$name must not be empty" }
        return trimmed
    }
}
