/*
 * Models an app-close analytics event with the name "app_close", the "track_event" endpoint and
 * the timestamp it was built with; c() returns a JSON object holding only what a(json) writes.
 */
package com.salesforce.marketingcloud.analytics.piwama

import org.json.JSONObject
import java.util.Date

class b(timestamp: Date) : c {

    private val timestamp: Date = timestamp

    override fun a(): String {
        return "app_close"
    }

    override fun b(): Int {
        return 0
    }

    override fun c(): JSONObject {
        val json = JSONObject()
        a(json)
        return json
    }

    override fun d(): String {
        return "track_event"
    }

    override fun e(): Date {
        return timestamp
    }
}
