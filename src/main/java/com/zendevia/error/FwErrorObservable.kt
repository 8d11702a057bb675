package com.zendevia.error

/**
 * Where the host app's listeners hear the errors of a view.
 */
interface FwErrorObservable {
    fun addListener(listener: FwErrorListener)

    fun removeListener(listener: FwErrorListener)
}
