/*
 * Gives the simple class name of the receiver's compile-time type, for use as a log tag.
 */
package com.gg.uma.util.extensions

inline fun <reified T> T.getTAG(): String = T::class.java.simpleName
