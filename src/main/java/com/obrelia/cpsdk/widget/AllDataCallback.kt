package com.obrelia.cpsdk.widget

/**
 * Implementing a callback gives the consumer the ability to do something
 * when an action is taken
 *
 */
fun interface AllDataCallback<T, V> {
    /**
     * Handle an event.  Watch out for threading issues!
     * <br></br><B></B>[android.webkit.WebView]
     *
     * @param source The thing that called back
     * @param data   Data, if any is present
     */
    fun handle(source: T, data: V)
}
