/*
 * Callback reporting the URL at which a partner web view closed.
 */
package com.dornerel.core.component.ui

interface OnPartnerWebviewClosed {
    fun onWebViewClosed(url: String)
}
