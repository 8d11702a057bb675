package me.lanleza.ipssdk.base.di.java

import me.lanleza.ipssdk.base.di.di

/**
 * Gives Java code the SDK's container, whose reified lookups only Kotlin can call.
 */
object JavaDi {
    @JvmStatic
    fun <T : Any> get(klass: Class<T>): T = di.get(klass.kotlin)
}
