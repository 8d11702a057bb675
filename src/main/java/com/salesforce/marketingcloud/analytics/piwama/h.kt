/*
 * Models a page-view event for the "track_view" endpoint. The constructor runs the url and each
 * non-null title, item and search term through a(value, key, flag), passing true only for the url,
 * and can throw IllegalArgumentException. c() writes the endpoint, timestamp and url, then adds
 * each optional field.
 */
package com.salesforce.marketingcloud.analytics.piwama

import android.text.TextUtils
import com.salesforce.marketingcloud.internal.m
import org.json.JSONObject
import java.util.Date

class h @Throws(IllegalArgumentException::class) internal constructor(url: String, title: String?, item: String?, searchTerms: String?, timestamp: Date) : c {

    private val a: Date = timestamp
    private val b: String = a(url, "url", true)
    /**
     * A null title skips a(...) and stays null, as do the item and search terms below.
     */
    private val c: String? = title?.let { a(it, "title", false) }
    private val d: String? = item?.let { a(it, "item", false) }
    private val e: String? = searchTerms?.let { a(it, "search", false) }

    override fun a(): String {
        return ""
    }

    override fun b(): Int {
        return 8888
    }

    override fun c(): JSONObject {
        val json = JSONObject()
        json.put("api_endpoint", d())
        json.put("timestamp", m.a(e()))
        json.put("url", b)
        // TextUtils.isEmpty counts both null and "" as empty, so either one leaves the key out.
        if (!TextUtils.isEmpty(c)) {
            json.put("title", c)
        }
        if (!TextUtils.isEmpty(d)) {
            json.put("item", d)
        }
        if (!TextUtils.isEmpty(e)) {
            json.put("search", e)
        }
        return json
    }

    override fun d(): String {
        return "track_view"
    }

    override fun e(): Date {
        return a
    }

    fun f(): String? {
        return d
    }

    fun g(): String? {
        return e
    }

    fun h(): String? {
        return c
    }

    fun i(): String {
        return b
    }
}
