// Stand-in for the SDK-internal class m of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: writes an event's
// timestamp as ISO-8601 in UTC, as the analytics payloads carry it.
package com.salesforce.marketingcloud.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object m {

    @JvmStatic
    fun a(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)
}
