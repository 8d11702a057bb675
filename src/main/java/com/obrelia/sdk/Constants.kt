/*
 * Keys and labels for the privacy-policy widget, a mutable action-bar flag, and a map helper that
 * replaces a map's whole contents.
 */
package com.obrelia.sdk

internal const val PRIVACY_POLICY_LINK = "privacyPolicyLink"

internal const val PRIVACY_POLICY_WIDGET_NAME = "CPPrivacyPolicyWidget"
internal const val PRIVACY_POLICY_LABEL = "Privacy Policy"

internal const val SKIP_SUCCESS = "skipSuccess"
internal const val AUTO_INVOKE = "autoInvoke"
internal var DISABLE_ACTION_BAR = false

/**
 * The map is emptied first, so a null dataMap leaves it empty rather than unchanged.
 */
internal fun <V> MutableMap<String, V>.clearAndAdd(dataMap: Map<String, V>?) {
    clear()
    dataMap?.let {
        putAll(it)
    }
}
