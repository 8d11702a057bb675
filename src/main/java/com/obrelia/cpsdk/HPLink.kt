/*
 * Holds one link as four optional, mutable strings: href, rel, pageId and method.
 */
package com.obrelia.cpsdk

data class HPLink(
        var href: String? = null,
        var rel: String? = null,
        var pageId: String? = null,
        var method: String? = null
)
