package com.raltetia.roktsdk.ui

/**
 * A shown layout that close() can dismiss.
 */
interface LayoutCloseHandler {
    fun closeLayout()
}
