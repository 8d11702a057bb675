package com.dornerel.mcommerce.android.util

import com.dornerel.android.network.utils.DomainEngine

/**
 * True when domain protection is on for the handler's domain (DomainEngine knows the key) and the
 * request goes to that domain. A key that DomainApi does not list is protected for any URL.
 */
fun enableDomainProtection(domainKey: String?, url: String?): Boolean {
    if (!DomainEngine.isProtected(domainKey) || url.isNullOrEmpty()) {
        return false
    }
    val domain = DomainApi.entries.firstOrNull { it.name == domainKey }?.getDomain() ?: return true
    val host = domain.substringAfter("://").substringBefore('/')
    return host.isEmpty() || url.contains(host, ignoreCase = true)
}
