package me.lanleza.internal.infra.utils.android

import android.content.Context
import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Gives the application context to code that is not handed one.
 */
interface ContextProvider : DiProvidable {
    val context: Context
}
