package com.dornerel.android.network.utils

import android.content.Context

/**
 * Holds the domain protection set-up: which API domains are protected and whether protection is
 * on. The app sets it up at start and again when the feature flags arrive.
 */
object DomainEngine {

    private var appContext: Context? = null
    private var domainMap: Map<String, *> = emptyMap<String, Any>()

    var isEnabled: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context, domainMap: Map<String, *>?, enabled: Boolean) {
        appContext = context.applicationContext
        this.domainMap = domainMap ?: emptyMap<String, Any>()
        isEnabled = enabled
    }

    /**
     * True when protection is on and the domain key is one of the protected domains.
     */
    @JvmStatic
    fun isProtected(domainKey: String?): Boolean =
        isEnabled && domainKey != null && domainMap.containsKey(domainKey)
}
