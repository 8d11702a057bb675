/*
 * Holds shared compile-time constants: host fragments, URL schemes, names for the JavaScript
 * bridge, flow labels and a default number.
 */
package com.dornerel.core.component.data

object Constants {
    const val TIKTOK_LINK = "tiktok.com"
    const val PINTEREST_LINK = "pinterest.com"
    const val FB_LINK = "facebook.com"
    const val PROTOCOL_HTTP = "http"
    const val PROTOCOL_HTTPS = "https"
    const val PARTNER_WEBVIEW_DATA = "moduleConfig"
    const val APPSFLYER_ONELINK = "onelink"
    const val JS_KEY_SET_PARTNER_TOKEN = "setPartnerToken"
    const val INITIAL_FLOW = "initial-flow"
    const val REFRESH_FLOW = "refresh-flow"
    const val ANDROID_JS_INTERFACE = "Android"
    const val DEFAULT = -1
    /**
     * Format pattern with two placeholders, the function name and then its arguments; formatting
     * it with "f" and "1" gives javascript:f(1).
     */
    const val JAVA_SCRIPT_CODE = "javascript:%s(%s)"
    const val WEBVIEW_LOAD_DELAY = 4000L
}
