package me.lanleza.ipssdk.base

import android.content.Context

internal var globalContext: Context? = null
    private set

/**
 * Stores the application context of [context] for use by the library.
 **/
public fun setGlobalContext(context: Context) {
    // Keeping only the application context avoids holding an Activity past its lifetime.
    globalContext = context.applicationContext
}
