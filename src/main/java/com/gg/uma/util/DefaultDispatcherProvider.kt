/*
 * Implements DispatcherProvider without overriding anything, so it hands out the interface's Main,
 * Default, IO and Unconfined dispatchers.
 */
package com.gg.uma.util

class DefaultDispatcherProvider : DispatcherProvider
